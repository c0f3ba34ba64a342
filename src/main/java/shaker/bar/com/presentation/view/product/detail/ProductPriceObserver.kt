/*
 * Writes each collected sale price string into its text view and sets the view to GONE when the
 * string is empty.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ProductPriceObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvProductPrice.text = value
        activity.binding.tvProductPrice.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
