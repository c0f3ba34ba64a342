/*
 * Sets the phone number text and shows the number and its icon only for a non-empty string; an
 * empty string hides both with GONE.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SellerPhoneObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) = with(activity.binding) {
        tvSellerPhone.text = value
        tvSellerPhone.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        imgSellerPhone.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
