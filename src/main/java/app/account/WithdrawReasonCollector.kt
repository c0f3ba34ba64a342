/*
 * Accepts ApiResponse<WithdrawReasonRes> values and forwards each one to a UiState<WithdrawReason>
 * collector after toResultWrapper converts it with WithdrawReasonDomainMapper. It keeps no state,
 * so each response yields one emitted state.
 */
package app.account

import account.dto.WithdrawReason
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.WithdrawReasonRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState

class WithdrawReasonCollector(
    private val collector: FlowCollector<UiState<WithdrawReason>>
) : FlowCollector<ApiResponse<WithdrawReasonRes>> {
    override suspend fun emit(value: ApiResponse<WithdrawReasonRes>) {
        collector.emit(
            value.toResultWrapper(
                WithdrawReasonDomainMapper
            )
        )
    }
}
