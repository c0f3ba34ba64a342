/*
 * Lets ApiResponse<FindIdRes> items feed a UiState collector. It converts each response with
 * toResultWrapper and FindIdMapper and emits exactly one state per response it receives.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState
import app.account.AccountRepository.FindIdMapper
import shaker.bar.com.data.model.response.account.FindIdRes

class ResponseResultCollector(
    private val collector: FlowCollector<UiState<Any?>>,
) : FlowCollector<ApiResponse<FindIdRes>> {
    override suspend fun emit(value: ApiResponse<FindIdRes>) {
        collector.emit(
            value.toResultWrapper(
                FindIdMapper,
            ),
        )
    }
}
