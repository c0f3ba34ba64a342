/*
 * Writes each emitted string into the date label view, replacing whatever text it held before.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class DateLabelObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvDateLabel.text = value
    }
}
