/*
 * Converts each duplicate-check API response into a UI state. toResultWrapper uses
 * CheckDuplicateResMapper to build the domain value, and the result is emitted to the downstream
 * collector, one output per response.
 */
package app.account

import account.dto.CheckDuplicate
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.CheckDuplicateRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class CheckDuplicateCollector(
    private val downstream: FlowCollector<UiState<CheckDuplicate?>>
) : FlowCollector<ApiResponse<CheckDuplicateRes>> {
    override suspend fun emit(value: ApiResponse<CheckDuplicateRes>) {
        // The mapper is passed as a function object, so no new lambda is allocated for each
        // response.
        downstream.emit(value.toResultWrapper(CheckDuplicateResMapper))
    }
}
