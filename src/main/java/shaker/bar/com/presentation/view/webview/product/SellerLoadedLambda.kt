/*
 * Suspend callback that puts the loaded seller, unchanged, into the view model's mutable seller
 * state.
 */
package shaker.bar.com.presentation.view.webview.product

import shaker.bar.com.domain.model.seller.Seller

class SellerLoadedLambda(private val viewModel: ProductDetailWebViewViewModel) : suspend (Seller) -> Unit {

    override suspend fun invoke(seller: Seller) {
        viewModel.mutableSeller.value = seller
    }
}
