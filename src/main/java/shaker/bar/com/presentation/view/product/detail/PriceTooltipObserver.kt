/*
 * Shows or removes the price tooltip button according to each collected Boolean, using GONE for
 * false.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class PriceTooltipObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.btnPriceTooltip.visibility = if (value) View.VISIBLE else View.GONE
    }
}
