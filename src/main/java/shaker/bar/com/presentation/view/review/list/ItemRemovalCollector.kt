/*
 * Removes the adapter item identified by each emitted Int.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector

internal class ItemRemovalCollector(private val activity: ReviewListActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.reviewAdapter.removeItem(value)
        // Runs after the removal so the visibility check sees the shortened list.
        activity.updateReviewVisibility()
    }
}
