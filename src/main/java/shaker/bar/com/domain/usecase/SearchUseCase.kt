/*
 * Exposes search operations as suspend calls that delegate to two repositories. History calls for
 * recently searched keywords and recent store-product searches go to the search repository, and
 * their results are returned unchanged. Autocomplete, placeholder and search queries go to the
 * product repository, and their responses are converted through the base class helpers. The class
 * keeps no state beyond the injected repositories and error handler, so callers need no particular
 * call order.
 */
package shaker.bar.com.domain.usecase

import domain.ErrorHandler
import tl.ProductRepository
import tl.SearchRepository
import shaker.bar.com.domain.usecase.support.BaseUseCase

class SearchUseCase(
    private val searchRepository: SearchRepository,
    private val productRepository: ProductRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {
    suspend fun deleteAllRecentlySearchKeyword() = searchRepository.deleteAllRecentlySearchKeyword()

    suspend fun deleteRecentlySearchKeyword(keyword: String) =
        searchRepository.deleteRecentlySearchKeyword(keyword)

    suspend fun fetchRecentlySearchKeyword() = searchRepository.fetchRecentlySearchKeyword()

    suspend fun addRecentlySearchKeyword(keyword: String) =
        searchRepository.addRecentlySearchKeyword(keyword)

    /**
     * Store-product search history has its own save, remove and clear repository methods, apart
     * from the recently searched keyword calls above.
     */
    suspend fun fetchRecentStoreProductSearches() = searchRepository.fetchRecentStoreProductSearches()
    suspend fun removeRecentStoreProductSearch(keyword: String) = searchRepository.removeRecentStoreProductSearch(keyword)
    suspend fun saveRecentStoreProductSearch(keyword: String) = searchRepository.saveRecentStoreProductSearch(keyword)
    suspend fun removeAllRecentStoreProductSearches() = searchRepository.removeAllRecentStoreProductSearches()
    suspend fun fetchAutoComplete(keyword: String, page: Int, sellerId: Int? = null) =
        productRepository.fetchAutoComplete(keyword, page, sellerId).toApiResult()

    suspend fun fetchSearchPlaceHolder() = productRepository.fetchSearchPlaceHolder().toApiResult()

    suspend fun fetchSearch(
        keyword: String,
        page: Int,
        pageSize: Int,
        sellerId: Int?,
    ) =
        productRepository.fetchSearch(keyword, page, pageSize, sellerId).toApiResult()

    /**
     * Unlike the paged overload, this one sends no page or page size. It converts the response
     * through toResult with the error handler instead of toApiResult.
     */
    suspend fun fetchSearch(
        keyword: String,
        sellerId: Int?
    ) =
        productRepository.fetchSearch(keyword, sellerId).toResult(errorHandler)
}
