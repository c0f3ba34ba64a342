package shaker.bar.com.presentation.view.review.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect starts a fresh collection of source; nothing is cached between collectors.
 */
class DetailFlowWrapper<T>(private val source: Flow<T>) : Flow<T> {

    // Hands each downstream collector to the source through a DetailFlowCollector.
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(DetailFlowCollector(collector))
    }
}
