/*
 * Emits a DeleteCarts event carrying only the given cart id.
 */
package shaker.bar.com.presentation.view.cart

suspend fun deleteCartEvent(
    model: CartViewModel,
    id: Int,
) {
    model.eventMutableFlow.emit(CartViewModel.CartEvent.DeleteCarts(listOf(id)))
}
