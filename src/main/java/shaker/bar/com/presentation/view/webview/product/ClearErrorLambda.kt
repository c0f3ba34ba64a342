/*
 * Suspend callback that ignores the restock it receives, clears the view model's current restock
 * and posts a restock-history refresh event.
 */
package shaker.bar.com.presentation.view.webview.product

import app.binding.EventBus
import app.data.error.ReviewEvent
import restock.Restock

class ClearErrorLambda(private val viewModel: ProductDetailWebViewViewModel) : suspend (Restock) -> Unit {

    override suspend fun invoke(restock: Restock) {
        viewModel.mutableRestock.value = null
        EventBus.post(ReviewEvent.RestockHistoryRefresh)
    }
}
