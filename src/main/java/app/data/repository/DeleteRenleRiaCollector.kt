/*
 * Adapts a collector of UiState<Unit> to receive delete responses, converting each
 * ApiResponse<Unit> with UnitResultMapper before forwarding it.
 */
package app.data.repository

import app.ui.state.UiState
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class DeleteRenleRiaCollector(
    private val collector: FlowCollector<UiState<Unit>>
): FlowCollector<ApiResponse<Unit>> {

    override suspend fun emit(value: ApiResponse<Unit>) {
        collector.emit(
            value.toResultWrapper(UnitResultMapper)
        )
    }
}
