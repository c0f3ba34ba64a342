/*
 * Converts item seller responses to domain sellers one for one, keeping their order; an empty list
 * gives an empty list.
 */
package shaker.bar.com.data.repository

import itemseller.ItemSeller
import shaker.bar.com.data.model.response.product.ItemSellerRes

internal object ItemSellersListMapper : Function1<List<ItemSellerRes>, List<ItemSeller>> {
    override fun invoke(items: List<ItemSellerRes>): List<ItemSeller> {
        return items.map { it.mapToDomain() }
    }
}
