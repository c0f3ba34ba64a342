package shaker.bar.com.presentation.view.review.detail

import kotlinx.coroutines.flow.FlowCollector

/** Passes each value of DetailFlowWrapper's source on to the downstream collector. */
class DetailFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value)
}
