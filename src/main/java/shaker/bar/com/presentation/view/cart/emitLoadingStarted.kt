/*
 * Emits true on the loading flow, the counterpart of emitLoadingFinished.
 */
package shaker.bar.com.presentation.view.cart

suspend fun emitLoadingStarted(model: CartViewModel) {
    model.loadingFlow.emit(true)
}
