/*
 * Pushes a new cart list to the collectors of the cart event flow.
 */
package shaker.bar.com.presentation.view.cart

import shaker.bar.com.domain.model.cart.Cart

private suspend fun CartViewModel.emitUpdateCarts(carts: List<Cart>) {
    eventMutableFlow.emit(
        CartViewModel.CartEvent.UpdateCarts(carts)
    )
}
