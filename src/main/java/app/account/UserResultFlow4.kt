/*
 * Presents a flow of ApiResponse<UserRes> as a flow of UiState<User>. Nothing runs until
 * collection, when the source is collected through a UserResultCollector built around the caller's
 * collector.
 */
package app.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.model.user.User
import app.ui.state.UiState

/** Maps each user response of [flow] to a [UiState]. */
class UserResultFlow4(
    private val flow: Flow<ApiResponse<UserRes>>,
) : Flow<UiState<User>> {
    /**
     * Every collector gets its own UserResultCollector and its own collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<UiState<User>>) {
        flow.collect(
            UserResultCollector(
                collector = collector,
            ),
        )
    }
}
