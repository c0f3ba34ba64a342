/*
 * Exposes a user ApiResponse flow as a UiState flow, and each collect runs source through a new
 * UserResultCollectorThird, which converts with UserResDomainMapper.
 */
package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import app.ui.state.UiState
import shaker.bar.com.domain.model.user.User

class UserResultFlowThird(
    private val source: Flow<ApiResponse<UserRes>>
) : Flow<UiState<User>> {
    override suspend fun collect(collector: FlowCollector<UiState<User>>) {
        source.collect(UserResultCollectorThird(collector))
    }
}
