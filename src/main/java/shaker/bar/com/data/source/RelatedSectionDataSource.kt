/*
 * Loads the items of a related section for the Paging library, in pages of 10 and optionally
 * narrowed by alcoholType. Each response item is mapped to a domain Item and paired with the
 * section mapped from that same response, so every row in a page carries the same section data.
 * Results pass through toResultWrapper and become a LoadResult.
 */
package shaker.bar.com.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import qk.Resource
import app.section.Section as ProductSection
import api.ItemService
import qk.toResultWrapper
import shaker.bar.com.domain.model.product.Item

class RelatedSectionDataSource(
    private val itemService: ItemService,
    private val alcoholType: String?,
) : PagingSource<Int, Pair<Item, ProductSection>>() {

    /**
     * Refresh always restarts from page 1, so the list reloads from its start.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<Item, ProductSection>>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Item, ProductSection>> {
        try {
            val page = params.key ?: 1
            val response = itemService.fetchRelatedSectionDetail(page, PAGE_SIZE, alcoholType)
            val successResponse = toResultWrapper(response) { relatedDataResponse ->
                relatedDataResponse.items.map { item ->
                    item.mapToDomain() to relatedDataResponse.mapToDomain()
                }
            }
            // Example: page 1 with 10 pairs yields nextKey 2, while 6 pairs give a null nextKey
            // and loading ends.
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
                    LoadResult.Error(Exception("Loading"))
                }
                is Resource.ApiError -> {
                    LoadResult.Error(Exception(successResponse.message))
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and reported as LoadResult.Error instead of being rethrown.
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
