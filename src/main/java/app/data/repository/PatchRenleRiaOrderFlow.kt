/*
 * Presents the reorder response flow as UiState of a RenleRia list; collecting it collects the
 * source, and each response passes through PatchRenleRiaOrderCollector and its list mapper.
 */
package app.data.repository

import app.ui.state.UiState
import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PatchRenleRiaOrderFlow(
    private val source: Flow<ApiResponse<List<RenleRiaRes>>>
): Flow<UiState<List<RenleRia>>> {

    override suspend fun collect(collector: FlowCollector<UiState<List<RenleRia>>>) {
        source.collect(PatchRenleRiaOrderCollector(collector))
    }
}
