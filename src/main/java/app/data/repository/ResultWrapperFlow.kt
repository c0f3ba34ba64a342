/*
 * Turns a flow of paged item responses into a flow of UiState<Page<Item>>. Each collect call
 * starts its own collection of the source and wraps the caller's collector in a new
 * ResultWrapperCollector.
 */
package app.data.repository

import app.ui.state.Page
import app.ui.state.UiState
import shaker.bar.com.domain.model.product.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.network.ApiResponse

class ResultWrapperFlow constructor(
    private val source: Flow<ApiResponse<BasePageRes<ItemRes>>>
) : Flow<UiState<Page<Item>>> {
    override suspend fun collect(collector: FlowCollector<UiState<Page<Item>>>) {
        source.collect(ResultWrapperCollector(collector))
    }
}
