/*
 * Decodes one cart entry from JSON and converts it into the domain Cart, mapping snake_case keys
 * through SerialName and the nested item and seller through their own mapToDomain.
 */
package shaker.bar.com.data.model.response.cart

import cart.Cart
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.model.response.seller.SellerRes

/**
 * Every field has a default, so missing keys still decode: numbers become 0, text becomes empty,
 * and is_count_editable becomes true.
 */
@Serializable
data class CartRes(
    val id: Int = 0,
    val amount: Int = 0,
    val quantity: Int = 0,
    @SerialName("discount_percent")
    val discountPercent: Int = 0,
    val notice: String = "",
    @SerialName("is_count_editable")
    val isCountEditable: Boolean = true,
    @SerialName("discount_notice")
    val discountNotice: String = "",
    @SerialName("order_available_count")
    val orderAvailableCount: Int = 0,
    val item: ItemRes = ItemRes(),
    val seller: SellerRes = SellerRes()
) {
    /**
     * Copies each field one-to-one, delegating nested conversion to ItemRes and SellerRes.
     */
    fun mapToDomain(): Cart {
        return Cart(
            id = id,
            amount = amount,
            quantity = quantity,
            discountPercent = discountPercent,
            notice = notice,
            isCountEditable = isCountEditable,
            discountNotice = discountNotice,
            orderAvailableCount = orderAvailableCount,
            item = item.mapToDomain(),
            seller = seller.mapToDomain()
        )
    }
}
