/*
 * Writes each collected coupon-applied price into the activity's text view and sets the view to
 * GONE when the string is empty.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class CouponAppliedPriceObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvCouponAppliedPrice.text = value
        activity.binding.tvCouponAppliedPrice.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
