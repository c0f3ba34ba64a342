/*
 * Decodes the pickup and refund QR numbers from a payment response and copies them unchanged into
 * PaymentQrNumberDomain.
 */
package shaker.bar.com.data.model.response.payment

import app.order.PaymentQrNumberDomain
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentQrNumberRes(
    @SerialName("pickup_qr_number")
    val pickupQrNumber: String = "",
    @SerialName("refund_qr_number")
    val refundQrNumber: String = ""
) {
    /**
     * A key missing from the JSON reaches the domain as an empty string, never null.
     */
    fun mapToDomain() = PaymentQrNumberDomain(
        pickupQrNumber = pickupQrNumber,
        refundQrNumber = refundQrNumber
    )
}
