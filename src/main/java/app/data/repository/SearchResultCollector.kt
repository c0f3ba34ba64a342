/*
 * Passes item API responses through toResultWrapper with ItemResMapper. The downstream collector
 * is typed UiState<*>, so the state's content type is left unspecified.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.data.model.response.product.ItemRes

class SearchResultCollector(
    private val collector: FlowCollector<UiState<*>>
) : FlowCollector<ApiResponse<ItemRes>> {
    override suspend fun emit(value: ApiResponse<ItemRes>) {
        // One state is emitted for each response.
        collector.emit(value.toResultWrapper(block = ItemResMapper))
    }
}
