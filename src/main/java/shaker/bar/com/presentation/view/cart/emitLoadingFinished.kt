/*
 * Emits false on the loading flow to signal loading has ended.
 */
package shaker.bar.com.presentation.view.cart

suspend fun emitLoadingFinished(model: CartViewModel) {
    model.loadingFlow.emit(false)
}
