/*
 * Calls the view model's item-review view event only when true arrives and the activity's
 * isItemReview flag is set, and otherwise does nothing.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector

internal class ReviewViewEventCollector(private val activity: ReviewListActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && activity.isItemReview) {
            activity.viewModel.sendItemReviewViewEvent()
        }
    }
}
