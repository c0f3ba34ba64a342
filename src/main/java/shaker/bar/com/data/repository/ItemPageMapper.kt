/*
 * Turns one page of item responses into the UI paged result, copying the count and the next and
 * previous links unchanged and converting each item with mapToDomain.
 */
package shaker.bar.com.data.repository

import app.ui.state.Page as PagedResult
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.domain.model.product.Item

internal object ItemPageMapper : Function1<BasePageRes<ItemRes>, PagedResult<Item>> {
    override fun invoke(page: BasePageRes<ItemRes>): PagedResult<Item> {
        // Items keep their order, and an empty page gives an empty list.
        return PagedResult(
            count = page.count,
            next = page.next,
            previous = page.previous,
            results = page.results.map { it.mapToDomain() }
        )
    }
}
