/*
 * Wraps a flow of single-section responses so that collectors receive UiState<Section>. Conversion
 * is handed to a SectionResultCollector created for each collect call.
 */
package app.data.repository

import app.section.Section
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.data.network.ApiResponse

class SectionResultFlow(
    private val upstream: Flow<ApiResponse<SectionRes>>
) : Flow<UiState<Section>> {

    override suspend fun collect(downstream: FlowCollector<UiState<Section>>) =
        upstream.collect(SectionResultCollector(downstream))
}
