/*
 * Holds the map search screen's history, result and keyword in state flows. History and result
 * change only through the protected mutable flows that subclasses write, but the keyword flow is
 * public and writable. The result starts as Loading, and the history and keyword start empty.
 * Subclasses supply fetching, saving and deleting.
 */
package shaker.bar.com.presentation.view.search.map

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import map.SearchHistoryItem
import resource.Resource
import search.SearchResult
import shaker.bar.com.presentation.base.BaseViewModel

/** Shared state of the map search screen; the pickup and now maps keep their own history. */
abstract class SearchMapViewModel : BaseViewModel() {
    protected val searchHistoryFlow = MutableStateFlow<List<SearchHistoryItem>>(listOf())
    val searchHistories = searchHistoryFlow.asStateFlow()

    protected val stateFlow = MutableStateFlow<Resource<SearchResult>>(Resource.Loading)
    val searchResult = stateFlow.asStateFlow()

    val searchKeywordState = MutableStateFlow("")
    val searchKeyword = searchKeywordState.asStateFlow()

    abstract suspend fun getSearchHistory()

    abstract suspend fun fetchSearchResult(query: String)

    abstract suspend fun addSearchHistoryItem(item: SearchHistoryItem)

    abstract suspend fun deleteAllSearchHistory()

    abstract suspend fun deleteSearchHistory(position: Int)

    protected abstract suspend fun saveSearchHistory(searchHistories: MutableList<SearchHistoryItem>)
}
