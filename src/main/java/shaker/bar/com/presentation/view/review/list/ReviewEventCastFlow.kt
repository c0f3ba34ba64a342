/*
 * Wraps an untyped flow so that each upstream value is cast to a review event, through
 * ReviewEventCaster, while it is being collected.
 */
package shaker.bar.com.presentation.view.review.list

import app.data.error.ReviewEvent as EventBusType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventCastFlow(
        private val upstream : Flow<Any?>
    ) : Flow<EventBusType> {

    override suspend fun collect(collector : FlowCollector<EventBusType>) = upstream.collect(ReviewEventCaster(collector))
}
