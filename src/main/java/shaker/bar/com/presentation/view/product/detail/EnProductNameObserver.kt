/*
 * Shows each collected English product name and sets the view to GONE when the name is empty.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class EnProductNameObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvEnProductName.text = value
        // GONE rather than INVISIBLE, so an empty name leaves no gap in the layout.
        activity.binding.tvEnProductName.visibility = if (value.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
