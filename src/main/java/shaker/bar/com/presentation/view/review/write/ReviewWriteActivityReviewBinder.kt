/*
 * Binds a loaded review to the activity, item first and then the review itself, and ignores a null
 * review.
 */
package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.Review

class ReviewWriteActivityReviewBinder(private val activity: ReviewWriteActivity) {

    suspend operator fun invoke(review: Review?) {
        review?.let {
            activity.bindItem(it.item)

            activity.bindReview(it)
        }
    }
}
