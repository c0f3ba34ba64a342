package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

/**
 * The star-projected input accepts any response type; each one is mapped by UnitConsumer2 into one
 * String result.
 */
class ListFlow(
    private val flow: Flow<ApiResponse<*>>
) : Flow<ResultWrapper<String>> {

    override suspend fun collect(collector: FlowCollector<ResultWrapper<String>>) {
        flow.collect(ListResultEmitter(collector))
    }

    class ListResultEmitter(
        private val collector: FlowCollector<ResultWrapper<String>>
    ) : FlowCollector<ApiResponse<*>> {
        override suspend fun emit(value: ApiResponse<*>) {
            collector.emit(value.toResultWrapper(UnitConsumer2))
        }

    }
}
