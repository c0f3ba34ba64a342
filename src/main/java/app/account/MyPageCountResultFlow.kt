/*
 * Turns a flow of my-page count ApiResponses into a flow of UiState by routing the source through
 * MyPageCountResultCollector, and each collect call collects source anew.
 */
package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.MyPageCountRes
import shaker.bar.com.data.network.ApiResponse
import app.ui.state.UiState
import account.dto.MyPageCount

class MyPageCountResultFlow(
    private val source: Flow<ApiResponse<MyPageCountRes>>
) : Flow<UiState<MyPageCount>> {
    override suspend fun collect(collector: FlowCollector<UiState<MyPageCount>>) {
        source.collect(MyPageCountResultCollector(collector))
    }
}
