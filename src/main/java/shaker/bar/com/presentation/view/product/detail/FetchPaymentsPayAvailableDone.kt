/*
 * Clears the loading flag once the payment-availability fetch completes.
 */
package shaker.bar.com.presentation.view.product.detail

private suspend fun ProductDetailViewModel.finishFetchPaymentsPayAvailable() {
    mutableLoading.emit(false)
}
