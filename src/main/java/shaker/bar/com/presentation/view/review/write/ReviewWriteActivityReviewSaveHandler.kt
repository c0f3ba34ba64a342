/*
 * After a save, shows the register success dialog for a new review and otherwise the modify
 * success dialog, passing the saved review.
 */
package shaker.bar.com.presentation.view.review.write

import shaker.bar.com.domain.model.review.Review

class ReviewWriteActivityReviewSaveHandler(private val activity: ReviewWriteActivity) {

    suspend operator fun invoke(review: Review) {
        if (activity.isNewReview) {
            activity.showRegisterSuccessDialog(review)
        } else {
            activity.showModifySuccessDialog(review)
        }
    }
}
