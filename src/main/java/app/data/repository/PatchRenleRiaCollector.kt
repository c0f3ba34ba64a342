package app.data.repository

import app.ui.state.UiState
import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class PatchRenleRiaCollector(
    private val collector: FlowCollector<UiState<RenleRia>>
): FlowCollector<ApiResponse<RenleRiaRes>> {

    /**
     * The body is a single RenleRiaRes; RenleRiaMapper lets toResultWrapper turn it into a
     * domain RenleRia.
     */
    override suspend fun emit(value: ApiResponse<RenleRiaRes>) {
        collector.emit(
            value.toResultWrapper(RenleRiaMapper)
        )
    }
}
