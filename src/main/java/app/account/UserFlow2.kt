/*
 * Presents an upstream flow of user API responses as a Flow<UiState<User?>>. Every collect call
 * collects the upstream once and wraps the caller's collector in a fresh UserFlowCollector.
 */
package app.account

import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.model.user.User

class UserFlow2(
    private val upstream: Flow<ApiResponse<UserRes>>
) : Flow<UiState<User?>> {
    override suspend fun collect(collector: FlowCollector<UiState<User?>>) {
        upstream.collect(UserFlowCollector(collector))
    }
}
