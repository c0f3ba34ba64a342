/*
 * Exposes a flow of paged item responses as a flow of UiState<Page<Item>>. Each collect call
 * collects the source anew through its own ItemPageCollector, so several collectors do not share
 * one wrapper.
 */
package app.data.repository

import shaker.bar.com.domain.model.product.Item
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.network.ApiResponse

class ItemPageFlow2 constructor(
    private val source: Flow<ApiResponse<BasePageRes<ItemRes>>>
) : Flow<UiState<Page<Item>>> {
    override suspend fun collect(collector: FlowCollector<UiState<Page<Item>>>) {
        source.collect(ItemPageCollector(collector))
    }
}
