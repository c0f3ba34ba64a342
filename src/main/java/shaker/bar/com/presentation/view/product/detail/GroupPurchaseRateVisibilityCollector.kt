/*
 * Shows layoutGroupPurchaseRate when the emitted flag is true, and sets it to GONE when false,
 * which frees its layout space.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class GroupPurchaseRateVisibilityCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            binding.layoutGroupPurchaseRate.visibility =
                if (value) View.VISIBLE else View.GONE
        }
    }
}
