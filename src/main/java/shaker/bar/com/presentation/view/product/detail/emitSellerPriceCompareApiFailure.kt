/*
 * The ApiError's code and message are wrapped by createErrorInfo and emitted on errorEvent.
 */
package shaker.bar.com.presentation.view.product.detail

import qk.Resource

internal suspend fun ProductDetailNewViewModel.emitSellerPriceCompareApiFailure(error: Resource.ApiError) {
    val errorInfo = createErrorInfo(error.code, error.message)
    errorEvent().emit(errorInfo)
}
