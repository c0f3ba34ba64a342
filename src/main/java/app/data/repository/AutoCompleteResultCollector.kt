/*
 * Bridges paged autocomplete API responses to UI state. Each response goes through toResultWrapper
 * with AutoCompletePageMapper, which gives a Page of search result items.
 */
package app.data.repository

import app.ui.state.Page
import search.SearchResultItem
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.search.AutoCompleteRes
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class AutoCompleteResultCollector(
    private val collector: FlowCollector<UiState<Page<SearchResultItem>>>
) : FlowCollector<ApiResponse<BasePageRes<AutoCompleteRes>>> {
    override suspend fun emit(value: ApiResponse<BasePageRes<AutoCompleteRes>>) {
        // There is one downstream emission per upstream response, and it happens in the upstream
        // collector's coroutine.
        collector.emit(value.toResultWrapper(block = AutoCompletePageMapper))
    }
}
