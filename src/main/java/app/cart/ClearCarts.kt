/*
 * Deletes the given carts through the repository. On success it tracks each deleted item found in
 * cartList and emits a DeleteCarts action. Failures go to viewModel.failure, and collecting the
 * flow runs the request.
 */
package app.cart

import kotlinx.coroutines.flow.collect

class ClearCarts(
    private val viewModel: CartViewModel,
    private val cartIds: List<Int>
) {
    suspend fun invoke() {
        // An empty id list returns before any repository call, so nothing is tracked or emitted.
        if (cartIds.isEmpty()) return
        viewModel.cartRepository
            .deleteCartsClear(viewModel.serviceType.id, cartIds)
            .let {
                viewModel.success(it) {
                    cartIds.forEach { cartId ->
                        viewModel.cartList
                            .firstOrNull { item -> item.id == cartId }
                            ?.let(viewModel::trackCartItemDeleted)
                    }
                    viewModel.eventMutable.emit(
                        CartViewModel.CartAction.DeleteCarts(cartIds)
                    )
                }
            }
            .let { viewModel.failure(it) }
            .collect()
    }
}
