/*
 * Wraps a flow of paged item API responses so collectors receive UI states holding Pages of domain
 * items.
 */
package app.data.repository

import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.model.response.BasePageRes
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.model.product.Item

class ItemPageResultFlow(
    private val flow: Flow<ApiResponse<BasePageRes<ItemRes>>>
) : Flow<UiState<Page<Item>>> {
    override suspend fun collect(collector: FlowCollector<UiState<Page<Item>>>) {
        // Each collect call builds a fresh ItemPageResultCollector around the given collector and
        // collects the wrapped flow again.
        flow.collect(ItemPageResultCollector(collector))
    }
}
