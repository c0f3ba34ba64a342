/*
 * Presents an upstream flow of Unit API responses as a Flow<UiState<Unit?>>. Each collection goes
 * through a new MappedApiResultCollector.
 */
package app.account

import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse

class MappedApiResultFlow(
    private val upstream: Flow<ApiResponse<Unit>>
) : Flow<UiState<Unit?>> {
    override suspend fun collect(collector: FlowCollector<UiState<Unit?>>) {
        upstream.collect(MappedApiResultCollector(collector))
    }
}
