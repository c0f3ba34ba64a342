/*
 * Presents a flow of ApiResponse<WithdrawReasonRes> as a flow of UiState<WithdrawReason>.
 * Collecting it routes every source item through a WithdrawReasonCollector, which emits one mapped
 * state per response.
 */
package app.account

import account.dto.WithdrawReason
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.WithdrawReasonRes
import shaker.bar.com.data.network.ApiResponse
import app.ui.state.UiState

/** Maps each withdraw reason response of [flow] to a [UiState]. */
class WithdrawReasonFlow(
    private val flow: Flow<ApiResponse<WithdrawReasonRes>>
) : Flow<UiState<WithdrawReason>> {
    /**
     * Each call starts a fresh collection of the source, so a cold source runs again for every
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<UiState<WithdrawReason>>) {
        flow.collect(
            WithdrawReasonCollector(
                collector = collector
            )
        )
    }
}
