/*
 * Emits error info made from the ApiError's code and message to the errorEvent flow.
 */
package shaker.bar.com.presentation.view.product.detail

import qk.Resource

internal suspend fun ProductDetailNewViewModel.emitSellerApiFailure(error: Resource.ApiError) {
    val errorInfo = createErrorInfo(error.code, error.message)
    errorEvent().emit(errorInfo)
}
