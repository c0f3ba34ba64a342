/*
 * Function object that turns one ItemSellerRes into an ItemSeller through mapToDomain, usable
 * wherever a mapping function is expected.
 */
package app.data.repository

import itemseller.ItemSeller
import shaker.bar.com.data.model.response.product.ItemSellerRes

internal object ItemSellerMapper : (ItemSellerRes) -> ItemSeller {

    override fun invoke(itemSeller: ItemSellerRes): ItemSeller = itemSeller.mapToDomain()
}
