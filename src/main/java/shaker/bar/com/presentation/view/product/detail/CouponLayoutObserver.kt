/*
 * Shows the coupon layout when the collected flag is true; false sets it to GONE, so it takes no
 * space.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class CouponLayoutObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.layoutCoupon.visibility = if (value) View.VISIBLE else View.GONE
    }
}
