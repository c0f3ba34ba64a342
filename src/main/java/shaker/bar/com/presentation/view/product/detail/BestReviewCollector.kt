/*
 * Copies an emitted best review's image, text and reviewer into the view model's state, and
 * switches on the best review layout and both of its dividers, so the section shows.
 */
package shaker.bar.com.presentation.view.product.detail

import app.review.BestReview

/**
 * `ProductDetailNewViewModel`의 대표 리뷰 collector입니다.
 * 대표 리뷰가 emit될 때 리뷰 표시 상태를 갱신합니다.
 */
internal class BestReviewCollector(
    private val viewModel: ProductDetailNewViewModel,
) {
    suspend operator fun invoke(review: BestReview) {
        viewModel._isShowBestReviewLayout.value = true
        viewModel._bestReviewImage.value = review.image
        viewModel._bestReviewContent.value = review.text
        viewModel._bestReviewAuthor.value = review.reviewer
        viewModel._isShowReviewBestReviewDivider.value = true
        viewModel._isShowBestReviewContentDivider.value = true
    }
}
