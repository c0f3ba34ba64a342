/*
 * Publishes a carts-and-payment pair: payment info first, then a cart update event, then clears
 * loading.
 */
package shaker.bar.com.presentation.view.cart

import payment.PaymentInfo
import shaker.bar.com.domain.model.cart.Cart

private suspend fun CartViewModel.emitPaymentInfoAndCarts(pair: Pair<List<Cart>, PaymentInfo>) {
    cartPaymentInfoFlow.emit(pair.second)
    eventMutableFlow.emit(CartViewModel.CartEvent.UpdateCarts(pair.first))
    loadingFlow.emit(false)
}
