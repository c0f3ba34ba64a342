/*
 * Writes each emitted string into the seller price compare text view, replacing the previous text.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class SellerPriceCompareTextObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvSellerPriceCompare.text = value
    }
}
