/*
 * Puts each emitted distance string into the seller distance text view exactly as given, with no
 * formatting.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

internal class SellerDistanceObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) = with(activity.binding) {
        tvSellerDistance.text = value
    }
}
