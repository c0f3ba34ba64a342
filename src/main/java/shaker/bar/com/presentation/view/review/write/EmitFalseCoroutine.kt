/*
 * Clears the view model's loading state by emitting false into its loading flow.
 */
package shaker.bar.com.presentation.view.review.write

internal class EmitFalseCoroutine(private val viewModel: ReviewWriteViewModel) {

    suspend operator fun invoke() {

        viewModel._loading.emit(false)
    }
}
