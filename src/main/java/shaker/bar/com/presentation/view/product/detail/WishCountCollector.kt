/*
 * Shows each emitted Int as plain decimal text in tvWishCount with no formatting, so 12 becomes
 * "12".
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class WishCountCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        with(activity) {
            binding.tvWishCount.text = "$value"
        }
    }
}
