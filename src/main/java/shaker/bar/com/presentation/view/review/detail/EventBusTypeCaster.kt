/*
 * Adapts a ReviewEvent collector to accept untyped values by casting each one, so any other value,
 * or null, makes the cast throw.
 */
package shaker.bar.com.presentation.view.review.detail

import kotlinx.coroutines.flow.FlowCollector
import app.data.error.ReviewEvent as EventBusType

class EventBusTypeCaster(private val collector: FlowCollector<EventBusType>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as EventBusType)
    }
}
