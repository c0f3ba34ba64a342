/*
 * Loads the items of one product group page by page for the Paging library. Each load asks either
 * the top-group endpoint or the plain group endpoint, depending on isTopGroup. The response goes
 * through toResultWrapper, its items are mapped to domain objects, and the outcome becomes a
 * LoadResult. Page numbering starts at 1.
 */
package shaker.bar.com.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import qk.Resource
import api.ItemService
import qk.toResultWrapper
import shaker.bar.com.domain.model.product.Item

class GroupDataSource(
    private val itemService: ItemService,
    private val groupId: Int,
    private val isTopGroup: Boolean
) : PagingSource<Int, Item>() {

    /**
     * Refresh always restarts from page 1 rather than near the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, Item>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        try {
            val page = params.key ?: 1
            val response = if (isTopGroup) {
                itemService.getItemTopProductGroup(groupId, page = page, pageSize = PAGE_SIZE)
            } else {
                itemService.getItemGroup(groupId, page = page, pageSize = PAGE_SIZE)
            }
            val successResponse = toResultWrapper(response) { itemResponse ->
                itemResponse.items.map { it.mapToDomain() }
            }
            // Example: page 2 returning 10 items gives nextKey 3, while 4 items give null and
            // paging stops. When the total is an exact multiple of 10, one extra request returns
            // an empty page.
            return when (successResponse) {
                is Resource.Success -> {
                    // A full page means there may be more to load
                    LoadResult.Page(
                        data = successResponse.data,
                        prevKey = null,
                        nextKey = if (successResponse.data.size != PAGE_SIZE) null else page + 1
                    )
                }
                is Resource.Loading -> {
                    // Loading and ApiError both surface as LoadResult.Error, so the paging UI
                    // shows an error state for either.
                    LoadResult.Error(Exception("Loading"))
                }
                is Resource.ApiError -> {
                    LoadResult.Error(Exception(successResponse.message))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
