/*
 * Decodes an item-with-seller JSON object and maps it to ItemSeller, handing the nested item and
 * seller to their own mapToDomain.
 */
package shaker.bar.com.data.model.response.product

import itemseller.ItemSeller
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.data.model.response.seller.SellerRes

/**
 * A missing key falls back to a no-argument ItemRes or SellerRes, or to a seller count of 0.
 */
@Serializable
data class ItemSellerRes(
    val item: ItemRes = ItemRes(),
    val seller: SellerRes = SellerRes(),
    @SerialName("seller_count") val sellerCount: Int = 0
) {
    fun mapToDomain(): ItemSeller {
        return ItemSeller(
            item = item.mapToDomain(),
            seller = seller.mapToDomain(),
            sellerCount = sellerCount
        )
    }
}
