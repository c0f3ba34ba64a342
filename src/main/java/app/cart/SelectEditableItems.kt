/*
 * Adds fetched items to cartList, pre-checks the selectable ones and publishes their ids. With a
 * selection it requests a summary for those ids and the eco bag quantity. Otherwise it emits the
 * items with an empty OrderSummary. Each path clears the loading flag.
 */
package app.cart

import kotlinx.coroutines.flow.collect

import app.domain.model.Resource
import app.order.OrderSummary

import cart.Cart

class SelectEditableItems(private val viewModel: CartViewModel) {
    suspend operator fun invoke(items: List<Cart>) {
        viewModel.cartList.addAll(items)

        // Available items are pre-checked only when their stock covers the quantity
        val selectedIds = items
            .filter { cartItem ->
                if (cartItem.item.status == 0) {
                    // Example: an editable item with quantity 3 and 5 available is checked, and
                    // with quantity 6 it is unchecked.
                    val isEditable = cartItem.isCountEditable &&
                        cartItem.orderAvailableCount >= cartItem.quantity
                    cartItem.isChecked = isEditable
                    cartItem.isChecked
                } else {
                    false
                }
            }
            .map { it.id }

        viewModel.selectedIdsState.value = selectedIds

        if (selectedIds.isNotEmpty()) {
            viewModel.cartSummaryFlow(selectedIds, viewModel.ecoBagQuantityState.value)
                .let {
                    viewModel.success(it) { (updatedItems, summary) ->
                        selectedIds.forEach { cartId ->
                            updatedItems.firstOrNull { item -> item.id == cartId }?.isChecked = true
                        }
                        viewModel.cartPageEvents.emit(Resource.Success(updatedItems to summary))
                        viewModel.loadingState.emit(false)
                    }
                }
                .let {
                    viewModel.failure(it) {
                        viewModel.loadingState.emit(false)
                    }
                }
                .collect()
            // Returning here stops the fallback emission below from also firing.
            return
        }

        viewModel.loadingState.emit(false)
        viewModel.cartPageEvents.emit(Resource.Success(items to OrderSummary()))
    }
}
