/*
 * Copies each emitted string into the date info tooltip text view of the product detail screen.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class DateInfoTooltipTextObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvDateInfoTooltip.text = value
    }
}
