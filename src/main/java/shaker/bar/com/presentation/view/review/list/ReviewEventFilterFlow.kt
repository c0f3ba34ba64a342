/*
 * Wraps an untyped flow so that collectors see only review events, which keeps a later
 * ReviewEventCastFlow cast from failing.
 */
package shaker.bar.com.presentation.view.review.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventFilterFlow(
        private val upstream : Flow<Any?>
    ) : Flow<Any?> {

    override suspend fun collect(collector : FlowCollector<Any?>) = upstream.collect(ReviewEventFilter(collector))
}
