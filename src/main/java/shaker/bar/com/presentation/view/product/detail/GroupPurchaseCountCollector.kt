/*
 * Sets the group purchase count text, then restyles part of it.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.R
import app.util.TextColorUtil

class GroupPurchaseCountCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(activity) {
            binding.tvGroupPurchaseCount.text = value
            // changePartialStyle gets the view rather than the string, so the text is set first;
            // it also gets a fixed substring and R.style.body2_400.
            TextColorUtil.changePartialStyle(
                binding.tvGroupPurchaseCount,
                binding.root.context,
                "구매",
                R.style.body2_400
            )
        }
    }
}
