package app.data.repository

import app.ui.state.UiState
import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class PatchRenleRiaOrderCollector(
    private val collector: FlowCollector<UiState<List<RenleRia>>>
): FlowCollector<ApiResponse<List<RenleRiaRes>>> {

    /**
     * RenleRiaResListMapper keeps the response order, so collectors see the folders in the order
     * the server returned.
     */
    override suspend fun emit(value: ApiResponse<List<RenleRiaRes>>) {
        collector.emit(
            value.toResultWrapper(RenleRiaResListMapper)
        )
    }
}
