/*
 * Reloads reviews on every emission and ignores the Boolean itself, so false triggers a load just
 * as true does.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.FlowCollector

internal class TriggerLoadCollector(private val activity: ReviewListActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.loadReviews(true)
    }
}
