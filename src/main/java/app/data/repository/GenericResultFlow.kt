/*
 * Generic flow adapter: each collect wraps the collector in a new GenericResultCollector, with the
 * T and R picked here.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse

class GenericResultFlow<T, R> constructor(
    private val source: Flow<ApiResponse<T>>
) : Flow<UiState<R>> {
    override suspend fun collect(collector: FlowCollector<UiState<R>>) {
        source.collect(GenericResultCollector<T, R>(collector))
    }
}
