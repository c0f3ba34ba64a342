/*
 * Shows the seller label and the title layout together on true and hides both with GONE on false,
 * since both conditions reduce to the same value.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SellerTitleObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = with(activity.binding) {
        tvSellerLabel.visibility = if (value) View.VISIBLE else View.GONE
        layoutSellerTitle.visibility = if (value.not()) View.GONE else View.VISIBLE
    }
}
