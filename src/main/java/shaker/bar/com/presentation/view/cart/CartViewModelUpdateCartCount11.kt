/*
 * Sends an update event for a single cart to the view model's event flow.
 */
package shaker.bar.com.presentation.view.cart

import shaker.bar.com.domain.model.cart.Cart

private suspend fun CartViewModel.emitUpdateCart(cart: Cart) {
    eventMutableFlow.emit(CartViewModel.CartEvent.UpdateCart(cart))
}
