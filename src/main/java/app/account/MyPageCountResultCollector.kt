/*
 * Converts each raw my-page count ApiResponse into a UiState and hands it to the wrapped
 * downstream collector.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.MyPageCountRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState
import account.dto.MyPageCount

class MyPageCountResultCollector(
    private val downstream: FlowCollector<UiState<MyPageCount>>
) : FlowCollector<ApiResponse<MyPageCountRes>> {
    override suspend fun emit(value: ApiResponse<MyPageCountRes>) {
        // Upstream emission suspends until downstream finishes with each value, since nothing
        // buffers in between.
        downstream.emit(value.toResultWrapper(MyPageCountResToDomainMapper))
    }
}
