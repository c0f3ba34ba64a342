/*
 * Adapts a flow of string-list ApiResponses into a flow of UiState, and collecting it collects
 * source through a new StringListResultCollector.
 */
package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import app.ui.state.UiState

class StringListResultFlow(
    private val source: Flow<ApiResponse<List<String>>>
) : Flow<UiState<List<String>>> {
    override suspend fun collect(collector: FlowCollector<UiState<List<String>>>) {
        source.collect(StringListResultCollector(collector))
    }
}
