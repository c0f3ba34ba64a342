/*
 * Marks matching carts checked, publishes the cart page, then clears loading.
 */
package shaker.bar.com.presentation.view.cart

import payment.PaymentInfo
import shaker.bar.com.domain.model.cart.Cart
import app.domain.model.Resource

suspend fun emitCheckedCarts(
    model: CartViewModel,
    ids: List<Int>,
    pair: Pair<List<Cart>, PaymentInfo>,
) {
    val carts = pair.first
    // Unmatched ids are skipped, and only the first cart with each id is marked; flags are set in
    // place on the pair's own list.
    ids.forEach { id ->
        carts.firstOrNull { it.id == id }?.isChecked = true
    }
    model.cartPageFlow.emit(Resource.Success(pair.first to pair.second))
    model.loadingFlow.emit(false)
}
