/*
 * Adapts a flow of user ApiResponses into a flow of UiState of User, and each collect call
 * collects source through a fresh UserResultCollector wrapping the given collector.
 */
package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import app.ui.state.UiState
import shaker.bar.com.domain.model.user.User

/**
 * Flow that wraps UserResultCollector so that collection uses it.
 */
class UserResultFlow3(
    private val source: Flow<ApiResponse<UserRes>>
) : Flow<UiState<User>> {
    override suspend fun collect(collector: FlowCollector<UiState<User>>) {
        source.collect(UserResultCollector(collector))
    }
}
