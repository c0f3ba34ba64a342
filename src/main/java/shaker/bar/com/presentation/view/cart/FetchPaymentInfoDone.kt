package shaker.bar.com.presentation.view.cart

/**
 * Calling this changes neither the loading flag nor the page state.
 */
private suspend fun CartViewModel.fetchPaymentInfoDone() {
    // No action needed.
}
