/*
 * Decodes gift details from snake_case JSON keys and copies them unchanged into GiftInfo.
 */
package shaker.bar.com.data.model.response.gift

import gift.GiftInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to -1 or an empty name instead of failing.
 */
@Serializable
data class GiftInfoRes(
    val id: Int = -1,
    @SerialName("payment_id") val paymentId: Int = -1,
    @SerialName("friend_realname") val friendRealName: String = "",
) {
    fun mapToDomain() = GiftInfo(
        id = id,
        paymentId = paymentId,
        friendRealName = friendRealName
    )
}
