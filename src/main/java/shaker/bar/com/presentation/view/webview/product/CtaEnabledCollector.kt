/*
 * Mirrors each emitted Boolean onto the enabled state of the activity's CTA button, so the latest
 * value wins.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector

internal class CtaEnabledCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.binding.btnCta.isEnabled = value
    }
}
