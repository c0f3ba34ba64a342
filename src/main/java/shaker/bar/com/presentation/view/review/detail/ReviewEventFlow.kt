/*
 * Presents an untyped flow as a flow of ReviewEvent, so each collect call wraps its collector in a
 * new ReviewEventFilter and non-event values are skipped.
 */
package shaker.bar.com.presentation.view.review.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.data.error.ReviewEvent as EventBusType

class ReviewEventFlow(private val source: Flow<Any?>) : Flow<EventBusType> {
    override suspend fun collect(collector: FlowCollector<EventBusType>) {
        source.collect(ReviewEventFilter(collector))
    }
}
