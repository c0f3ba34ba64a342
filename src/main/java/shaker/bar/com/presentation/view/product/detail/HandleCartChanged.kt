/*
 * Reacts to a cart change by posting a cart event through the view model, then showing the cart
 * dialog.
 */
package shaker.bar.com.presentation.view.product.detail

fun ProductDetailActivity.handleCartChanged(it : Boolean) {
    viewModel.postCartEventBus()
    showCartDialog()
}
