/*
 * Turns a flow of posted-passport ApiResponse into Passport UiState: every collect runs the source
 * once through a new PassportPostCollector wrapping the caller's collector, keeping response
 * order.
 */
package app.data.repository

import account.dto.Passport
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.PassportRes
import shaker.bar.com.data.network.ApiResponse

class PassportPostFlow(
    private val source: Flow<ApiResponse<PassportRes>>
) : Flow<UiState<Passport>> {
    override suspend fun collect(collector: FlowCollector<UiState<Passport>>) {
        source.collect(PassportPostCollector(collector))
    }
}
