/*
 * Turns every user ApiResponse it receives into a UiState of User before passing it downstream.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState
import shaker.bar.com.domain.model.user.User

class UserResultCollectorSecond(
    private val downstream: FlowCollector<UiState<User>>
) : FlowCollector<ApiResponse<UserRes>> {
    override suspend fun emit(value: ApiResponse<UserRes>) {
        // UserResToUserTransformer supplies the conversion, returning whatever UserRes.mapToDomain
        // produces.
        downstream.emit(value.toResultWrapper(UserResToUserTransformer))
    }
}
