/*
 * Shows a confirmation dialog once a report is submitted, then posts a ReviewReport event for the
 * review id given at construction.
 */
package shaker.bar.com.presentation.view.review.detail

import app.binding.EventBus
import app.review.ReviewReport
import app.data.error.ReviewEvent as EventBusType

internal class ReportSubmittedHandler(
    private val viewModel: ReviewDetailViewModel,
    private val reviewId: Int
) {
    suspend operator fun invoke(report: ReviewReport) {
        viewModel.mutableEvents.emit(ReviewDetailViewModel.ReviewDetailEvent.ShowConfirmDialogEvent("신고가 접수되었습니다."))
        // ReviewEventHandler emits FinishEvent for any ReviewReport, whatever id it carries.
        EventBus.post(EventBusType.ReviewReport(reviewId))
    }
}
