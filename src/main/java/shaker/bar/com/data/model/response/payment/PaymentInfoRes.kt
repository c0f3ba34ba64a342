/*
 * Decodes a payment summary from JSON and turns it into an OrderSummary through mapToDomain, which
 * also maps each detail_info entry with its own mapToDomain.
 */
package shaker.bar.com.data.model.response.payment

import app.order.OrderSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentInfoRes(
    @SerialName("total_amount")
    val totalAmount: Int = 0,
    @SerialName("total_amount_usd")
    val totalAmountUsd: Float? = null,
    @SerialName("product_discount_amount")
    val productDiscountAmount: Int = 0,
    @SerialName("product_discount_amount_usd")
    val productDiscountAmountUsd: Float? = null,
    @SerialName("notice")
    val notice: String = "",
    @SerialName("detail_info")
    val infoList: List<InfoRes> = emptyList()
) {
    /**
     * USD amounts missing from the JSON become 0f here, so OrderSummary cannot tell an absent USD
     * figure from a real zero. An empty object gives zeros, an empty notice and an empty list.
     */
    fun mapToDomain() = OrderSummary(
        totalAmount = totalAmount,
        totalAmountUsd = totalAmountUsd ?: 0f,
        discountAmount = productDiscountAmount,
        discountAmountUsd = productDiscountAmountUsd ?: 0f,
        strSummary = notice,
        infoList = infoList.map { it.mapToDomain() }
    )
}
