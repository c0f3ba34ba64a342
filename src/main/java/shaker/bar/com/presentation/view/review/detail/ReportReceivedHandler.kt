/*
 * Shows a confirmation dialog, then posts ReviewUserBlock on the shared EventBus.
 */
package shaker.bar.com.presentation.view.review.detail

import app.binding.EventBus
import app.data.error.ReviewEvent as EventBusType

internal class ReportReceivedHandler(private val viewModel: ReviewDetailViewModel) {
    suspend operator fun invoke(unit: Unit) {
        viewModel.mutableEvents.emit(ReviewDetailViewModel.ReviewDetailEvent.ShowConfirmDialogEvent("신고가 접수되었습니다."))
        // Posted after the dialog event; ReviewEventHandler maps ReviewUserBlock to FinishEvent.
        EventBus.post(EventBusType.ReviewUserBlock)
    }
}
