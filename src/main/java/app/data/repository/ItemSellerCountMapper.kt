/*
 * Maps a list of seller-count responses to domain models one by one, keeping their order and size.
 */
package app.data.repository

import domain.ItemSellerCount
import shaker.bar.com.data.model.response.product.ItemSellerCountRes

internal object ItemSellerCountMapper : (List<ItemSellerCountRes>) -> List<ItemSellerCount> {
    override fun invoke(list: List<ItemSellerCountRes>): List<ItemSellerCount> = list.map { it.mapToDomain() }
}
