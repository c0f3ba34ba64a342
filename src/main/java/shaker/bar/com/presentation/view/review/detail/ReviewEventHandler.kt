/*
 * Applies ReviewEvent values to the detail screen's state. Review and upvote updates are written
 * to mutableReview only when the event's id matches the id of viewModel.review's current value,
 * and events for other reviews are ignored. Report and user-block events emit FinishEvent to close
 * the screen. Each check is a separate if, so a value is tested against every branch.
 */
package shaker.bar.com.presentation.view.review.detail

import kotlinx.coroutines.flow.FlowCollector
import app.data.error.ReviewEvent as EventBusType

internal class ReviewEventHandler(private val viewModel: ReviewDetailViewModel) :
    FlowCollector<EventBusType> {
    override suspend fun emit(value: EventBusType) {
        if (value is EventBusType.ReviewUpdate && viewModel.review.value.id == value.review.id) {
            // Replaces the shown review wholesale when it targets the shown review.
            viewModel.mutableReview.emit(value.review)
        }
        // The toggle is derived from the current state, not the event: count 5 and upvoted becomes
        // 4 and not upvoted, while 5 and not upvoted becomes 6 and upvoted. A repeated event
        // toggles again.
        if (value is EventBusType.ReviewUpdateUpvote && viewModel.review.value.id == value.reviewId) {
            viewModel.review.value.let { current ->
                // Toggle the upvote state and adjust the count accordingly
                val updated = current.copy(
                    upvoteCount = current.upvoteCount + if (current.isUpvoted) -1 else 1,
                    isUpvoted = !current.isUpvoted
                )
                viewModel.mutableReview.emit(updated)
            }
        }
        if (value is EventBusType.ReviewReport) {
            viewModel.mutableEvents.emit(ReviewDetailViewModel.ReviewDetailEvent.FinishEvent)
        }
        // Fires for any block event, with no id check against the shown review.
        if (value is EventBusType.ReviewUserBlock) {
            viewModel.mutableEvents.emit(ReviewDetailViewModel.ReviewDetailEvent.FinishEvent)
        }
    }
}
