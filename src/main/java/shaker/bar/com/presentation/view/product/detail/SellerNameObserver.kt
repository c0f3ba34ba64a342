/*
 * Puts each emitted seller name into its text view unchanged, replacing any earlier text.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

internal class SellerNameObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) = with(activity.binding) {
        tvSellerName.text = value
    }
}
