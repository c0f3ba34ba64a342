/*
 * Presents a flow of ApiResponse<FindIdRes> as a flow of UiState values. The mapping happens
 * lazily during collection, through a ResponseResultCollector.
 */
package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import app.ui.state.UiState
import shaker.bar.com.data.model.response.account.FindIdRes

/** Maps each response of [flow] to a [UiState]. */
class ResponseResultFlow(
    private val flow: Flow<ApiResponse<FindIdRes>>,
) : Flow<UiState<Any?>> {
    /**
     * Each collect call collects the source flow again, so a cold source repeats its work for
     * every collector.
     */
    override suspend fun collect(collector: FlowCollector<UiState<Any?>>) {
        flow.collect(
            ResponseResultCollector(
                collector = collector,
            ),
        )
    }
}
