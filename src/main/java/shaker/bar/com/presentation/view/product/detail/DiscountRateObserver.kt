/*
 * Displays each collected discount rate text and sets the view to GONE when the text is empty, so
 * no blank space remains.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class DiscountRateObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvDiscountRate.text = value
        activity.binding.tvDiscountRate.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
