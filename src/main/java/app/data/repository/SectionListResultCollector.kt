/*
 * Converts each response holding a section list into a UI state through toResultWrapper with
 * SectionListMapper, then emits it to the downstream collector and waits for it.
 */
package app.data.repository

import app.section.Section
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class SectionListResultCollector(
    private val downstream: FlowCollector<UiState<List<Section>>>
) : FlowCollector<ApiResponse<List<SectionRes>>> {

    override suspend fun emit(value: ApiResponse<List<SectionRes>>) =
        downstream.emit(value.toResultWrapper(SectionListMapper))
}
