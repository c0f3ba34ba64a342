/*
 * Converts one BasePageRes of coupons into a Page of MyCoupon: count, next and previous are copied
 * unchanged and each result is mapped by mapToDomain, keeping list order.
 */
package app.data.repository

import app.coupon.MyCoupon
import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.coupon.MyCouponRes

internal object MyCouponPageMapper : (BasePageRes<MyCouponRes>) -> Page<MyCoupon> {
    override fun invoke(basePageRes: BasePageRes<MyCouponRes>): Page<MyCoupon> {
        return with(basePageRes) {
            Page(
                count, next, previous,
                results.map { it.mapToDomain() }
            )
        }
    }
}
