/*
 * Bundles the counters, flags and strings for a my-page summary, and every field has a default.
 */
package account.dto

data class MyPageCount(
    val point: Int = 0,
    val reviewCount: Int = 0,
    val couponCount: Int = 0,
    val hasReviewableOrder: Boolean = false,
    val evsanoPaySettingURL: String = "",
    val passportExpirationDate: String? = null,
    val hasUnreadNotices: Boolean = false,
    val hasUnreadServiceUpdates: Boolean = false,
)
