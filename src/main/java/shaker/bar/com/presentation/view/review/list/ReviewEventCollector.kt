/*
 * Routes each review event to the view model. Login and user-block events both emit true on the
 * completion flow, and report events pass their review id on. Update and upvote events go to the
 * model's handlers, and any other event kind is ignored.
 */
package shaker.bar.com.presentation.view.review.list

import app.data.error.ReviewEvent as EventBusType
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventCollector(
        private val model : ReviewListViewModel
    ) : FlowCollector<EventBusType> {

    // Emit
    override suspend fun emit(value : EventBusType) {

        // Login
        if (value is EventBusType.Login) model.completionFlow.emit(true)

        // Report
        if (value is EventBusType.ReviewReport) model.reportedReviewIdFlow.emit(value.reviewId)

        // Block
        if (value is EventBusType.ReviewUserBlock) model.completionFlow.emit(true)

        // Update
        if (value is EventBusType.ReviewUpdate) model.handleReviewUpdate(value)

        // Upvote
        if (value is EventBusType.ReviewUpdateUpvote) model.handleReviewUpvote(value)
    }
}
