/*
 * Handles single-section responses: each ApiResponse that reaches emit goes through
 * toResultWrapper with SectionMapper, and the resulting UiState<Section> is emitted to the
 * downstream collector.
 */
package app.data.repository

import app.section.Section
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class SectionResultCollector(
    private val downstream: FlowCollector<UiState<Section>>
) : FlowCollector<ApiResponse<SectionRes>> {

    override suspend fun emit(value: ApiResponse<SectionRes>) =
        downstream.emit(value.toResultWrapper(SectionMapper))
}
