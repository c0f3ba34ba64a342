/*
 * Sits between a flow of paged seller responses and a UI-state collector. Every response received
 * by emit is converted with toResultWrapper using ItemSellerPageMapper, then forwarded downstream
 * before emit returns.
 */
package app.data.repository

import itemseller.ItemSeller
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemSellerRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class ItemSellerPageResultCollector(
    private val downstream: FlowCollector<UiState<Page<ItemSeller>>>
) : FlowCollector<ApiResponse<BasePageRes<ItemSellerRes>>> {

    override suspend fun emit(value: ApiResponse<BasePageRes<ItemSellerRes>>) =
        downstream.emit(value.toResultWrapper(ItemSellerPageMapper))
}
