/*
 * Exposes a flow of paged autocomplete API responses as a flow of UI states holding Pages of
 * search result items.
 */
package app.data.repository

import app.ui.state.Page
import search.SearchResultItem
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.search.AutoCompleteRes
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse

class AutoCompleteResultFlow(
    private val flow: Flow<ApiResponse<BasePageRes<AutoCompleteRes>>>
) : Flow<UiState<Page<SearchResultItem>>> {
    override suspend fun collect(collector: FlowCollector<UiState<Page<SearchResultItem>>>) {
        // A new AutoCompleteResultCollector wraps each downstream collector, and every collect
        // call runs the source flow again.
        flow.collect(AutoCompleteResultCollector(collector))
    }
}
