/*
 * Decodes the my-page counters from JSON and maps them to the domain MyPageCount.
 */
package shaker.bar.com.data.model.response.account

import account.dto.MyPageCount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a key absent from the JSON decodes to zero, false, an empty string
 * or null instead of failing.
 */
@Serializable
data class MyPageCountRes(
    val point: Int = 0,
    @SerialName("review_count") val reviewCount: Int = 0,
    @SerialName("coupon_count") val couponCount: Int = 0,
    @SerialName("has_reviewable_order") val hasReviewableOrder: Boolean = false,
    @SerialName("dailyshotpay_settings_url") val evsanoPaySettingURL: String = "",
    @SerialName("passport_expiration_date") val passportExpirationDate: String? = null,
    @SerialName("has_unread_notices") val hasUnreadNotices: Boolean = false,
    @SerialName("has_unread_service_updates") val hasUnreadServiceUpdates: Boolean = false
) {
    /**
     * Arguments are passed by position, so their order must match the order of MyPageCount's
     * constructor parameters.
     */
    fun mapToDomain(): MyPageCount = MyPageCount(
        point,
        reviewCount,
        couponCount,
        hasReviewableOrder,
        evsanoPaySettingURL,
        passportExpirationDate,
        hasUnreadNotices,
        hasUnreadServiceUpdates
    )
}
