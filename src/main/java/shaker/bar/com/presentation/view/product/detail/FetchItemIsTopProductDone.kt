/*
 * Clears the view model's loading flag once the top-product fetch finishes.
 */
package shaker.bar.com.presentation.view.product.detail

private suspend fun ProductDetailViewModel.finishFetchItemIsTopProduct() {
    mutableLoading.emit(false)
}
