/*
 * Adapts search placeholder API responses into UI state. Each response goes through
 * toResultWrapper with SearchPlaceholderMapper, so successful data becomes a domain
 * SearchPlaceholder.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.data.model.response.search.SearchPlaceHolderRes
import shaker.bar.com.domain.model.search.SearchPlaceholder

class SearchPlaceholderResultCollector(
    private val collector: FlowCollector<UiState<SearchPlaceholder>>
) : FlowCollector<ApiResponse<SearchPlaceHolderRes>> {
    override suspend fun emit(value: ApiResponse<SearchPlaceHolderRes>) {
        // Emits one state per response, in the order the responses arrive.
        collector.emit(value.toResultWrapper(block = SearchPlaceholderMapper))
    }
}
