/*
 * Drives two views from one flag: true shows both the best review layout and btnReview, and false
 * hides both with GONE.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class BestReviewVisibilityCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity) {
            binding.layoutBestReview.visibility =
                if (value) View.VISIBLE else View.GONE
            // This negated check gives the same result as the check above.
            binding.btnReview.visibility =
                if (!value) View.GONE else View.VISIBLE
        }
    }
}
