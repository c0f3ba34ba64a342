/*
 * Clears the loading flag by emitting false on the loading flow.
 */
package shaker.bar.com.presentation.view.cart

private suspend fun CartViewModel.hideLoading() {
    loadingFlow.emit(false)
}
