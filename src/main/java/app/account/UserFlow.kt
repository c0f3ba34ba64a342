/*
 * Maps a flow of user API responses into a flow of User results. UserResultEmitter sits between
 * the upstream and the caller's collector, converting each response with toResultWrapper and
 * UserMapper before emitting it.
 */
package app.account

import app.ui.state.ResultWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.user.User

class UserFlow(
    private val flow: Flow<ApiResponse<UserRes>>
) : Flow<ResultWrapper<User>> {

    override suspend fun collect(collector: FlowCollector<ResultWrapper<User>>) {
        flow.collect(UserResultEmitter(collector))
    }

    class UserResultEmitter(
        private val collector: FlowCollector<ResultWrapper<User>>
    ) : FlowCollector<ApiResponse<UserRes>> {
        override suspend fun emit(value: ApiResponse<UserRes>) {
            // Suspends until the downstream collector accepts the value.
            collector.emit(value.toResultWrapper(UserMapper))
        }
    }
}
