/*
 * Presents an upstream flow of duplicate-check API responses as a Flow<UiState<CheckDuplicate?>>.
 * Every collect call starts one upstream collection, with a fresh CheckDuplicateCollector wrapping
 * the caller's collector.
 */
package app.account

import account.dto.CheckDuplicate
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.account.CheckDuplicateRes
import shaker.bar.com.data.network.ApiResponse

class CheckDuplicateFlow2(
    private val upstream: Flow<ApiResponse<CheckDuplicateRes>>
) : Flow<UiState<CheckDuplicate?>> {
    override suspend fun collect(collector: FlowCollector<UiState<CheckDuplicate?>>) {
        upstream.collect(CheckDuplicateCollector(collector))
    }
}
