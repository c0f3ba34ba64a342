/*
 * Shows or hides the seller notice layout, setting its visibility straight from each emitted
 * Boolean value.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class SellerNoticeLayoutObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.layoutSellerNotice.isVisible = value
    }
}
