/*
 * Lets a collector of UiState<Page<Item>> accept ApiResponse<BasePageRes<ItemRes>>. Each response
 * goes through toResultWrapper with ItemPageMapper3, which builds the Page from count, next,
 * previous and mapped results, and is then forwarded.
 */
package app.data.repository

import app.ui.state.Page
import app.ui.state.UiState
import shaker.bar.com.domain.model.product.Item
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class ResultWrapperCollector constructor(
    private val collector: FlowCollector<UiState<Page<Item>>>
) : FlowCollector<ApiResponse<BasePageRes<ItemRes>>> {
    override suspend fun emit(value: ApiResponse<BasePageRes<ItemRes>>) {
        collector.emit(value.toResultWrapper(ItemPageMapper3))
    }
}
