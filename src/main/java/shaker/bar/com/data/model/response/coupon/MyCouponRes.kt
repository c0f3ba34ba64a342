/*
 * Decodes a coupon with its quantity, both required, and maps the nested coupon into MyCoupon.
 */
package shaker.bar.com.data.model.response.coupon

import app.coupon.MyCoupon
import kotlinx.serialization.Serializable

@Serializable
data class MyCouponRes(
    val coupon: CouponRes,
    val quantity: Int
){
    fun mapToDomain() : MyCoupon{
        return MyCoupon(coupon = coupon.mapToDomain(),quantity = this.quantity)
    }
}
