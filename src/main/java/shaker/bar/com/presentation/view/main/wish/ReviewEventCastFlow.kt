/*
 * Flow that collects the source through ReviewEventCastCollector, so every value reaching the
 * collector is cast to ReviewEvent.
 */
package shaker.bar.com.presentation.view.main.wish

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventCastFlow(
    private val source: Flow<Any?>
): Flow<ReviewEvent> {
    override suspend fun collect(collector: FlowCollector<ReviewEvent>) {
        source.collect(ReviewEventCastCollector(collector))
    }
}
