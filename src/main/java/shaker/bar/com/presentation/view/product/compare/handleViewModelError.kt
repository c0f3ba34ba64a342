package shaker.bar.com.presentation.view.product.compare

import dm.ErrorInfo
import shaker.bar.com.presentation.support.extension.processError

/** Handles a ViewModel error event. */
suspend fun SellerOfProductMapFragment.handleViewModelError(error: ErrorInfo) {
    when (error) {
        is ErrorInfo.CartConflictError -> {
            // Primary action calls clearAndAddingCart on the view model.
            requireActivity().processError(error, onPrimaryAction = {
                getSellerOfProductMapViewModel().clearAndAddingCart()
            })
        }
        is ErrorInfo.QuantityError -> {
            // Quantity is read when the action runs, not when the error arrives.
            requireActivity().processError(error, onPrimaryAction = {
                updateQuantity(getSellerOfProductMapViewModel().quantity.value)
            })
        }
        else -> requireActivity().processError(error)
    }
}
