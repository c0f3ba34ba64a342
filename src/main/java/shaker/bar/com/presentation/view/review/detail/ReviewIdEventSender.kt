/*
 * Posts an upvote-update event for the id of the currently shown review. ReviewEventHandler then
 * toggles the local count from that review's state, not from the upvote result.
 */
package shaker.bar.com.presentation.view.review.detail

import app.binding.EventBus
import app.review.ReviewUpvote
import app.data.error.ReviewEvent as EventBusType

internal class ReviewIdEventSender(private val viewModel: ReviewDetailViewModel) {
    suspend operator fun invoke(upvote: ReviewUpvote) {
        EventBus.post(EventBusType.ReviewUpdateUpvote(viewModel.review.value.id))
    }
}
