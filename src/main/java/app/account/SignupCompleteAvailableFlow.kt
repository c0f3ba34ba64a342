/*
 * Exposes a flow of signup-completion ApiResponses as a flow of UiState by collecting the source
 * through SignupCompleteAvailableCollector.
 */
package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.SignupCompleteAvailableRes
import shaker.bar.com.data.network.ApiResponse
import app.ui.state.UiState
import account.dto.SignupCompleteAvailable

class SignupCompleteAvailableFlow(
    private val source: Flow<ApiResponse<SignupCompleteAvailableRes>>
) : Flow<UiState<SignupCompleteAvailable>> {
    override suspend fun collect(collector: FlowCollector<UiState<SignupCompleteAvailable>>) {
        // Each call collects source anew with a fresh collector, so separate collections share no
        // state.
        source.collect(SignupCompleteAvailableCollector(collector))
    }
}
