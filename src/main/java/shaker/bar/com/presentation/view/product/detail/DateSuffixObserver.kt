/*
 * Writes each emitted string into the date suffix view, replacing the previous text each time.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class DateSuffixObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvDateSuffix.text = value
    }
}
