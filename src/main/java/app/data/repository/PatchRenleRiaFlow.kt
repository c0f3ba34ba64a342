package app.data.repository

import app.ui.state.UiState
import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the patch request flow so the edited folder reaches collectors as a UiState of one
 * RenleRia.
 */
class PatchRenleRiaFlow(
    private val source: Flow<ApiResponse<RenleRiaRes>>
): Flow<UiState<RenleRia>> {

    override suspend fun collect(collector: FlowCollector<UiState<RenleRia>>) {
        source.collect(PatchRenleRiaCollector(collector))
    }
}
