/*
 * Flow that collects the source through ReviewEventFilterCollector, so non-ReviewEvent values are
 * skipped rather than failing.
 */
package shaker.bar.com.presentation.view.main.wish

import app.data.error.ReviewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReviewEventFilterFlow(
    private val source: Flow<Any?>
): Flow<ReviewEvent> {
    override suspend fun collect(collector: FlowCollector<ReviewEvent>) {
        source.collect(ReviewEventFilterCollector(collector))
    }
}
