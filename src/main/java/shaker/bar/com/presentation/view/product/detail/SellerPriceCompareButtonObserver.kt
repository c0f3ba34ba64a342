/*
 * Shows or hides the seller price compare button, following each Boolean the flow emits.
 */
package shaker.bar.com.presentation.view.product.detail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class SellerPriceCompareButtonObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.btnSellerPriceCompare.isVisible = value
    }
}
