/*
 * Mirrors the map-now search use case but calls the pickup variants of each repository method. The
 * local history and the saved history are kept through the search repository, and keyword results
 * come from the legacy repository, both read as flows of UseCaseResult.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import search.SearchResult
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.LegacyRepository
import tl.SearchRepository
import domain.ErrorHandler

class SearchMapPickupUseCase constructor(
    private val searchRepository: SearchRepository,
    private val legacyRepository: LegacyRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    suspend fun fetchSearchHistoryLocal(): Flow<UseCaseResult<String>> {
        return searchRepository.fetchSearchMapPickupHistoryLocal().toResult(errorHandler)
    }

    /**
     * Only the errorHandler-free toApiResult conversion applies here, not the history conversion.
     */
    suspend fun fetchSearchResult(searchKeyword: String): Flow<UseCaseResult<SearchResult>> {
        return legacyRepository.fetchSearchMapPickupResult(searchKeyword).toApiResult()
    }

    /**
     * The call is awaited directly and its outcome is not wrapped in a UseCaseResult.
     */
    suspend fun saveSearchHistoryLocal(history: String) {
        searchRepository.saveSearchMapPickupHistoryLocal(history)
    }
}
