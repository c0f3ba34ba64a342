package app.account

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState
import shaker.bar.com.domain.model.user.User

/**
 * Collector that maps ApiResponse<UserRes> to UiState<User> and forwards to downstream.
 */
class UserResultCollector(
    private val downstream: FlowCollector<UiState<User>>
) : FlowCollector<ApiResponse<UserRes>> {
    /**
     * Exactly one downstream emit per upstream value, in upstream order.
     */
    override suspend fun emit(value: ApiResponse<UserRes>) {
        // The mapper is a stateless object, so sharing it across emissions is fine.
        val mapped = value.toResultWrapper(UserResToUserDomainMapper)
        downstream.emit(mapped)
    }
}
