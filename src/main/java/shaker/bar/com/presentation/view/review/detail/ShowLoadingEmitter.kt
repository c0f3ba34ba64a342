/*
 * Sets the loading state to true. The collector parameter fits the call signature, and the body
 * does not use it.
 */
package shaker.bar.com.presentation.view.review.detail

import kotlinx.coroutines.flow.FlowCollector

internal class ShowLoadingEmitter(private val viewModel: ReviewDetailViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.mutableLoading.emit(true)
    }
}
