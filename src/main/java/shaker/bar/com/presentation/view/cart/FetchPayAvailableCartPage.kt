/*
 * Gets the cart page state through fetchCartPageState and adds nothing of its own.
 */
package shaker.bar.com.presentation.view.cart

private suspend fun CartViewModel.fetchPayAvailableCartPage() {
    fetchCartPageState()
}
