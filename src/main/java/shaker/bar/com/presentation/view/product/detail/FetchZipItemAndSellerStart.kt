/*
 * Sets the loading flag to true as the item-and-seller fetch starts; emitSellerResult or
 * finishFetchZipItemAndSeller sets it back to false.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.support.UseCaseResult

private suspend fun ProductDetailViewModel.startFetchZipItemAndSeller(collector: FlowCollector<UseCaseResult<Seller>>) {
    mutableLoading.emit(true)
}
