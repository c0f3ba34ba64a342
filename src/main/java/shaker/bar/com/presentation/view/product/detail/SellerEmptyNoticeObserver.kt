/*
 * Shows the notice layout for an empty seller when the flow emits true, and collapses it with GONE
 * on false.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SellerEmptyNoticeObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = with(activity.binding) {
        layoutSellerEmptyNotice.visibility = if (value) View.VISIBLE else View.GONE
    }
}
