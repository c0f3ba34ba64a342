/*
 * Shows the received quantity, and shows the price as the selected item's price times the
 * quantity, with "%,d" digit grouping: a price of 1500 and a quantity of 3 gives "4,500".
 */
package shaker.bar.com.presentation.view.seller.select

class PriceTextUpdate(private val activity: SellerSelectActivity) : suspend (Int) -> Unit {
    override suspend operator fun invoke(quantity: Int) {
        activity.binding.container.apply {
            tvQuantity.text = "$quantity"
            // Price is computed from the view model's current quantity
            tvProductPrice.text =
                String.format("%,d", activity.viewModel.selectedItem.value.price * activity.viewModel.quantity.value)
        }
    }
}
