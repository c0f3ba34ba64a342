/*
 * Forwards a report result to reportFlow, then posts a report event carrying the review id given
 * at construction.
 */
package shaker.bar.com.presentation.view.review.list

import app.binding.EventBus
import app.data.error.ReviewEvent
import review.ReviewReportResult

class ReviewPostEventCollector(
	private val model: ReviewListViewModel,
	private val reviewId:Int
) : KSuspendCallback<ReviewReportResult> {
	override suspend fun invoke(event: ReviewReportResult) {
		model.reportFlow.emit(event)
		EventBus.post(ReviewEvent.ReviewReport(reviewId))
	}
}
