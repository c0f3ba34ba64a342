/*
 * Wraps a flow of section API responses as a flow of UI states. Collecting it collects the wrapped
 * flow through an ApiResultCollector.
 */
package app.data.repository

import shaker.bar.com.data.model.response.section.SectionRes
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.model.product.Item
import app.section.Section

class ApiResultFlow3(
    private val flow: Flow<ApiResponse<SectionRes>>
) : Flow<UiState<Pair<List<Item>, Section>>> {
    override suspend fun collect(collector: FlowCollector<UiState<Pair<List<Item>, Section>>>) {
        // Every call collects the wrapped flow again, so a second collector triggers a second
        // upstream run.
        flow.collect(ApiResultCollector(collector))
    }
}
