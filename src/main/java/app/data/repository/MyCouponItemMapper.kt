/*
 * Maps one MyCouponRes to a MyCoupon by its mapToDomain; MyCouponItemCollector passes it to
 * toResultWrapper.
 */
package app.data.repository

import app.coupon.MyCoupon
import shaker.bar.com.data.model.response.coupon.MyCouponRes

internal object MyCouponItemMapper : (MyCouponRes) -> MyCoupon {
    override fun invoke(myCouponRes: MyCouponRes): MyCoupon {
        return myCouponRes.mapToDomain()
    }
}
