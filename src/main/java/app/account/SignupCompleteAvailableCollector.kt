/*
 * Converts each ApiResponse about whether signup can be completed into a UiState and forwards it
 * to the wrapped downstream collector.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.SignupCompleteAvailableRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState
import account.dto.SignupCompleteAvailable

class SignupCompleteAvailableCollector(
    private val downstream: FlowCollector<UiState<SignupCompleteAvailable>>
) : FlowCollector<ApiResponse<SignupCompleteAvailableRes>> {
    override suspend fun emit(value: ApiResponse<SignupCompleteAvailableRes>) {
        // toResultWrapper is given SignupCompleteAvailableMapper, which turns the response model
        // into the SignupCompleteAvailable domain type.
        downstream.emit(
            value.toResultWrapper(SignupCompleteAvailableMapper)
        )
    }
}
