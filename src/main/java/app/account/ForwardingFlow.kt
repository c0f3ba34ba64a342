package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse

/**
 * Each collect call re-collects upstream, passing every item through an ItemResultEmitter that
 * wraps collector.
 */
class ForwardingFlow(
    private val upstream: Flow<ApiResponse<EmptyResponse>>
) : Flow<ApiResponse<EmptyResponse>> {
    override suspend fun collect(collector: FlowCollector<ApiResponse<EmptyResponse>>) {
        upstream.collect(
            ItemResultEmitter(collector)
        )
    }
}
