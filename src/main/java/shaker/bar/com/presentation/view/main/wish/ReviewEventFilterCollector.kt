/*
 * Passes only ReviewEvent values to the wrapped collector and silently drops everything else,
 * including null.
 */
package shaker.bar.com.presentation.view.main.wish

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventFilterCollector(
    private val collector: FlowCollector<ReviewEvent>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ReviewEvent -> collector.emit(value)
            else -> return
        }
    }
}
