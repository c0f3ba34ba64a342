/*
 * Maps single-item API responses to UI state. Each response goes through toResultWrapper with
 * ItemMapper, so successful data becomes a domain Item.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.data.model.response.product.ItemRes

class ItemResultCollector(
    private val collector: FlowCollector<UiState<Item>>
) : FlowCollector<ApiResponse<ItemRes>> {
    override suspend fun emit(value: ApiResponse<ItemRes>) {
        // Exactly one state is emitted for each response.
        collector.emit(value.toResultWrapper(block = ItemMapper))
    }
}
