/*
 * Passes on only values that are review events and silently drops null and every other type.
 */
package shaker.bar.com.presentation.view.review.list

import app.data.error.ReviewEvent as EventBusType
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventFilter(private val downstream : FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value : Any?) {
        if (value is EventBusType) downstream.emit(value)
    }
}
