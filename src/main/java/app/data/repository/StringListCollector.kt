/*
 * Lets a collector of UiState<List<String>> receive ApiResponse<List<String>>, converting each
 * response with toResultWrapper and StringListMapper before emitting it.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class StringListCollector constructor(
    private val collector: FlowCollector<UiState<List<String>>>
) : FlowCollector<ApiResponse<List<String>>> {
    override suspend fun emit(value: ApiResponse<List<String>>) {
        collector.emit(value.toResultWrapper(StringListMapper))
    }
}
