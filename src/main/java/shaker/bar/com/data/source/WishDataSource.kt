/*
 * Loads the wish list page by page for the Paging library from the account service. Each load
 * requests one page of PAGE_SIZE items and maps the response into a page of domain items. It then
 * turns the Resource outcome into a LoadResult. Every item is paired with the total count reported
 * by the response.
 */
package shaker.bar.com.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.wish.Wish as WishItem
import app.ui.state.Page as PagedResult
import qk.Resource
import api.AccountService
import qk.toResultWrapper

class WishDataSource(private val accountService: AccountService) :
    PagingSource<Int, Pair<WishItem, Int>>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<WishItem, Int>> {
        return try {
            // A null key on the first load starts at page 1. The response's previous and next
            // values become the neighbouring keys, so a null next stops appending.
            val currentPage = params.key ?: 1
            val response = accountService.fetchWishList(page = currentPage, pageSize = PAGE_SIZE)
            val result =response.toResultWrapper { res->
                PagedResult(
                    res.count,
                    res.next,
                    res.previous,
                    results = res.results.map { it.mapToDomain() })
            }

            when(result) {
                is Resource.Success-> {
                    // For example, with count 25 and 10 results, this emits ten pairs that each
                    // carry 25.
                    LoadResult.Page(
                        data = result.data.results.map { Pair(it, result.data.count) },
                        prevKey = result.data.previous,
                        nextKey = result.data.next
                    )
                }
                is Resource.ApiError-> {
                    LoadResult.Error( Exception(result.message))
                }
                is Resource.Loading-> {
                    // Loading is not a finished result, so it is reported as an error page.
                    LoadResult.Error(Exception("Loading"))
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // Thrown exceptions, such as network failures, become an error result instead of
            // propagating to the pager.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Pair<WishItem, Int>>): Int {
        // A refresh always restarts from page 1, whatever position was last shown.
        return 1
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
