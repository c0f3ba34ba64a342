/*
 * Passes every ProductDetailListener value collected from a flow unchanged to the activity's
 * handleEvent, with no filtering.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class ViewEffectObserver(private val activity: ProductDetailNewActivity) :
    FlowCollector<ProductDetailNewViewModel.ProductDetailListener> {
    override suspend fun emit(value: ProductDetailNewViewModel.ProductDetailListener) {
        activity.handleEvent(value)
    }
}
