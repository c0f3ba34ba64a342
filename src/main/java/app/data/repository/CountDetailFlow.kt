/*
 * Adapts a flow of CountRes API responses into UiState<CountData> values, converting each response
 * through toResultWrapper with CountDetailMapper.
 */
package app.data.repository

import app.ui.state.CountData
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.CountRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class CountDetailFlow(private val source:Flow<ApiResponse<CountRes>>): Flow<UiState<CountData>> {
    override suspend fun collect(collector: FlowCollector<UiState<CountData>>) {
        // Each collection of this flow starts a fresh collection of source and emits results in
        // arrival order.
        source.collect{
            collector.emit(it.toResultWrapper(CountDetailMapper))
        }
    }
}
