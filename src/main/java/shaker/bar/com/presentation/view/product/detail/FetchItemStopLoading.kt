/*
 * Emits false on mutableLoading, clearing the flag startItemLoading set.
 */
package shaker.bar.com.presentation.view.product.detail

suspend fun ProductDetailViewModel.stopItemLoading() {
    mutableLoading.emit(false)
}
