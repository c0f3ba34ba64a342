/*
 * Follows the same path: the ApiError's code and message become error info emitted on errorEvent.
 */
package shaker.bar.com.presentation.view.product.detail

import qk.Resource

internal suspend fun ProductDetailNewViewModel.emitRelationApiFailure(error: Resource.ApiError) {
    val errorInfo = createErrorInfo(error.code, error.message)
    errorEvent().emit(errorInfo)
}
