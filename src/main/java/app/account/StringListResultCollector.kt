/*
 * Converts each ApiResponse carrying a list of strings into a UiState, keeping the list as it is,
 * and forwards it to the wrapped collector.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState

class StringListResultCollector(
    private val downstream: FlowCollector<UiState<List<String>>>
) : FlowCollector<ApiResponse<List<String>>> {
    override suspend fun emit(value: ApiResponse<List<String>>) {
        downstream.emit(
            value.toResultWrapper(StringListIdentityMapper)
        )
    }
}
