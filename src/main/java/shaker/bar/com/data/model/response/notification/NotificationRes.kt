/*
 * Decodes a notification payload with snake_case keys and maps it into the domain Notification
 * model.
 */
package shaker.bar.com.data.model.response.notification

import domain.Notification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to the defaults: id -1, empty strings and unread.
 */
@Serializable
data class NotificationRes(
    val id: Int = -1,
    val title: String = "",
    val message: String = "",
    @SerialName("deeplink_url") val deepLinkUrl: String = "",
    val tag: String = "",
    @SerialName("received_at") var receivedAt: String = "",
    @SerialName("is_read") val isRead: Boolean = false
) {
    /**
     * Arguments are positional, so they must follow Notification's constructor order, where tag
     * comes before deepLinkUrl.
     */
    fun mapToDomain() = Notification(
        id,
        title,
        message,
        tag,
        deepLinkUrl,
        receivedAt,
        isRead
    )
}
