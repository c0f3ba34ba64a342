/*
 * Turns off the loading flag, then puts the cart page back into Loading.
 */
package shaker.bar.com.presentation.view.cart

import app.domain.model.Resource

private suspend fun CartViewModel.fetchCartPageStateEnd() {
    loadingFlow.emit(false)
    cartPageFlow.emit(Resource.Loading)
}
