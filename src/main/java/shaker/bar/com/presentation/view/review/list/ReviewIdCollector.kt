/*
 * Tells the activity that a report was received, passing the review id carried by the emitted
 * ReviewReport.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector
import app.review.ReviewReport

internal class ReviewIdCollector(private val activity: ReviewListActivity) : FlowCollector<ReviewReport> {
    override suspend fun emit(value: ReviewReport) {
        activity.showReportReceived(value.reviewId)
    }
}
