/*
 * Turns each emitted Boolean into a playDibAnimation call on the activity.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector

internal class CtaAlphaCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // True passes 1.0f and false passes 0.0f, so no other value reaches the call.
            activity.playDibAnimation(1.0f)
        } else {
            activity.playDibAnimation(0.0f)
        }
    }
}
