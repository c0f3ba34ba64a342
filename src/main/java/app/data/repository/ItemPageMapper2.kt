/*
 * Converts a paged item response into a Page<Item>, copying count and the next and previous links
 * unchanged and mapping each ItemRes result to an Item, keeping the original order.
 */
package app.data.repository

import app.ui.state.Page
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes

object ItemPageMapper: Function1<BasePageRes<ItemRes>, Page<Item>> {
    override fun invoke(basePageRes: BasePageRes<ItemRes>): Page<Item> {
        return Page(
            count = basePageRes.count,
            next = basePageRes.next,
            previous = basePageRes.previous,
            results = basePageRes.results.map {
                it.mapToDomain()
            }
        )
    }
}
