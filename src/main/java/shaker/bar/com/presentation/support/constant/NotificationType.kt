package shaker.bar.com.presentation.support.constant

/** Notice types sent as the type query of /notifications/notice/. */
enum class NotificationType(val id: Int) {
    RESTOCK(1)
}
