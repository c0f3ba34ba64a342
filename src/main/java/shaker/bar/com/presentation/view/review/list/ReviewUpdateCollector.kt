/*
 * Passes each emitted Review to the review adapter's updateItem, and unlike removal no visibility
 * refresh follows.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.domain.model.review.Review

internal class ReviewUpdateCollector(private val activity: ReviewListActivity) : FlowCollector<Review> {
    override suspend fun emit(value: Review) {
        activity.reviewAdapter.updateItem(value)
    }
}
