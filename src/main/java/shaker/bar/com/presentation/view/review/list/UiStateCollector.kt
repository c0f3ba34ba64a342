/*
 * Sends every emitted ReviewListState to the activity's handleEvent, and this collector adds no
 * filtering or handling of its own.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.presentation.view.review.list.ReviewListViewModel.ReviewListState

internal class UiStateCollector(private val activity: ReviewListActivity) : FlowCollector<ReviewListState> {
    override suspend fun emit(value: ReviewListState) {
        activity.handleEvent(value)
    }
}
