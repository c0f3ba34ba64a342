/*
 * Wraps a flow of arbitrary values so collectors receive just its ReviewEvent items, filtered by
 * FilteringCollector on each collect.
 */
package shaker.bar.com.presentation.view.main

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(private val upstream: Flow<Any>) : Flow<ReviewEvent> {
    override suspend fun collect(collector: FlowCollector<ReviewEvent>) {
        upstream.collect(FilteringCollector(collector))
    }
}
