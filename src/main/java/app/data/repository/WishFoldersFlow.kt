/*
 * Backs getWishFolders: collecting it collects the source flow once, and every ApiResponse list it
 * emits reaches the caller as UiState via WishFoldersCollector.
 */
package app.data.repository

import app.ui.state.UiState
import app.wish.RenleRia
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WishFoldersFlow(
    private val source: Flow<ApiResponse<List<RenleRiaRes>>>
): Flow<UiState<List<RenleRia>>> {

    override suspend fun collect(collector: FlowCollector<UiState<List<RenleRia>>>) {
        source.collect(WishFoldersCollector(collector))
    }
}
