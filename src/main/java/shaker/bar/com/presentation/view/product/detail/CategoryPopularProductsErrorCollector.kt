package shaker.bar.com.presentation.view.product.detail

import qk.Resource

/**
 * `ProductDetailNewViewModel`의 카테고리 인기 상품 조회 오류 collector입니다.
 * 조회 실패를 공통 오류 Flow로 전달합니다.
 */
internal class CategoryPopularProductsErrorCollector(
    private val viewModel: ProductDetailNewViewModel,
) {
    suspend operator fun invoke(error: Resource.ApiError) {
        // Uses the same shared error flow and toFailure conversion as the best-review error.
        viewModel.mutableError.emit(viewModel.toFailure(error.code, error.message))
    }
}
