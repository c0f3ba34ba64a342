/*
 * Adapts a Passport UiState collector to take raw ApiResponse values from a passport post, passing
 * each through toResultWrapper with PassportPostMapper and emitting one UiState per response.
 */
package app.data.repository

import account.dto.Passport
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.PassportRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class PassportPostCollector(
    private val collector: FlowCollector<UiState<Passport>>
) : FlowCollector<ApiResponse<PassportRes>> {
    override suspend fun emit(value: ApiResponse<PassportRes>) {
        collector.emit(value.toResultWrapper(PassportPostMapper))
    }
}
