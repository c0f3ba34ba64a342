/*
 * Wraps a single boolean flag that defaults to false.
 */
package app.notice2

data class NoticeHasNew(
    val noticeHasNew: Boolean = false
)
