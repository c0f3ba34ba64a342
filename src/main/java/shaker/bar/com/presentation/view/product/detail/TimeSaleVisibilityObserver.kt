/*
 * Shows the time sale layout when the collected flag is true and sets it to GONE otherwise.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class TimeSaleVisibilityObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.layoutTimeSale.visibility = if (value) View.VISIBLE else View.GONE
    }
}
