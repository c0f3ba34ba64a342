/*
 * Decodes seller summary counts and copies them unchanged into the domain ProductSummary.
 */
package shaker.bar.com.data.model.response.seller

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sellerdomain.ProductSummary

/**
 * The JSON keys item_count and seller_count fill productCount and sellerCount, and an absent key
 * decodes as 0.
 */
@Serializable
data class SellerSummaryCountRes(
    @SerialName("item_count")
    val productCount: Int = 0,
    @SerialName("seller_count")
    val sellerCount: Int = 0,
) {
    fun mapToDomain(): ProductSummary {
        return ProductSummary(
            productCount = productCount,
            sellerCount = sellerCount,
        )
    }
}
