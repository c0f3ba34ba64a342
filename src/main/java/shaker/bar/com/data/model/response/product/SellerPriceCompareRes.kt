/*
 * Decodes the seller count behind a price comparison and wraps it in the domain
 * SellerPriceCompare.
 */
package shaker.bar.com.data.model.response.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.SellerPriceCompare

/**
 * A missing seller_count key decodes as 0.
 */
@Serializable
data class SellerPriceCompareRes (
    @SerialName("seller_count")
    val sellerCount: Int = 0,
){
    fun mapToDomain(): SellerPriceCompare{
        return SellerPriceCompare(
            sellerCount = sellerCount
        )
    }
}
