package shaker.bar.com.presentation.view.product.detail

import qk.Resource

/**
 * `ProductDetailNewViewModel`의 대표 리뷰 조회 오류 collector입니다.
 * 대표 리뷰 조회 실패를 공통 오류 Flow로 전달합니다.
 */
internal class BestReviewErrorCollector(
    private val viewModel: ProductDetailNewViewModel,
) {
    suspend operator fun invoke(error: Resource.ApiError) {
        // Only code and message reach the shared error flow; review display state stays as it was.
        viewModel.mutableError.emit(viewModel.toFailure(error.code, error.message))
    }
}
