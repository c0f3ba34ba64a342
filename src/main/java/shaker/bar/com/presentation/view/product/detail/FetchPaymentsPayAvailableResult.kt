/*
 * Publishes the available payment count, then clears the loading flag.
 */
package shaker.bar.com.presentation.view.product.detail

private suspend fun ProductDetailViewModel.emitPaymentAvailable(
    unit: Unit,
    count: Int
) {
    mutablePaymentAvailable.emit(count)
    mutableLoading.emit(false)
}
