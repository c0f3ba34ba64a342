package app.data.repository

import app.ui.state.UiState
import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostRenleRiaFlow(
    private val source: Flow<ApiResponse<RenleRiaRes>>
): Flow<UiState<RenleRia>> {

    /**
     * Source must emit the posted folder as one RenleRiaRes; each response becomes one UiState.
     */
    override suspend fun collect(
        collector: FlowCollector<UiState<RenleRia>>
    ) {
        source.collect(PostRenleRiaCollector(collector))
    }
}
