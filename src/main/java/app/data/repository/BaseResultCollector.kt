package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class BaseResultCollector(
    private val downstream: FlowCollector<UiState<*>>
) : FlowCollector<ApiResponse<*>> {

    /**
     * Every response, whatever its payload type, is passed to ItemSellerCountMapper.
     */
    override suspend fun emit(value: ApiResponse<*>) =
        downstream.emit(value.toResultWrapper(ItemSellerCountMapper))
}
