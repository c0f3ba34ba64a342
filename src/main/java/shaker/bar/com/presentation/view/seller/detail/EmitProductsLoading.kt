/*
 * Marks product loading as in progress by emitting the Loading state.
 */
package shaker.bar.com.presentation.view.seller.detail

import state.Resource

internal suspend fun SellerViewModel.emitProductsLoading() {
    productsFlow.emit(Resource.Loading)
}
