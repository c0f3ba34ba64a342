/*
 * Turns a flow of single seller responses into a flow of UiState<ItemSeller>. Every collect
 * re-collects upstream through a fresh ItemSellerResultCollector wrapping the caller's collector.
 */
package app.data.repository

import itemseller.ItemSeller
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.product.ItemSellerRes
import shaker.bar.com.data.network.ApiResponse

class ItemSellerResultFlow(
    private val upstream: Flow<ApiResponse<ItemSellerRes>>
) : Flow<UiState<ItemSeller>> {

    override suspend fun collect(downstream: FlowCollector<UiState<ItemSeller>>) =
        upstream.collect(ItemSellerResultCollector(downstream))
}
