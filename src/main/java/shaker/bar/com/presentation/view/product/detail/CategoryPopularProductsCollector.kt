package shaker.bar.com.presentation.view.product.detail

import app.ui.state.Page as PagedResult
import shaker.bar.com.domain.model.product.Item

/**
 * `ProductDetailNewViewModel`의 카테고리 인기 상품 collector입니다.
 * 카테고리 제목과 인기 상품 목록을 차례로 emit합니다.
 */
internal class CategoryPopularProductsCollector(
    private val viewModel: ProductDetailNewViewModel,
    private val item: Item,
) {
    suspend operator fun invoke(result: PagedResult<Item>) {
        // The title always comes before the list, and only result.results is passed on, so other
        // paging data is dropped.
        viewModel._categoryPopularProductTitle.emit("${item.category} 카테고리 인기 상품")
        viewModel._categoryProducts.emit(result.results)
    }
}
