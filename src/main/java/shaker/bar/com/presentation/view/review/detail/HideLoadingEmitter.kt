/*
 * Clears the loading state by emitting false into the view model's loading flow.
 */
package shaker.bar.com.presentation.view.review.detail

internal class HideLoadingEmitter(private val viewModel: ReviewDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableLoading.emit(false)
    }
}
