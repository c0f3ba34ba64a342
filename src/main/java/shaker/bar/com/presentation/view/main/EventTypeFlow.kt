/*
 * Presents an untyped flow as ReviewEvents by collecting it through EventTypeCollector, which
 * casts every value it receives.
 */
package shaker.bar.com.presentation.view.main

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventTypeFlow(private val upstream: Flow<Any?>) : Flow<ReviewEvent> {
    override suspend fun collect(collector: FlowCollector<ReviewEvent>) {
        upstream.collect(EventTypeCollector(collector))
    }
}
