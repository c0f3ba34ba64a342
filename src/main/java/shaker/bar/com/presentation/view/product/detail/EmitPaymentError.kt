/*
 * Emits an API error's code and message as a failure.
 */
package shaker.bar.com.presentation.view.product.detail

import qk.Resource.ApiError

internal suspend fun ProductDetailNewViewModel.emitPaymentError(error: ApiError) {
    mutableError.emit(toFailure(error.code, error.message))
}
