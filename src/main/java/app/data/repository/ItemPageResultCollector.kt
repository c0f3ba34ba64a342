/*
 * Adapts paged item API responses into UI state. Each response goes through toResultWrapper with
 * ItemPageResponseMapper, which converts successful data into a Page of domain items.
 */
package app.data.repository

import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes

class ItemPageResultCollector(
    private val collector: FlowCollector<UiState<Page<Item>>>
) : FlowCollector<ApiResponse<BasePageRes<ItemRes>>> {
    override suspend fun emit(value: ApiResponse<BasePageRes<ItemRes>>) {
        // Emission is one-to-one and in order: each upstream response yields exactly one
        // downstream state.
        collector.emit(value.toResultWrapper(block = ItemPageResponseMapper))
    }
}
