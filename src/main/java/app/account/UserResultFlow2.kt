/*
 * Presents an upstream flow of user API responses as a Flow<UiState<User?>>. Each collect call
 * collects the upstream once, routing every response through a new UserResultCollector around the
 * caller's collector.
 */
package app.account

import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.model.user.User

class UserResultFlow2(
    private val upstream: Flow<ApiResponse<UserRes>>
) : Flow<UiState<User?>> {
    override suspend fun collect(collector: FlowCollector<UiState<User?>>) {
        upstream.collect(UserResultCollector(collector))
    }
}
