/*
 * Single-item conversion that calls mapToDomain on the item response. The page mappers reuse it
 * for each result.
 */
package app.data.repository

import shaker.bar.com.data.model.response.product.ItemRes

internal val ItemMapper = { itemRes: ItemRes ->
    itemRes.mapToDomain()
}
