/*
 * Tells collectors of the cart event flow to reload.
 */
package shaker.bar.com.presentation.view.cart

private suspend fun CartViewModel.emitRefreshEvent() {
    eventMutableFlow.emit(CartViewModel.CartEvent.Refresh)
}
