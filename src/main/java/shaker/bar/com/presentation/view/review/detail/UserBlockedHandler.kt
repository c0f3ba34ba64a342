/*
 * Shows a confirmation dialog and then posts ReviewUserBlock, which ReviewEventHandler turns into
 * FinishEvent to close the screen.
 */
package shaker.bar.com.presentation.view.review.detail

import app.binding.EventBus
import app.data.error.ReviewEvent as EventBusType

internal class UserBlockedHandler(private val viewModel: ReviewDetailViewModel) {
    suspend operator fun invoke(unit: Unit) {
        viewModel.mutableEvents.emit(ReviewDetailViewModel.ReviewDetailEvent.ShowConfirmDialogEvent("사용자를 차단했습니다."))
        EventBus.post(EventBusType.ReviewUserBlock)
    }
}
