/*
 * Turns each section API response into UI state. It calls toResultWrapper with SectionItemsMapper
 * as the block, so successful data becomes a pair of domain items and the section itself.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.product.Item
import app.section.Section
import shaker.bar.com.data.model.response.section.SectionRes

class ApiResultCollector(
    private val collector: FlowCollector<UiState<Pair<List<Item>, Section>>>
) : FlowCollector<ApiResponse<SectionRes>> {
    override suspend fun emit(value: ApiResponse<SectionRes>) {
        // Exactly one state goes downstream for each response, in arrival order, because this emit
        // runs inside the upstream collect.
        collector.emit(value.toResultWrapper(block = SectionItemsMapper))
    }
}
