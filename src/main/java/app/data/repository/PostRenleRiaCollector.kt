package app.data.repository

import app.ui.state.UiState
import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class PostRenleRiaCollector(
    private val collector: FlowCollector<UiState<RenleRia>>
): FlowCollector<ApiResponse<RenleRiaRes>> {

    /**
     * RenleRiaResMapper matches the single RenleRiaRes body, so collectors receive one domain
     * RenleRia per response.
     */
    override suspend fun emit(value: ApiResponse<RenleRiaRes>) {
        collector.emit(
            value.toResultWrapper(RenleRiaResMapper)
        )
    }
}
