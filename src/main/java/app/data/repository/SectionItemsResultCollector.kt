/*
 * Feeds section responses to a collector that expects items paired with their section. Each
 * response is converted by toResultWrapper using SectionWithItemsMapper, so the items list comes
 * first in the pair and the section second.
 */
package app.data.repository

import app.section.Section
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.product.Item

class SectionItemsResultCollector(
    private val downstream: FlowCollector<UiState<Pair<List<Item>, Section>>>
) : FlowCollector<ApiResponse<SectionRes>> {

    override suspend fun emit(value: ApiResponse<SectionRes>) =
        downstream.emit(value.toResultWrapper(SectionWithItemsMapper))
}
