package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector
import qk.Resource
import shaker.bar.com.domain.model.product.Item

/**
 * `ProductDetailNewViewModel`의 상품 상세 로딩 상태 collector입니다.
 * 수집이 시작되면 로딩 상태를 활성화합니다.
 */
internal class ProductDetailLoadingCollector(
    private val viewModel: ProductDetailNewViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Item>>) {
        // Runs when collection starts, so the loading flag is on before any item arrives.
        viewModel._isLoading.value = true
    }
}
