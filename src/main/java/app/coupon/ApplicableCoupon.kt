/*
 * Wraps an optional coupon. By default the coupon is null.
 */
package app.coupon

import shaker.bar.com.domain.model.coupon.Coupon

data class ApplicableCoupon(
    val coupon: Coupon? = null,
)
