/*
 * Declares search-history and region-lookup operations. Keyword and store-product histories come
 * back as Flow<List<String>> and change one keyword at a time or all at once. Each map history is
 * a single String, saved and read whole. Only fetchRegionsAutoComplete returns a Resource, holding
 * a page of Region.
 */
package tl

import app.ui.state.Page as PagedResult
import kotlinx.coroutines.flow.Flow
import qk.Resource
import app.map.Region

interface SearchRepository {
    suspend fun addRecentlySearchKeyword(keyword: String)

    suspend fun deleteAllRecentlySearchKeyword()

    suspend fun deleteRecentlySearchKeyword(keyword: String)

    suspend fun fetchRecentStoreProductSearches(): Flow<List<String>>

    suspend fun fetchRecentlySearchKeyword(): Flow<List<String>>

    suspend fun fetchRegionsAutoComplete(query: String, limit: Int, page: Int): Flow<Resource<PagedResult<Region>>>

    suspend fun fetchSearchHistoryLocal(): Flow<String>

    suspend fun fetchSearchMapNowHistoryLocal(): Flow<String>

    suspend fun fetchSearchMapPickupHistoryLocal(): Flow<String>

    suspend fun removeAllRecentStoreProductSearches()

    suspend fun removeRecentStoreProductSearch(keyword: String)

    suspend fun saveRecentStoreProductSearch(keyword: String)

    suspend fun saveSearchMapNowHistoryLocal(history: String)

    suspend fun saveSearchMapPickupHistoryLocal(history: String)
}
