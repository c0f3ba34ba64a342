/*
 * Adapts a collector of UiState<Page<Item>> to receive paged item responses. Each
 * ApiResponse<BasePageRes<ItemRes>> is turned into a UiState by toResultWrapper with
 * ItemPageResultMapper and emitted, one for one.
 */
package app.data.repository

import shaker.bar.com.domain.model.product.Item
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class ItemPageCollector constructor(
    private val collector: FlowCollector<UiState<Page<Item>>>
) : FlowCollector<ApiResponse<BasePageRes<ItemRes>>> {
    override suspend fun emit(value: ApiResponse<BasePageRes<ItemRes>>) {
        collector.emit(value.toResultWrapper(ItemPageResultMapper))
    }
}
