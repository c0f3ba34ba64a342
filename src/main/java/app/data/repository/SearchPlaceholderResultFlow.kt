/*
 * Wraps a flow of search placeholder API responses as a flow of UI states holding domain
 * SearchPlaceholders.
 */
package app.data.repository

import shaker.bar.com.data.model.response.search.SearchPlaceHolderRes
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.domain.model.search.SearchPlaceholder

class SearchPlaceholderResultFlow(
    private val flow: Flow<ApiResponse<SearchPlaceHolderRes>>
) : Flow<UiState<SearchPlaceholder>> {
    override suspend fun collect(collector: FlowCollector<UiState<SearchPlaceholder>>) {
        // A fresh SearchPlaceholderResultCollector handles each collect call, and the wrapped flow
        // is collected again each time.
        flow.collect(SearchPlaceholderResultCollector(collector))
    }
}
