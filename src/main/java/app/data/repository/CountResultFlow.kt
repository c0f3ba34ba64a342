/*
 * Adapts a flow of CountRes API responses into UiState<CountData>, converting each response
 * through toResultWrapper with CountMapper.
 */
package app.data.repository

import app.ui.state.CountData
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.CountRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class CountResultFlow(private val source:Flow<ApiResponse<CountRes>>): Flow<UiState<CountData>> {
    override suspend fun collect(collector: FlowCollector<UiState<CountData>>) {
        // Source is collected again for every collector, and each response produces exactly one
        // emission.
        source.collect{
            collector.emit(it.toResultWrapper(CountMapper))
        }
    }
}
