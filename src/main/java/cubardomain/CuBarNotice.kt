/*
 * Title and value pair of one notice.
 */
package cubardomain

data class CuBarNotice(
    val title: String,
    val value: String
)
