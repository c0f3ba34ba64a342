/*
 * Maps a CouponCountRes to the domain CouponCount by its mapToDomain; toResultWrapper receives it
 * as the mapping function.
 */
package app.data.repository

import app.coupon.CouponCount
import shaker.bar.com.data.model.response.coupon.CouponCountRes

internal object CouponCountMapper : (CouponCountRes) -> CouponCount {
    override fun invoke(couponCount: CouponCountRes): CouponCount {
        return couponCount.mapToDomain()
    }
}
