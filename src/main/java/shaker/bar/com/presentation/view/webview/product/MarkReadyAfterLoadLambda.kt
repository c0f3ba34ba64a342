/*
 * Suspend flow-collector callback that ignores its collector and only sets the view model's
 * isWishProcessing flag to true.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector

class MarkReadyAfterLoadLambda(private val viewModel: ProductDetailWebViewViewModel) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Unit>) {
        viewModel.isWishProcessing = true
    }
}
