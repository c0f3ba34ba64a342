package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SellerOperatingTimeLayoutObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = with(activity.binding) {
        // False removes the operating-time block from the layout instead of only hiding it.
        layoutSellerOperatingTime.visibility = if (value) View.VISIBLE else View.GONE
    }
}
