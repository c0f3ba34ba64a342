/*
 * Copies each emitted rating into the rating bar and also shows the float as text, so 4.5 appears
 * as "4.5".
 */
package shaker.bar.com.presentation.view.product.detail

import kotlinx.coroutines.flow.FlowCollector

internal class ReviewRatingObserver(
    private val activity: ProductDetailNewActivity
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) = with(activity.binding) {
        reviewRatingbar.rating = value
        tvReviewScore.text = value.toString()
    }
}
