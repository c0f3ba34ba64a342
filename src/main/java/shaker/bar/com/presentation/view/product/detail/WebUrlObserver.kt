/*
 * Loads each non-empty emitted string as a URL in the web view; empty strings are skipped.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class WebUrlObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            activity.binding.webView.loadUrl(value)
        }
    }
}
