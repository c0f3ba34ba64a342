package shaker.bar.com.presentation.view.review.list

import app.data.error.ReviewEvent as EventBusType
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventCaster(
        private val downstream : FlowCollector<EventBusType>
    ) : FlowCollector<Any?> {

    override suspend fun emit(value : Any?) {
        // A null or non-review value throws a cast exception here and ends the collection, so
        // filter the values first.
        downstream.emit(value as EventBusType)
    }
}
