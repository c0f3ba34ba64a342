package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

/**
 * Emits one String result per response of any payload type, via JsonIdParser.
 */
class ItemResultEmitter(private val collector: FlowCollector<ResultWrapper<String>>) :
    FlowCollector<ApiResponse<*>> {
    override suspend fun emit(value: ApiResponse<*>) {
        collector.emit(value.toResultWrapper(JsonIdParser))
    }
}
