/*
 * Wraps a collector and casts each value to ReviewEvent before passing it on. Null throws
 * NullPointerException, and any other non-ReviewEvent value fails the cast.
 */
package shaker.bar.com.presentation.view.main.wish

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventCastCollector(
    private val collector: FlowCollector<ReviewEvent>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == null) {
            throw NullPointerException("null cannot be cast to non-null type shaker.bar.com.presentation.support.constant.EventBusType")
        }
        collector.emit(value as ReviewEvent)
    }
}
