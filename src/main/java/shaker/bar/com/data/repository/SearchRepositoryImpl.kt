/*
 * Routes search data to four backends: typed keywords to one history data source, store-product
 * searches to a local data source, map search histories to string preferences through
 * DataStoreManager, and region autocomplete to the remote SearchService. The class keeps no state
 * beyond these injected collaborators, and each method forwards to exactly one of them, so calls
 * need no set order. Only the region lookup uses the network, and it and the preference reads run
 * on Dispatchers.IO through flowOn.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.prefs.UserPreferenceKeys as PreferenceKeys
import app.ui.state.Page as PagedResult
import shaker.bar.com.data.local.DataStoreManager
import shaker.bar.com.data.local.RecentStoreProductSearchesLocalDataSource
import app.prefs.SearchHistoryRepository as RecentlySearchKeywordDataSource
import qk.toResultWrapper
import api.SearchService
import tl.SearchRepository

/**
 * The repository search.
 */
class SearchRepositoryImpl(
    private val dataStoreManager: DataStoreManager,
    private val recentStoreProductSearchesLocalDataSource: RecentStoreProductSearchesLocalDataSource,
    private val recentlySearchKeywordDataSource: RecentlySearchKeywordDataSource,
    private val searchService: SearchService,
) : SearchRepository {


    override suspend fun addRecentlySearchKeyword(keyword: String) {
        recentlySearchKeywordDataSource.add(keyword)
    }

    override suspend fun deleteAllRecentlySearchKeyword() {
        recentlySearchKeywordDataSource.deleteAll()
    }

    override suspend fun deleteRecentlySearchKeyword(keyword: String) {
        recentlySearchKeywordDataSource.delete(keyword)
    }

    override suspend fun fetchRecentStoreProductSearches() =
        recentStoreProductSearchesLocalDataSource.fetch()

    override suspend fun fetchRecentlySearchKeyword() =
        recentlySearchKeywordDataSource.fetch()

    override suspend fun fetchRegionsAutoComplete(
        query: String,
        limit: Int,
        page: Int
    ) = flow {
        // The flow is cold, so this request is sent only when the flow is collected and is sent
        // again on each new collection, with query, limit and page passed through unchanged.
        val response = searchService.fetchRegionsAutoComplete(query, limit, page)
        emit(response.toResultWrapper {
            // count, next and previous are copied as received, and each region in results is
            // converted with mapToDomain, keeping the server's order.
            PagedResult(it.count, it.next, it.previous, it.results.map { region -> region.mapToDomain() })
        })
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchSearchHistoryLocal(): Flow<String> {
        // Reads the general search history key with an empty-string default, and flowOn moves the
        // upstream preference read onto the IO dispatcher.
        return dataStoreManager.getStringOrDefault(PreferenceKeys.SEARCH_HISTORY, "")
            .flowOn(Dispatchers.IO)
    }

    override suspend fun fetchSearchMapNowHistoryLocal(): Flow<String> {
        return dataStoreManager.getStringOrDefault(PreferenceKeys.SEARCH_MAP_NOW_HISTORY, "")
            .flowOn(Dispatchers.IO)
    }

    override suspend fun fetchSearchMapPickupHistoryLocal(): Flow<String> {
        return dataStoreManager.getStringOrDefault(PreferenceKeys.SEARCH_MAP_PICKUP_HISTORY, "")
            .flowOn(Dispatchers.IO)
    }

    override suspend fun removeAllRecentStoreProductSearches() =
        recentStoreProductSearchesLocalDataSource.removeAll()

    override suspend fun removeRecentStoreProductSearch(keyword: String) =
        recentStoreProductSearchesLocalDataSource.remove(keyword)

    override suspend fun saveRecentStoreProductSearch(keyword: String) =
        recentStoreProductSearchesLocalDataSource.save(keyword)


    /**
     * Writes the key that fetchSearchMapNowHistoryLocal reads, so the two methods share one stored
     * string; the pickup pair below uses its own key in the same way.
     */
    override suspend fun saveSearchMapNowHistoryLocal(history: String) {
        dataStoreManager.setString(PreferenceKeys.SEARCH_MAP_NOW_HISTORY, history)
    }

    override suspend fun saveSearchMapPickupHistoryLocal(history: String) {
        dataStoreManager.setString(PreferenceKeys.SEARCH_MAP_PICKUP_HISTORY, history)
    }
}
