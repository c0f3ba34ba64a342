/*
 * Decodes a seller-count JSON object and copies its three fields unchanged into the domain
 * ItemSellerCount.
 */
package shaker.bar.com.data.model.response.product

import domain.ItemSellerCount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing service_type makes decoding fail because it has no default, while a missing count
 * becomes 0.
 */
@Serializable
data class ItemSellerCountRes(
    @SerialName("service_type") val serviceType: Int,
    @SerialName("available_seller_count") val availableSellerCount: Int = 0,
    @SerialName("total_seller_count") val totalSellerCount: Int = 0
) {
    fun mapToDomain(): ItemSellerCount {
        return ItemSellerCount(
            serviceType = serviceType,
            availableSellerCount = availableSellerCount,
            totalSellerCount = totalSellerCount
        )
    }
}
