/*
 * Shows the cart dialog when an item was added to the cart and ignores all other cart events.
 */
package shaker.bar.com.presentation.view.product.compare

suspend fun SellerOfProductMapFragment.handleCartEvent(event: SellerOfProductMapViewModel.CartEvent) {
    when (event) {
        is SellerOfProductMapViewModel.CartEvent.AddedToCart -> { showCartDialog() }
        else -> {}
    }
}
