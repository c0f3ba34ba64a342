/*
 * Shows the activity's dialog when true is emitted and dismisses it when false is emitted, making
 * one call per value.
 */
package shaker.bar.com.presentation.view.webview.product

import kotlinx.coroutines.flow.FlowCollector

internal class ProductStateCollector(
    private val activity: ProductDetailWebViewActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.showDialog()
        } else {
            activity.dismissDialog()
        }
    }
}
