/*
 * Receives folder-list responses and forwards each to the wrapped UiState collector after
 * converting it with RenleRiaListMapper; WishFoldersFlow creates one per collection, so it holds
 * no state beyond that collector.
 */
package app.data.repository

import app.ui.state.UiState
import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import kotlinx.coroutines.flow.FlowCollector

class WishFoldersCollector(
    private val collector: FlowCollector<UiState<List<RenleRia>>>
): FlowCollector<ApiResponse<List<RenleRiaRes>>> {

    override suspend fun emit(value: ApiResponse<List<RenleRiaRes>>) {
        collector.emit(
            value.toResultWrapper(RenleRiaListMapper)
        )
    }
}
