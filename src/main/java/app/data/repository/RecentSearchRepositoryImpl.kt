/*
 * Backs the recent-search interface with two local stores and one remote service: keyword history
 * goes to one store, store and product searches go to the other, and region autocomplete goes to
 * the network. Local methods pass each argument on unchanged, so how duplicate or empty keywords
 * are handled depends on the stores.
 */
package app.data.repository

import app.api.RegionApi
import app.api2.RecentSearchApi
import app.prefs.RecentSearchesRepository
import app.prefs.SearchHistoryRepository
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.network.toResultWrapper

class RecentSearchRepositoryImpl(
    private val recentStoreProductSearchesLocalDataSource: RecentSearchesRepository,
    private val recentlySearchKeywordDataSource: SearchHistoryRepository,
    private val searchService: RegionApi
) : RecentSearchApi {
    override suspend fun addRecentlySearchKeyword(keyword: String) {
        recentlySearchKeywordDataSource.add(keyword)
    }

    override suspend fun deleteAllRecentlySearchKeyword() {
        recentlySearchKeywordDataSource.deleteAll()
    }

    override suspend fun deleteRecentlySearchKeyword(keyword: String) {
        recentlySearchKeywordDataSource.delete(keyword)
    }

    /**
     * The store's flow is returned as is: the suspend call only obtains it, and the values arrive
     * as the caller collects it.
     */
    override suspend fun fetchRecentStoreProductSearches(): Flow<List<String>> {
        return recentStoreProductSearchesLocalDataSource.fetch()
    }

    override suspend fun fetchRecentlySearchKeyword(): Flow<List<String>> {
        return recentlySearchKeywordDataSource.fetch()
    }

    /**
     * The request sits in a cold flow, so nothing is sent until the flow is collected, and each
     * new collector sends it again; the page response goes through toResultWrapper with
     * RegionPageMapper before retryAndCatch is applied.
     */
    override suspend fun getRegionsAutoComplete(keyword: String, page: Int, pageSize: Int) =
        flow {
            emit(searchService.getRegionsAutoComplete(keyword, page, pageSize))
        }
            .map { it.toResultWrapper(RegionPageMapper) }
            .retryAndCatch()

    override suspend fun removeAllRecentStoreProductSearches() {
        recentStoreProductSearchesLocalDataSource.removeAll()
    }

    override suspend fun removeRecentStoreProductSearch(keyword: String) {
        recentStoreProductSearchesLocalDataSource.remove(keyword)
    }

    override suspend fun saveRecentStoreProductSearch(keyword: String) {
        recentStoreProductSearchesLocalDataSource.save(keyword)
    }
}
