/*
 * Sends an item_view event through the web view model whenever true is emitted. False emissions do
 * nothing.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector

internal class ItemViewEventCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A repeated true sends the event again, because nothing here removes duplicates.
        if (value) {
            activity.webViewModel.sendViewEvent("item_view")
        }
    }
}
