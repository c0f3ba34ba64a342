/*
 * Applies a loaded review in order: it clears loading, publishes the review, then sets the ready
 * flag, so readiness observers find the review already set.
 */
package shaker.bar.com.presentation.view.review.detail

import shaker.bar.com.domain.model.review.Review

internal class ReviewLoadCollector(private val viewModel: ReviewDetailViewModel) {
    suspend operator fun invoke(review: Review) {
        viewModel.mutableLoading.emit(false)
        viewModel.mutableReview.emit(review)
        viewModel.mutableReadyViewEvent.value = true
    }
}
