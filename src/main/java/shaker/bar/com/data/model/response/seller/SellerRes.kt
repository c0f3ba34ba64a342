/*
 * Decodes a seller JSON payload with kotlinx.serialization and converts it into the domain Seller.
 * Missing keys take the constructor defaults. The outer mapToDomain then turns nulls in the
 * optional text fields into empty strings, maps each ItemRes and the optional Brand through their
 * own mapToDomain, and passes additionalFee, additionalFeeNotice and buylink through unchanged,
 * including null.
 */
package shaker.bar.com.data.model.response.seller

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.domain.model.seller.Seller

/**
 * A default applies only when its key is absent from the JSON, and an explicit null in a nullable
 * field decodes as null. So a payload with no "lat" key gets 0.0 and keeps it in the domain
 * Seller, while "lat": null gets the fallback latitude in mapToDomain.
 */
@Serializable
data class SellerRes(
    @SerialName("id")
    val id: Int = -1,
    @SerialName("service_type")
    val serviceType: Int = 0,
    @SerialName("lat")
    val lat: Double? = 0.0,
    @SerialName("lon")
    val lon: Double? = 0.0,
    @SerialName("name")
    val name: String = "",
    @SerialName("address")
    val address: String = "",
    @SerialName("phone")
    val phone: String? = "",
    @SerialName("notice")
    val notice: String? = "",
    @SerialName("operation_times")
    val operationTimes: String? = "",
    @SerialName("is_active")
    val isActive: Boolean = true,
    @SerialName("hidden_notice")
    val hiddenNotice: String? = "",
    @SerialName("description")
    val description: String? = "",
    @SerialName("images")
    val images: List<String> = listOf(),
    @SerialName("distance")
    val distance: Int = 0,
    @SerialName("additional_fee")
    val additionalFee: Int? = null,
    @SerialName("additional_fee_notice")
    val additionalFeeNotice: String? = null,
    @SerialName("expected_arrival_date")
    val expectedArrivalDate: String? = null,
    @SerialName("expected_arrival_date_suffix")
    val expectedArrivalDateSuffix: String? = null,
    @SerialName("is_pinned")
    val isPinned: Boolean = false,
    @SerialName("items")
    val items: List<ItemRes> = listOf(),
    @SerialName("region")
    val region :String = "",
    @SerialName("seller_brand")
    val sellerBrand: Brand? = null,
    @SerialName("buy_link")
    val buylink: String? = null,
) {
    /**
     * Decoded from "seller_brand". When its keys are missing, id becomes -1 and name becomes
     * empty.
     */
    @Serializable
    data class Brand(
        @SerialName("id")
        val id: Int = -1,
        @SerialName("name")
        val name: String = "",
    ) {
        /**
         * Copies both fields unchanged. The outer mapToDomain calls this only when sellerBrand is
         * non-null, so a missing brand stays null in the domain Seller.
         */
        fun mapToDomain(): Seller.Brand = Seller.Brand(
            id = id,
            name = name
        )
    }

    // Missing coordinates fall back to a fixed default location.
    fun mapToDomain() = Seller(
        id = id,
        serviceType = serviceType,
        latitude = lat?.toDouble() ?: 37.497876,
        longitude = lon?.toDouble() ?: 127.027591,
        name = name,
        address = address,
        phone = phone?: "",
        notice = notice?: "",
        operationTimes = operationTimes?: "",
        isActive = isActive,
        hiddenNotice = hiddenNotice?: "",
        description = description?: "",
        images = images,
        distance = distance,
        additionalFee = additionalFee,
        additionalFeeNotice = additionalFeeNotice,
        expectedArrivalDate = expectedArrivalDate?: "",
        expectedArrivalDateSuffix = expectedArrivalDateSuffix?: "",
        isPinned = isPinned,
        items = items.map { it.mapToDomain() },
        region = region,
        sellerBrand = sellerBrand?.mapToDomain(),
        buylink = buylink
    )
}
