package domain

/**
 * Immutable notification with its deep link, its received time as a string and a read flag.
 */
data class Notification(
    val id: Int,
    val title: String,
    val message: String,
    val tag: String,
    val deepLinkUrl: String,
    val receivedAt: String,
    val isRead: Boolean
)
