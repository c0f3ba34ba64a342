/*
 * Pages search results for a keyword, optionally limited to one seller, into the Paging library,
 * starting at page 1. Each loaded item is paired with the total result count, and the server's
 * next and previous values become the page keys. Failures and non-success results become
 * LoadResult.Error.
 */
package shaker.bar.com.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ItemService
import app.ui.state.Page as PagedResult
import qk.Resource
import qk.toResultWrapper
import shaker.bar.com.domain.model.product.Item

class SearchDataSource(
    private val itemService: ItemService,
    private val keyword: String,
    private val sellerId: Int?,
) : PagingSource<Int, Pair<Item, Int>>() {

    /**
     * Refresh always restarts from page 1, not from the page nearest the last anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<Item, Int>>): Int {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Item, Int>> {
        try {
            val page = params.key ?: 1
            val response = itemService.fetchSearch(
                keyword = keyword,
                page = page,
                pageSize = PAGE_SIZE,
                sellerId = sellerId
            ).toResultWrapper {
                // The wrapper maps the raw response into a PagedResult holding the count, next,
                // previous and domain items, which the when below unpacks.
                PagedResult(
                    it.count,
                    it.next,
                    it.previous,
                    it.results.map { it.mapToDomain() })
            }

            // The server's next and previous values are passed through unchanged as keys, so a
            // null from the server ends paging in that direction.
            return when (response) {
                is Resource.Success -> {
                    // Each item is paired with the total result count
                    LoadResult.Page(
                        data = response.data.results.map {
                            Pair(it, response.data.count)
                        },
                        prevKey = response.data.previous,
                        nextKey = response.data.next
                    )
                }

                is Resource.ApiError -> LoadResult.Error(Exception(response.message))
                is Resource.Loading -> LoadResult.Error(Exception("Loading"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    companion object {
        /**
         * Sent as pageSize on every search request.
         */
        const val PAGE_SIZE = 50
    }
}
