/*
 * Builds error info from the ApiError's code and message and emits it on errorEvent.
 */
package shaker.bar.com.presentation.view.product.detail

import qk.Resource

internal suspend fun ProductDetailNewViewModel.emitApiFailure(error: Resource.ApiError) {
    val errorInfo = createErrorInfo(error.code, error.message)
    errorEvent().emit(errorInfo)
}
