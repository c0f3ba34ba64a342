/*
 * Exposes a flow of item API responses as a flow of UiState<*>, converting each response via
 * SearchResultCollector.
 */
package app.data.repository

import shaker.bar.com.data.model.response.product.ItemRes
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse

class SearchResultFlow(
    private val flow: Flow<ApiResponse<ItemRes>>
) : Flow<UiState<*>> {
    override suspend fun collect(collector: FlowCollector<UiState<*>>) {
        // Every collect call collects the wrapped flow anew.
        flow.collect(SearchResultCollector(collector))
    }
}
