/*
 * Exposes the delete response flow as UiState<Unit>; collecting it collects the source, routing
 * every response through DeleteRenleRiaCollector.
 */
package app.data.repository

import app.ui.state.UiState
import shaker.bar.com.data.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteRenleRiaFlow(
    private val source: Flow<ApiResponse<Unit>>
): Flow<UiState<Unit>> {

    override suspend fun collect(collector: FlowCollector<UiState<Unit>>) {
        source.collect(DeleteRenleRiaCollector(collector))
    }
}
