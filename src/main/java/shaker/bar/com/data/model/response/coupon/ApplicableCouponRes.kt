/*
 * Decodes a response holding an optional coupon and maps it to ApplicableCoupon, passing null
 * through when absent.
 */
package shaker.bar.com.data.model.response.coupon

import app.coupon.ApplicableCoupon
import kotlinx.serialization.Serializable

@Serializable
data class ApplicableCouponRes(
    val coupon: CouponRes? = null
){
    fun mapToDomain(): ApplicableCoupon{
        return ApplicableCoupon(coupon = this.coupon?.mapToDomain())

    }
}
