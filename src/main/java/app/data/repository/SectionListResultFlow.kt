/*
 * Presents a flow of section-list responses as a flow of UiState<List<Section>>. Each collect
 * wraps the caller's collector in a new SectionListResultCollector and collects upstream.
 */
package app.data.repository

import app.section.Section
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.data.network.ApiResponse

class SectionListResultFlow(
    private val upstream: Flow<ApiResponse<List<SectionRes>>>
) : Flow<UiState<List<Section>>> {

    override suspend fun collect(downstream: FlowCollector<UiState<List<Section>>>) =
        upstream.collect(SectionListResultCollector(downstream))
}
