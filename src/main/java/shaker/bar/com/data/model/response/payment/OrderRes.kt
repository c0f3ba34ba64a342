/*
 * Turns an order payload into OrderRes and converts it into the domain Order. Every property has a
 * default, so a missing key gives a placeholder such as id -1 or an empty string.
 * OrderRes.mapToDomain calls the mapToDomain of its status, item and seller, so one call converts
 * the whole nested tree.
 */
package shaker.bar.com.data.model.response.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.order.Order
import shaker.bar.com.data.model.response.product.ItemRes
import shaker.bar.com.data.model.response.seller.SellerRes

@Serializable
data class OrderRes(
    val id: Int = -1,
    val price: Int = 0,
    val quantity: Int = 0,
    val status: StatusRes = StatusRes(),
    @SerialName("cancel_help_message")
    val cancelHelpMessage: String? = null,
    @SerialName("barcode_web_url")
    val barcodeWebUrl: String = "",
    @SerialName("tracking_number")
    val trackingNumber: String = "",
    @SerialName("tracking_site_url")
    val trackingSiteUrl: String = "",
    @SerialName("price_usd")
    val priceUsd: Float = 0f,
    @SerialName("departure_at")
    val departureAt: String? = null,
    @SerialName("departure_name")
    val departureName: String = "",
    val courier: String = "",
    val item: ItemRes = ItemRes(),
    val seller: SellerRes = SellerRes(),
) {
    /**
     * When no button is described, buttonType falls back to -1.
     */
    @Serializable
    data class StatusRes(
        val label: String = "",
        @SerialName("label_color")
        val labelColor: String = "",
        val message: String = "",
        val date: String = "",
        @SerialName("date_suffix")
        val dateSuffix: String = "",
        @SerialName("button_type")
        val buttonType: Int = -1,
        @SerialName("button_label")
        val buttonLabel: String = "",
    ) {
        /**
         * Copies each field unchanged into Order.Status.
         */
        fun mapToDomain(): Order.Status =
            Order.Status(
                label = label,
                labelColor = labelColor,
                message = message,
                date = date,
                dateSuffix = dateSuffix,
                buttonType = buttonType,
                buttonLabel = buttonLabel,
            )
    }

    /**
     * cancelHelpMessage keeps its null here, while departureAt is replaced with a non-null value.
     */
    fun mapToDomain(): Order = Order(
        id = id,
        price = price,
        quantity = quantity,
        status = status.mapToDomain(),
        cancelHelpMessage = cancelHelpMessage,
        barcodeWebUrl = barcodeWebUrl,
        trackingNumber = trackingNumber,
        trackingSiteUrl = trackingSiteUrl,
        priceUsd = priceUsd,
        // A missing departure time is passed on as an empty string
        departureAt = departureAt ?: "",
        departureName = departureName,
        courier = courier,
        item = item.mapToDomain(),
        seller = seller.mapToDomain(),
    )
}
