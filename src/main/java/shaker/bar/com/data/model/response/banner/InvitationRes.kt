/*
 * Decodes an invitation event's JSON payload, including its images, share deep link and points,
 * and turns it into the domain Invitation. Serial names bind the snake_case JSON keys to the
 * properties, and mapToDomain then copies them across.
 */
package shaker.bar.com.data.model.response.banner

import app.promo.Invitation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes as 0 or "" instead of
 * failing.
 */
@Serializable
data class InvitationRes(
    @SerialName("event_id")
    val eventId: Int = 0,
    @SerialName("event_name")
    val eventName: String = "",
    @SerialName("event_image")
    val eventImage: String = "",
    @SerialName("banner_image")
    val bannerImage: String = "",
    @SerialName("kakao_share_image")
    val kaKaoShareImage: String = "",
    @SerialName("share_image")
    val shareImage: String = "",
    @SerialName("deeplink")
    val deepLink: String = "",
    @SerialName("reward_point")
    val rewardPoint: Int = 0,
    @SerialName("earned_point")
    val earnedPoint: Int = 0
) {
    /**
     * Passes all nine fields through unchanged by name with no checks, so a payload without
     * event_id gives an Invitation with eventId 0.
     */
    fun mapToDomain() = Invitation(
        eventId = eventId,
        eventName = eventName,
        eventImage = eventImage,
        bannerImage = bannerImage,
        kaKaoShareImage = kaKaoShareImage,
        shareImage = shareImage,
        deepLink = deepLink,
        rewardPoint = rewardPoint,
        earnedPoint = earnedPoint
    )
}
