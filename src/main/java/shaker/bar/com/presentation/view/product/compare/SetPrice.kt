/*
 * Shows unit price times current quantity with grouping separators, e.g. price 1500 and quantity 2
 * display 3,000.
 */
package shaker.bar.com.presentation.view.product.compare

private suspend fun SellerOfProductMapFragment.setPrice() {
    binding.container.tvProductPrice.text = String.format(
        "%,d",
        sellerOfProductMapViewModel.selectedItem.price * (sellerOfProductMapViewModel.quantity.value)
    )
}
