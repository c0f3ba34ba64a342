package app.account

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

/**
 * Bridges ApiResponse<Unit> to UiState<Unit?> using UnitResultIgnorer, with one
 * downstream emission per response.
 */
class MappedApiResultCollector(
    private val downstream: FlowCollector<UiState<Unit?>>
) : FlowCollector<ApiResponse<Unit>> {
    override suspend fun emit(value: ApiResponse<Unit>) {
        downstream.emit(value.toResultWrapper(UnitResultIgnorer))
    }
}
