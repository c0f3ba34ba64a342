package app.data.repository

import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse

/**
 * Results are typed Any, so consumers must check each element's type themselves.
 */
class AutoCompleteResultFlow(
    private val flow: Flow<ApiResponse<*>>
) : Flow<UiState<Page<Any>>> {
    override suspend fun collect(collector: FlowCollector<UiState<Page<Any>>>) {
        flow.collect(AutoCompleteResultCollector(collector))
    }
}
