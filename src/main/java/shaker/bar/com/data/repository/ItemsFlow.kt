/*
 * Builds a cold flow that runs only when collected: it parses a free-form filter string, takes out
 * the sold-out flag, calls the item service once and emits a single wrapped page of items, mapped
 * by ItemPageMapper.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.ItemService
import app.ui.state.Page as PagedResult
import qk.Resource
import qk.toResultWrapper
import shaker.bar.com.domain.model.product.Item

internal fun fetchItemsFlow(
    query: String,
    itemService: ItemService,
    page: Int,
    pageSize: Int,
    sort: String,
    category: Int?,
    lat: Int?,
    long: Int?,
    maxPrice: Int?,
    minPrice: Int?,
    retailerId: Int?
): Flow<Resource<PagedResult<Item>>> = flow {
    // Extra filters arrive as "key=value" pairs joined by '&'; malformed pairs are skipped
    val extraQuery = try {
        // For example, "a=1&include_sold_out=1&bad" gives {a=1, include_sold_out=1}. "bad" and
        // "x=y=z" do not split into exactly two parts, so they are dropped, and a repeated key
        // keeps its last value.
        query.split("&")
            .map { it.split("=") }
            .filter { it.size == 2 }
            .associate { it[0] to it[1] }
    } catch (e: Exception) {
        emptyMap<String, String>()
    }
    val editableQuery = extraQuery as HashMap<String, String>
    // include_sold_out is sent as its own parameter, not as part of the extra filters
    val includeSoldOut = when {
        extraQuery["include_sold_out"] != null -> {
            // editableQuery is the same map as extraQuery, so removing the flag here also keeps it
            // out of extraQuery; its value must parse as an integer.
            editableQuery.remove("include_sold_out")?.toInt() ?: 0
        }

        else -> 0
    }

    emit(
        toResultWrapper(
            itemService.fetchItems(
                page = page,
                pageSize = pageSize,
                sort = sort,
                category = category,
                lat = lat,
                long = long,
                maxPrice = maxPrice,
                minPrice = minPrice,
                retailerId = retailerId,
                extraQuery = extraQuery,
                includeSoldOut = includeSoldOut
            ),
            ItemPageMapper
        )
    )
}
