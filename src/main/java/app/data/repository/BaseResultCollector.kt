/*
 * Adapts a stream of API responses holding seller-count lists into UI states: each response goes
 * through toResultWrapper with ItemSellerCountMapper, and the result is emitted downstream.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.data.model.response.product.ItemSellerCountRes

class BaseResultCollector(
    private val downstream: FlowCollector<UiState<*>>
) : FlowCollector<ApiResponse<List<ItemSellerCountRes>>> {

    override suspend fun emit(value: ApiResponse<List<ItemSellerCountRes>>) =
        downstream.emit(value.toResultWrapper(ItemSellerCountMapper))
}
