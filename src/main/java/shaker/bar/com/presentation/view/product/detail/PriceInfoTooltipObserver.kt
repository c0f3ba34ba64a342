/*
 * Toggles the price info tooltip layout: true makes it visible, and false sets it to GONE so it
 * takes no space.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class PriceInfoTooltipObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.layoutPriceInfoTooltip.visibility = if (value) View.VISIBLE else View.GONE
    }
}
