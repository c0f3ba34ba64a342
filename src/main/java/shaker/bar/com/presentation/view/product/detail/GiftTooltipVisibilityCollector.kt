/*
 * Shows layoutGiftTooltip for true and sets it to GONE for false; GiftTooltipFadeCollector starts
 * the animation.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class GiftTooltipVisibilityCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            binding.layoutGiftTooltip.visibility =
                if (value) View.VISIBLE else View.GONE
        }
    }
}
