/*
 * Exposes a flow of string list responses as UiState values; each collect uses a fresh
 * StringListCollector over the source.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse

class StringListFlow constructor(
    private val source: Flow<ApiResponse<List<String>>>
) : Flow<UiState<List<String>>> {
    override suspend fun collect(collector: FlowCollector<UiState<List<String>>>) {
        source.collect(StringListCollector(collector))
    }
}
