/*
 * Loads, in pages of 50 for the Paging library, the sellers offering one item, filtered by price
 * and gift flag and sorted by the ordering string. toResultWrapper wraps the service response into
 * a PagedResult, and its previous and next fields become the page keys. The outcome is then
 * translated into a LoadResult.
 */
package shaker.bar.com.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui.state.Page as PagedResult
import qk.Resource
import itemseller.ItemSeller
import api.ItemService
import qk.toResultWrapper

class ItemSellersDataSource(
    private val itemService: ItemService,
    private val itemId: Int,
    private val price: Int?,
    private val isGift: Boolean? = null,
    private val ordering: String
) : PagingSource<Int, ItemSeller>() {

    /**
     * Refresh always restarts from page 1, whatever position was last viewed.
     */
    override fun getRefreshKey(state: PagingState<Int, ItemSeller>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemSeller> {
        try {
            val page = params.key ?: 1
            val response = itemService.fetchItemSellers(
                page = page,
                pageSize = PAGE_SIZE,
                itemId = itemId,
                price = price,
                isGift = isGift,
                ordering = ordering
            )
            val successResponse = toResultWrapper(response) { costLimitsResponse ->
                PagedResult(
                    count = costLimitsResponse.count,
                    next = costLimitsResponse.next,
                    previous = costLimitsResponse.previous,
                    results = costLimitsResponse.results.map { it.mapToDomain() }
                )
            }
            // Unlike the size-based paging of the other sources, the keys come straight from the
            // server's previous and next values, so paging stops only when the server returns a
            // null next.
            return when (successResponse) {
                is Resource.Success -> {
                    LoadResult.Page(
                        data = successResponse.data.results,
                        prevKey = successResponse.data.previous,
                        nextKey = successResponse.data.next
                    )
                }
                is Resource.Loading -> {
                    LoadResult.Error(Exception("Loading"))
                }
                is Resource.ApiError -> {
                    LoadResult.Error(Exception(successResponse.message))
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, such as a network failure, is logged and returned as
            // LoadResult.Error instead of propagating to the pager.
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
