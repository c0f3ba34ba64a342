/*
 * Presents a flow of single-item API responses as a flow of UI states holding domain Items.
 */
package app.data.repository

import shaker.bar.com.data.model.response.product.ItemRes
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.model.product.Item

class ItemResultFlow(
    private val flow: Flow<ApiResponse<ItemRes>>
) : Flow<UiState<Item>> {
    override suspend fun collect(collector: FlowCollector<UiState<Item>>) {
        // Each collection re-runs the wrapped flow through a new ItemResultCollector.
        flow.collect(ItemResultCollector(collector))
    }
}
