/*
 * Forwards each upstream value downstream cast to ReviewEvent; null or any other type makes the
 * cast throw.
 */
package shaker.bar.com.presentation.view.main

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.FlowCollector

class EventTypeCollector(private val downstream: FlowCollector<ReviewEvent>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as ReviewEvent)
    }
}
