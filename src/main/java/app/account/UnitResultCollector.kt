/*
 * Converts each Unit API response into a UI state. toResultWrapper with the no-op UnitMapper
 * builds the state, which is emitted downstream once.
 */
package app.account

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class UnitResultCollector(
    private val downstream: FlowCollector<UiState<Unit?>>
) : FlowCollector<ApiResponse<Unit>> {
    override suspend fun emit(value: ApiResponse<Unit>) {
        downstream.emit(value.toResultWrapper(UnitMapper))
    }
}
