/*
 * Sets the seller notice text from each emitted string and shows both the text and its image only
 * when that string is non-empty.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class SellerNoticeTextObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvSellerNotice.text = value
        activity.binding.tvSellerNotice.isVisible = value.isNotEmpty()
        activity.binding.imgSellerNotice.isVisible = value.isNotEmpty()
    }
}
