/*
 * Writes each emitted String into the CTA text view, replacing whatever label it showed before.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector

internal class CtaTextCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.binding.tvCta.text = value
    }
}
