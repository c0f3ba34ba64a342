/*
 * Forwards an add-to-cart API error's code and message to the error flow.
 */
package shaker.bar.com.presentation.view.product.detail

import qk.Resource

internal suspend fun ProductDetailNewViewModel.emitAddCartFailure(error: Resource.ApiError) {
    mutableError.emit(toFailure(error.code, error.message))
}
