/*
 * Decodes a notification's title and value strings and copies both unchanged into
 * NotificationNotice.
 */
package shaker.bar.com.data.model.response.notification

import kotlinx.serialization.Serializable
import notification.NotificationNotice

/**
 * Both fields default to empty strings, so JSON missing either key still decodes.
 */
@Serializable
data class NotificationNoticeRes(
    val title: String = "",
    val value: String = ""
) {
    fun mapToDomain() = NotificationNotice(
        title = this@NotificationNoticeRes.title,
        value = this@NotificationNoticeRes.value
    )
}
