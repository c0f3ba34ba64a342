/*
 * Converts each ApiResponse<UserRes> into a UiState<User?>. toResultWrapper uses UserResToUserAlt
 * to build the domain User, and the state is emitted to the downstream collector once per
 * response.
 */
package app.account

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.user.User

class UserFlowCollector(
    private val downstream: FlowCollector<UiState<User?>>
) : FlowCollector<ApiResponse<UserRes>> {
    override suspend fun emit(value: ApiResponse<UserRes>) {
        downstream.emit(value.toResultWrapper(UserResToUserAlt))
    }
}
