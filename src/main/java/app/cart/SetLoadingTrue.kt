/*
 * Sets the shared loading flag to true through a suspending emit.
 */
package app.cart

class SetLoadingTrue(private val viewModel: CartViewModel) {
    suspend operator fun invoke() {
        viewModel.loadingState.emit(true)
    }
}
