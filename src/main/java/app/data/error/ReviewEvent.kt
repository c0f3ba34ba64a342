/*
 * The events posted on the app event bus. Most are bare signals, while the last three carry the
 * review or review id they concern.
 */
package app.data.error

import shaker.bar.com.domain.model.review.Review

/** Events posted on the app event bus. */
sealed class ReviewEvent {
    object Login : ReviewEvent()
    object Logout : ReviewEvent()
    object ReviewSubmit : ReviewEvent()
    object ReviewDelete : ReviewEvent()
    object ReviewRefresh : ReviewEvent()
    object ReviewEdit : ReviewEvent()
    object ReviewListRefresh : ReviewEvent()
    object ReviewUserBlock : ReviewEvent()
    object RestockHistoryRefresh : ReviewEvent()
    /**
     * This event and the next two carry data, so they are data classes and compare by value.
     */
    data class ReviewUpdate(val review: Review) : ReviewEvent()
    data class ReviewUpdateUpvote(val reviewId: Int) : ReviewEvent()
    data class ReviewReport(val reviewId: Int) : ReviewEvent()
}
