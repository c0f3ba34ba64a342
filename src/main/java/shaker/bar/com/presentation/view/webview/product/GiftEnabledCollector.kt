/*
 * Mirrors each emitted Boolean onto the enabled state of the gift button, so the latest value
 * wins.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector

internal class GiftEnabledCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.binding.btnGift.isEnabled = value
    }
}
