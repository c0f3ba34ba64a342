/*
 * Sets the seller address text, and hides the view with GONE when the emitted string is empty, so
 * a blank address takes no space.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class SellerAddressObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) = with(activity.binding) {
        tvSellerAddress.text = value
        tvSellerAddress.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
