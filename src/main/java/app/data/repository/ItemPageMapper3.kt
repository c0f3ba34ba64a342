/*
 * Builds a Page<Item> from a BasePageRes<ItemRes>, passing count, next and previous through
 * unchanged and mapping each result with mapToDomain.
 */
package app.data.repository

import shaker.bar.com.domain.model.product.Item
import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes

internal object ItemPageMapper3 : Function1<BasePageRes<ItemRes>, Page<Item>> {
    override fun invoke(p1: BasePageRes<ItemRes>): Page<Item> {
        // For example, count 25 with 10 results gives a Page with count 25 and 10 Items in the
        // same order.
        return Page(
            p1.count,
            p1.next,
            p1.previous,
            p1.results.map {
                it.mapToDomain()
            }
        )
    }
}
