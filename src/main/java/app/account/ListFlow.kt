/*
 * Adapts a flow of bodiless API responses into a flow of Unit results. Collecting it collects the
 * upstream through ListResultEmitter, which forwards one converted value per response.
 */
package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

/**
 * Each response is mapped by UnitConsumer2 into one Unit result.
 */
class ListFlow(
    private val flow: Flow<ApiResponse<Unit>>
) : Flow<ResultWrapper<Unit>> {

    override suspend fun collect(collector: FlowCollector<ResultWrapper<Unit>>) {
        // The upstream is collected again on each collect call, in the caller's coroutine.
        flow.collect(ListResultEmitter(collector))
    }

    class ListResultEmitter(
        private val collector: FlowCollector<ResultWrapper<Unit>>
    ) : FlowCollector<ApiResponse<Unit>> {
        override suspend fun emit(value: ApiResponse<Unit>) {
            collector.emit(value.toResultWrapper(UnitConsumer2))
        }

    }
}
