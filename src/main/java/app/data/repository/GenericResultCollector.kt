/*
 * Generic form of the response collectors: each ApiResponse<T> becomes a UiState<R> through
 * toResultWrapper and is emitted downstream.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class GenericResultCollector<T, R> constructor(
    private val collector: FlowCollector<UiState<R>>
) : FlowCollector<ApiResponse<T>> {
    /**
     * Generic casts are erased, so this cast is not checked when it runs.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ApiResponse<T>) {
        collector.emit(value.toResultWrapper(GenericResultMapper as (T) -> R))
    }
}
