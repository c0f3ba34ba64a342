/*
 * Sets the shipment fee text from each emitted string and hides the shipment fee layout whenever
 * that string is empty.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class ShipmentFeeObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvShipmentFee.text = value
        activity.binding.layoutShipmentFee.isVisible = value.isNotEmpty()
    }
}
