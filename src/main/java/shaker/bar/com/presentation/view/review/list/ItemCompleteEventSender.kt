/*
 * On an upvote result, posts an upvote-update event with the review id given at construction; the
 * result itself is unused.
 */
package shaker.bar.com.presentation.view.review.list

import app.binding.EventBus
import app.data.error.ReviewEvent
import app.review.ReviewUpvote as ReviewUpvoteResult

class ItemCompleteEventSender(private val reviewId:Int) : KSuspendCallback<ReviewUpvoteResult> {
	override suspend fun invoke(result: ReviewUpvoteResult) {
		EventBus.post(ReviewEvent.ReviewUpdateUpvote(reviewId))
	}
}
