/*
 * Shows btnGift for true and removes it from layout with GONE for false;
 * GiftButtonEnabledCollector decides whether it is enabled.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class GiftButtonVisibilityCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            binding.btnGift.visibility =
                if (value) View.VISIBLE else View.GONE
        }
    }
}
