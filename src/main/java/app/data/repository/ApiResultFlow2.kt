/*
 * Wraps a flow of API responses so that each collected response is emitted as a UiState, converted
 * by toResultWrapper using ItemGroupMapper cast to the generic function type.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class ApiResultFlow2<ApiResult : Any, T>(private val source: Flow<ApiResponse<ApiResult>>) : Flow<UiState<T>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<UiState<T>>) {
        source.collect {
            collector.emit(it.toResultWrapper(ItemGroupMapper as (ApiResult) -> T))
        }
    }
}
