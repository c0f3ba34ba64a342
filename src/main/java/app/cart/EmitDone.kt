/*
 * Clears the loading flag first, then resets the cart page event to Idle.
 */
package app.cart

import app.domain.model.Resource

class EmitDone(private val viewModel: CartViewModel) {
    suspend operator fun invoke() {
        viewModel.loadingState.emit(false)
        viewModel.cartPageEvents.emit(Resource.Idle)
    }
}
