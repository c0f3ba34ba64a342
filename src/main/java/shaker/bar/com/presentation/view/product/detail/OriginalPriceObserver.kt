/*
 * Puts each collected original price string in its text view and sets the view to GONE whenever
 * the string is empty.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class OriginalPriceObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvProductOriginalPrice.text = value
        activity.binding.tvProductOriginalPrice.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
