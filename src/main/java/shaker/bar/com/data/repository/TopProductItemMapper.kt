/*
 * Turns a single item response into a domain item by calling the response's mapToDomain.
 */
package shaker.bar.com.data.repository

import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.domain.model.product.Item

internal object TopProductItemMapper : Function1<ItemRes, Item> {
    override fun invoke(res: ItemRes): Item = res.mapToDomain()
}
