/*
 * Clears the loading flag once the item-and-seller fetch completes.
 */
package shaker.bar.com.presentation.view.product.detail

private suspend fun ProductDetailViewModel.finishFetchZipItemAndSeller() {
    mutableLoading.emit(false)
}
