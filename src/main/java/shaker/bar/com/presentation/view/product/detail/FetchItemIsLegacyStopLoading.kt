/*
 * Emits false on mutableLoading, clearing the flag startLegacyItemLoading set.
 */
package shaker.bar.com.presentation.view.product.detail

suspend fun ProductDetailViewModel.stopLegacyItemLoading() {
    mutableLoading.emit(false)
}
