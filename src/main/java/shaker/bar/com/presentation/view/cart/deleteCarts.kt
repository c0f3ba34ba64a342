package shaker.bar.com.presentation.view.cart

import kotlinx.coroutines.flow.collect

suspend fun deleteCarts(
    model: CartViewModel,
    ids: List<Int>,
) {
    // With no ids, nothing is requested or emitted.
    if (ids.isEmpty()) return

    with(model) {
        cartUseCase.clearCarts(serviceType.id, ids)
            .onSuccess {
                // Only after clearCarts succeeds.
                eventMutableFlow.emit(CartViewModel.CartEvent.DeleteCarts(ids))
            }
            .onFailure()
            .collect()
    }
}
