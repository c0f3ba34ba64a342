/*
 * Pages the items of one section, optionally filtered by alcohol type, and pairs each item with
 * the mapped section it came from. Paging only moves forward from page 1: no previous key is
 * given, and the next key depends on whether the page came back full. Failures become
 * LoadResult.Error.
 */
package shaker.bar.com.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.section.Section as ProductSection
import api.ItemService
import qk.Resource
import qk.toResultWrapper
import shaker.bar.com.domain.model.product.Item

class SectionDataSource(
    private val itemService: ItemService,
    private val sectionId: Int,
    private val alcoholType: String? = null
) : PagingSource<Int, Pair<Item, ProductSection>>() {
    /**
     * Refresh always starts over at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<Item, ProductSection>>): Int {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Item, ProductSection>> {
        try {
            val page = params.key ?: 1
            val response =
                itemService.fetchSectionDetail(
                    id = sectionId,
                    page = page,
                    pageSize = PAGE_SIZE,
                    alcoholType = alcoholType
                ).toResultWrapper {
                    // mapToDomain on the section is called once for each item, so every pair
                    // carries the section next to its item.
                    it.items.map { item -> Pair(item.mapToDomain(), it.mapToDomain()) }
                }

            // With PAGE_SIZE 10, a page of 10 items gives page + 1 as the next key, while 7 items
            // give null and stop loading. A last page of exactly 10 items causes one more request,
            // which comes back empty and ends paging.
            return when (response) {
                is Resource.Success -> {
                    // A full page means there may be more to load
                    LoadResult.Page(data = response.data,
                        prevKey = null,
                        nextKey = if (response.data.size == PAGE_SIZE) page + 1 else null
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
         * Also decides where the data ends in load, so if the server returns fewer items per page
         * than this, paging stops after page 1.
         */
        const val PAGE_SIZE = 10
    }
}
