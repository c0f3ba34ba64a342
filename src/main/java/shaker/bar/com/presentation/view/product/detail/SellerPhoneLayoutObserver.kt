/*
 * Shows the seller phone layout on true and collapses it with GONE on false, without touching the
 * number text.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SellerPhoneLayoutObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = with(activity.binding) {
        layoutSellerPhone.visibility = if (value) View.VISIBLE else View.GONE
    }
}
