/*
 * Tracks each cartList entry with this id as deleted, then emits a DeleteCarts action for that id
 * alone.
 */
package app.cart

class RemoveCartItem(
    private val viewModel: CartViewModel,
    private val cartId: Int
) {
    suspend operator fun invoke() {
        viewModel.cartList
            .filter { it.id == cartId }
            .forEach(viewModel::trackCartItemDeleted)
        viewModel.eventMutable.emit(CartViewModel.CartAction.DeleteCarts(listOf(cartId)))
    }
}
