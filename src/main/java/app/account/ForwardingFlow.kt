/*
 * Presents an upstream flow of JSON API responses as a Flow<ResultWrapper<Int>>. Each collect call
 * collects the upstream once, handing every element to an ItemResultEmitter built around the
 * caller's collector.
 */
package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement
import shaker.bar.com.data.network.ApiResponse

class ForwardingFlow(
    private val upstream: Flow<ApiResponse<JsonElement>>
) : Flow<ResultWrapper<Int>> {
    override suspend fun collect(collector: FlowCollector<ResultWrapper<Int>>) {
        upstream.collect(
            ItemResultEmitter(collector)
        )
    }
}
