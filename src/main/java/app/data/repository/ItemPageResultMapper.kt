/*
 * Copies count, next and previous from the response into a Page and maps each ItemRes with
 * mapToDomain in order.
 */
package app.data.repository

import shaker.bar.com.domain.model.product.Item
import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.ItemRes

internal object ItemPageResultMapper : Function1<BasePageRes<ItemRes>, Page<Item>> {
    override fun invoke(p1: BasePageRes<ItemRes>): Page<Item> {
        // An empty results list still yields a Page carrying the response's count and links, with
        // no items.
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
