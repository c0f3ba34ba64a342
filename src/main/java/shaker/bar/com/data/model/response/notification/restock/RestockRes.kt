/*
 * Decodes a restock notification entry from JSON and converts it into the domain Restock, with the
 * nested item and seller converted by their own mappers.
 */
package shaker.bar.com.data.model.response.notification.restock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import restock.Restock
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.model.response.seller.SellerRes

/**
 * Every property has a default, so a payload that omits fields still decodes; absent ids and
 * status become -1.
 */
@Serializable
data class RestockRes (
    val id: Int = -1,
    val status: Int = -1,
    @SerialName("requested_date")
    val requestedDate: String = "",
    @SerialName("disable_date")
    val disableDate: String = "",
    val item: ItemRes = ItemRes(),
    val seller: SellerRes = SellerRes()
) {
    /**
     * Dates pass through as unparsed strings.
     */
    fun mapToDomain(): Restock {
        return Restock(
            id = id,
            status = status,
            requestedDate = requestedDate,
            disableDate =  disableDate,
            item = item.mapToDomain(),
            seller = seller.mapToDomain()
        )
    }
}
