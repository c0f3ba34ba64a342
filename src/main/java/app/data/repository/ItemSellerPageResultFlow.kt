/*
 * Exposes a flow of paged seller responses as a flow of UiState pages. Each collect call builds a
 * new ItemSellerPageResultCollector around the caller's collector and collects upstream through
 * it, so no collector state is shared between collections.
 */
package app.data.repository

import itemseller.ItemSeller
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemSellerRes
import shaker.bar.com.data.network.ApiResponse

class ItemSellerPageResultFlow(
    private val upstream: Flow<ApiResponse<BasePageRes<ItemSellerRes>>>
) : Flow<UiState<Page<ItemSeller>>> {

    override suspend fun collect(downstream: FlowCollector<UiState<Page<ItemSeller>>>) =
        upstream.collect(ItemSellerPageResultCollector(downstream))
}
