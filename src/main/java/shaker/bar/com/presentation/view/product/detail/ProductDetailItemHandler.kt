/*
 * Applies a loaded item to the view model, storing it and its seller id. Seller lookup, delivery
 * notice and price comparison run only when a seller id exists. The comparison runs in its own
 * launched coroutine, so the handler doesn't wait for it.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item

/**
 * `ProductDetailNewViewModel`의 상품 상세 정보 collector입니다.
 * 상품 기본 상태, seller 연동 여부, 하단 영역 배치를 한 번에 정리합니다.
 */
internal class ProductDetailItemHandler(
    private val viewModel: ProductDetailNewViewModel,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(item: Item) {
        viewModel.item = item
        viewModel.sellerId = item.sellerId
        if (viewModel.sellerId != null) {
            viewModel.fetchSellerDetail(viewModel.sellerId!!)
            viewModel.setProductLayoutState(item)
            viewModel.setDeliveryNoticeState(item)

            scope.launch { 
                viewModel.fetchSellerPriceCompare()
            }

            viewModel.loadDetail(item)

        } else {
            viewModel.setProductLayoutState(item)
            viewModel.loadDetail(item)
        }

        viewModel._isShowSellerEmptyNotice.value = viewModel.sellerId == null

        // Flags a logged-in user whose total payment amount, converted with toInt(), is zero;
        // logged-out users are never flagged.
        viewModel._isNonPurchaseUser.value =
            viewModel.accountUseCase.isLogIn() && viewModel.accountUseCase.getTotalPaymentAmount().toInt() == 0
        viewModel.setBottomLayoutState(item)
    }
}
