/*
 * Passes only ReviewEvent values on to the wrapped collector and drops all others, null included,
 * where EventBusTypeCaster would throw instead.
 */
package shaker.bar.com.presentation.view.review.detail

import kotlinx.coroutines.flow.FlowCollector
import app.data.error.ReviewEvent as EventBusType

class ReviewEventFilter(private val collector: FlowCollector<EventBusType>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EventBusType) {
            collector.emit(value)
        }
    }
}
