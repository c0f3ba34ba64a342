/*
 * Decodes per-item and per-cart user coupon counts from snake_case JSON keys and copies them into
 * CouponCount.
 */
package shaker.bar.com.data.model.response.coupon

import app.coupon.CouponCount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either count missing from the JSON defaults to 0 instead of failing decoding.
 */
@Serializable
data class CouponCountRes(
    @SerialName("item_user_coupon_count")
    val itemUserCouponCount: Int = 0,
    @SerialName("cart_user_coupon_count")
    val cartUserCouponCount: Int = 0
){
    fun mapToDomain(): CouponCount{
        return CouponCount(itemUserCouponCount = itemUserCouponCount, cartUserCouponCount = this.cartUserCouponCount)
    }
}
