/*
 * Converts a flow of Unit API responses into Unit result wrappers, calling toResultWrapper with
 * UnitConsumer for each response and emitting the outcome to the downstream collector.
 */
package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class UnitFlow(
    private val flow: Flow<ApiResponse<Unit>>
) : Flow<ResultWrapper<Unit>> {
    override suspend fun collect(collector: FlowCollector<ResultWrapper<Unit>>) {
        // Each collect wraps the caller's collector in a new UnitResultEmitter.
        flow.collect(UnitResultEmitter(collector))
    }

    class UnitResultEmitter(
        private val collector: FlowCollector<ResultWrapper<Unit>>
    ) : FlowCollector<ApiResponse<Unit>> {
        override suspend fun emit(value: ApiResponse<Unit>) {
            collector.emit(value.toResultWrapper(UnitConsumer))
        }

    }
}
