/*
 * Holds the pickup and refund QR numbers, each empty by default.
 */
package app.order

data class PaymentQrNumberDomain(
    val pickupQrNumber: String = "",
    val refundQrNumber: String = "",
)
