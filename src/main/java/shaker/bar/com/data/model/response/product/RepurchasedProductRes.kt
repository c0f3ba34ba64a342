/*
 * Holds a decoded repurchased-product response and turns it into the domain RepurchasedProduct,
 * with the nested item converted by its own mapping.
 */
package shaker.bar.com.data.model.response.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.RepurchasedProduct

@Serializable
data class RepurchasedProductRes(
    @SerialName("order_count")
    val orderCount: Int,
    @SerialName("last_purchased_at")
    val lastPurchasedAt: String,
    val item: ItemRes
) {
    /**
     * lastPurchasedAt is copied as the raw string, not parsed.
     */
    fun mapToDomain(): RepurchasedProduct {
        return RepurchasedProduct(
            orderCount = orderCount,
            lastPurchasedAt = lastPurchasedAt,
            item = item.mapToDomain()
        )
    }
}
