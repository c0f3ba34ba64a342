/*
 * Adapts a flow of Unit API responses into Unit result wrappers. VoidResultEmitter converts each
 * response with toResultWrapper and VoidConsumer, then forwards it in upstream order.
 */
package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class VoidFlow(
    private val flow: Flow<ApiResponse<Unit>>
) : Flow<ResultWrapper<Unit>> {

    override suspend fun collect(collector: FlowCollector<ResultWrapper<Unit>>) {
        // A fresh emitter for each collect call keeps separate collectors independent.
        flow.collect(VoidResultEmitter(collector))
    }

    class VoidResultEmitter(
        private val collector: FlowCollector<ResultWrapper<Unit>>
    ) : FlowCollector<ApiResponse<Unit>> {
        override suspend fun emit(value: ApiResponse<Unit>) {
            collector.emit(value.toResultWrapper(VoidConsumer))
        }
    }

}
