/*
 * Turns each emitted flag into a call to the activity's animateDibProgress, always starting at
 * 0.0f.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class GiftTooltipFadeCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            // True ends the call at 1.0f, and false ends it at 0.0f.
            if (value) {
                animateDibProgress(0.0f, 1.0f)
            } else {
                animateDibProgress(0.0f, 0.0f)
            }
        }
    }
}
