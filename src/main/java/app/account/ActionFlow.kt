/*
 * Adapts a flow of Unit API responses into a flow of Unit result wrappers, converting each
 * response through toResultWrapper with ActionConsumer as the mapper.
 */
package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class ActionFlow(
    private val flow: Flow<ApiResponse<Unit>>
) : Flow<ResultWrapper<Unit>> {

    override suspend fun collect(collector: FlowCollector<ResultWrapper<Unit>>) {
        // Each collect call collects the upstream again with a fresh emitter, so one collection
        // shares no state with another.
        flow.collect(ActionResultEmitter(collector))
    }

    class ActionResultEmitter(
        private val collector: FlowCollector<ResultWrapper<Unit>>
    ) : FlowCollector<ApiResponse<Unit>> {
        override suspend fun emit(value: ApiResponse<Unit>) {
            collector.emit(value.toResultWrapper(ActionConsumer))
        }

    }
}
