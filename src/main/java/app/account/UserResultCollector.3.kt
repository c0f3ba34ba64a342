package app.account

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.user.User
import app.ui.state.UiState

class UserResultCollector(
    private val collector: FlowCollector<UiState<User>>,
) : FlowCollector<ApiResponse<UserRes>> {
    override suspend fun emit(value: ApiResponse<UserRes>) {
        // Uses UserResToUserMapper2, not UserResDomainMapper; both call mapToDomain on the same
        // UserRes.
        collector.emit(
            value.toResultWrapper(
                UserResToUserMapper2,
            ),
        )
    }
}
