/*
 * Writes each emitted review count into two text views, each with its own Korean wording around
 * the number; an emitted 3 shows in both.
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

internal class ReviewCountObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = with(activity.binding) {
        tvReviewCount.text = "${value}개의 리뷰"
        tvProductReviewCount.text = "리뷰 ${value}"
    }
}
