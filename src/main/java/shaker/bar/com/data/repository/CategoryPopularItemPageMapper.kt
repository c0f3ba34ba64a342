/*
 * Converts a paged ItemRes response for category popular items into a PagedResult of Item.
 */
package shaker.bar.com.data.repository

import app.ui.state.Page as PagedResult
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.domain.model.product.Item

internal object CategoryPopularItemPageMapper : (BasePageRes<ItemRes>) -> PagedResult<Item> {
    override operator fun invoke(it: BasePageRes<ItemRes>): PagedResult<Item> {
        return with(it) {
            // count, next and previous are copied unchanged, and only results is converted, item
            // by item in order, so an empty results list gives a page with an empty list.
            PagedResult(
                count,
                next,
                previous,
                results.map { it.mapToDomain() }
            )
        }
    }
}
