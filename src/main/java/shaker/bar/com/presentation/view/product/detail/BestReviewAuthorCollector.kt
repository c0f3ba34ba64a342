/*
 * Writes each emitted string as-is into the best review author text view, replacing the earlier
 * text.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

class BestReviewAuthorCollector(
    private val activity: ProductDetailNewActivity
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(activity) {
            binding.tvBestReviewAuthor.text = value
        }
    }
}
