/*
 * Collector adapter that converts each JSON API response into an Int result and forwards it to the
 * wrapped collector.
 */
package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

/**
 * Emits one id result per JSON response, via JsonIdParser.
 */
class ItemResultEmitter(private val collector: FlowCollector<ResultWrapper<Int>>) :
    FlowCollector<ApiResponse<JsonElement>> {
    override suspend fun emit(value: ApiResponse<JsonElement>) {
        // JsonIdParser is the mapping function handed to toResultWrapper.
        collector.emit(value.toResultWrapper(JsonIdParser))
    }
}
