/*
 * Shows the product review layout when the collected flag is true and sets it to GONE when it is
 * false.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ProductReviewVisibilityObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.layoutProductReview.visibility = if (value) View.VISIBLE else View.GONE
    }
}
