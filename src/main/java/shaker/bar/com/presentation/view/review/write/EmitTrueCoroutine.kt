/*
 * Marks the view model as loading by emitting true into its loading flow.
 */
package shaker.bar.com.presentation.view.review.write

internal class EmitTrueCoroutine(private val viewModel: ReviewWriteViewModel) {

    suspend operator fun invoke() {

        viewModel._loading.emit(true)
    }
}
