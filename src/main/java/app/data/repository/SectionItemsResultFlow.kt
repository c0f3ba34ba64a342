/*
 * Adapts a flow of section responses into UiState values that carry the section's items together
 * with the section. Each collect call collects upstream once, through a new
 * SectionItemsResultCollector.
 */
package app.data.repository

import app.section.Section
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.section.SectionRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.model.product.Item

class SectionItemsResultFlow(
    private val upstream: Flow<ApiResponse<SectionRes>>
) : Flow<UiState<Pair<List<Item>, Section>>> {

    override suspend fun collect(downstream: FlowCollector<UiState<Pair<List<Item>, Section>>>) =
        upstream.collect(SectionItemsResultCollector(downstream))
}
