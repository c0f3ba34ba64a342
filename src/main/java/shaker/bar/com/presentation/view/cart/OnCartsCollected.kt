/*
 * Marks which of the collected carts can be checked and stores their ids as the selection. It then
 * loads the cart page and payment info for those ids, or shows the page at once when none qualify.
 */
package shaker.bar.com.presentation.view.cart

import payment.PaymentInfo
import kotlinx.coroutines.flow.collect
import shaker.bar.com.domain.model.cart.Cart
import app.domain.model.Resource

private suspend fun CartViewModel.onCartsCollected(carts: List<Cart>) {
    val checkedCarts = carts.filter { cart ->
        // Only carts with status 0 get checked, and only when their count is editable and enough is available.
        if (cart.item.status == 0) {
            // For example, a quantity of 3 with only 2 available leaves the cart unchecked even if
            // its count is editable.
            cart.isChecked = cart.isCountEditable && cart.orderAvailableCount >= cart.quantity
            cart.isChecked
        } else {
            // Carts with any other status keep whatever isChecked value they already had.
            false
        }
    }
    val checkedCartIds = checkedCarts.map { it.id }
    selectedCartIds.value = checkedCartIds

    // With no checked ids no request is made, and the page shows every cart with an empty
    // PaymentInfo.
    if (checkedCartIds.isNotEmpty()) {
        getCartAndPaymentInfoState(checkedCartIds, ecoBagQuantityFlow.value)
            .onSuccess { fetchCartPageStateSuccess(checkedCartIds) }
            .onFailure { fetchCartPageStateFailure() }
            .collect()
    } else {
        loadingFlow.emit(false)
        cartPageFlow.emit(Resource.Success(carts to PaymentInfo()))
    }
}
