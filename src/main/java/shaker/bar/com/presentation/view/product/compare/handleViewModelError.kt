/*
 * Passes errors to the activity's processError. A cart conflict also passes an action that clears
 * the cart and adds again through the view model; quantity errors and every other error are
 * processed without an action.
 */
package shaker.bar.com.presentation.view.product.compare

import dm.ErrorInfo
import shaker.bar.com.presentation.support.extension.processError

/** Handles a ViewModel error event. */
suspend fun SellerOfProductMapFragment.handleViewModelError(error: ErrorInfo) {
    when (error) {
        is ErrorInfo.CartConflictError -> {
            requireActivity().processError(error, action = {
                sellerOfProductMapViewModel.clearAndAddingCart()
            })
        }
        is ErrorInfo.QuantityError -> {
            requireActivity().processError(error)
        }
        else -> requireActivity().processError(error)
    }
}
