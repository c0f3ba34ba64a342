/*
 * Pairs a coupon with a quantity. Both must be given.
 */
package app.coupon

import shaker.bar.com.domain.model.coupon.Coupon

data class MyCoupon(
    val coupon: Coupon,
    val quantity: Int
)
