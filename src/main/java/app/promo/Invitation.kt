/*
 * Holds an event invitation's images, share link and point amounts, each defaulting to empty or
 * zero.
 */
package app.promo

data class Invitation(
    val eventId: Int = 0,
    val eventName: String = "",
    val eventImage: String = "",
    val bannerImage: String = "",
    val kaKaoShareImage: String = "",
    val shareImage: String = "",
    val deepLink: String = "",
    val rewardPoint: Int = 0,
    val earnedPoint: Int = 0,
)
