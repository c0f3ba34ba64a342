/*
 * Clears the loading flag first, then publishes the fetched seller to observers.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.domain.model.seller.Seller

private suspend fun ProductDetailViewModel.emitSellerResult(seller: Seller) {
    mutableLoading.emit(false)
    mutableSeller.emit(seller)
}
