/*
 * Sets the operating-time text, then shows the text and its icon only when the string is
 * non-empty; isVisible false means GONE, so both collapse together.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class SellerOperatingTimeObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvSellerOperatingTime.text = value
        activity.binding.tvSellerOperatingTime.isVisible = value.isNotEmpty()
        activity.binding.imgSellerOperatingTime.isVisible = value.isNotEmpty()
    }
}
