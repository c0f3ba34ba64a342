/*
 * Holds a notice's title and value text; data-class equality compares both strings.
 */
package notification

data class NotificationNotice(
    val title: String,
    val value: String
)
