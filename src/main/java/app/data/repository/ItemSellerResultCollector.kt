/*
 * Forwards single seller responses as UI states: emit converts each ApiResponse with
 * toResultWrapper and ItemSellerMapper, then suspends until the downstream collector has taken the
 * result.
 */
package app.data.repository

import itemseller.ItemSeller
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.product.ItemSellerRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class ItemSellerResultCollector(
    private val downstream: FlowCollector<UiState<ItemSeller>>
) : FlowCollector<ApiResponse<ItemSellerRes>> {

    override suspend fun emit(value: ApiResponse<ItemSellerRes>) =
        downstream.emit(value.toResultWrapper(ItemSellerMapper))
}
