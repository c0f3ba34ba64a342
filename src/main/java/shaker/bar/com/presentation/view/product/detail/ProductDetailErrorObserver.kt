/*
 * Hands each collected ErrorInfo to the processError extension, which is called on the context of
 * the activity's root binding view.
 */
package shaker.bar.com.presentation.view.product.detail

import dm.ErrorInfo
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.presentation.support.extension.processError

class ProductDetailErrorObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<ErrorInfo> {

    override suspend fun emit(value: ErrorInfo) {
        activity.binding.root.context.processError(value)
    }
}
