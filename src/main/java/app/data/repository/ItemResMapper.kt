/*
 * Function object that converts one ItemRes into a domain Item through mapToDomain.
 */
package app.data.repository

import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.domain.model.product.Item

internal object ItemResMapper : (ItemRes) -> Item {

    override fun invoke(itemRes: ItemRes): Item = itemRes.mapToDomain()
}
