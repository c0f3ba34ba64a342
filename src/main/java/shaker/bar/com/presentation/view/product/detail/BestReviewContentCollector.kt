/*
 * Shows each emitted string in the best review content view.
 */
package shaker.bar.com.presentation.view.product.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class BestReviewContentCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(activity) {
            // An empty string hides the view, but the empty text is still written, which clears
            // the older text.
            binding.tvBestReviewContent.visibility =
                if (value.isEmpty()) View.GONE else View.VISIBLE
            binding.tvBestReviewContent.text = value
        }
    }
}
