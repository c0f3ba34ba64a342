/*
 * Copies each emitted string into the date info tooltip label on the product detail screen.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class DateInfoTooltipLabelObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvDateInfoTooltipLabel.text = value
    }
}
