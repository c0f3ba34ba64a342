/*
 * Holds item and cart coupon counts, both zero by default.
 */
package app.coupon

data class CouponCount(
    val itemUserCouponCount: Int = 0,
    val cartUserCouponCount: Int = 0,
)
