/*
 * Forwards each ProductDetailEvent from the view model's flow straight to the activity's
 * handleEvent, with no filtering or buffering of its own.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector

internal class RenleRiaEventCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<ProductDetailWebViewViewModel.ProductDetailEvent> {

    override suspend fun emit(value: ProductDetailWebViewViewModel.ProductDetailEvent) {
        activity.handleEvent(value)
    }
}
