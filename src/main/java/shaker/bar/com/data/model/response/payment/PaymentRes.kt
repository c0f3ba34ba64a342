/*
 * Decodes a payment record from JSON with kotlinx.serialization and turns it into the app.order
 * Payment domain object. PaymentRes holds the top-level fields and lists of nested entries. Its
 * mapToDomain calls mapToDomain on every nested entry, so one call converts the whole decoded
 * tree.
 */
package shaker.bar.com.data.model.response.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.order.Payment
import app.order.SecureLabel

/**
 * Every property has a default, so a JSON object missing any key still decodes to zero, false, an
 * empty string or an empty list. Only the two friend fields are nullable, so only they accept an
 * explicit null. The key passport_and_email_info fills passportInfo, and
 * duty_free_limit_applied_amount fills telvaTroLimitAppliedAmount.
 */
@Serializable
data class PaymentRes(
    @SerialName("id")
    val id: Int = 0,
    @SerialName("user_id")
    val userId: Int = 0,
    @SerialName("service_type")
    val serviceType: Int = 0,
    @SerialName("is_gift")
    val isGift: Boolean = false,
    @SerialName("friend_realname")
    val friendRealName: String? = "",
    @SerialName("friend_phone")
    val friendPhone: String? = "",
    @SerialName("affiliate_order_code")
    val affiliateOrderCode: String = "",
    @SerialName("created_at")
    val createdAt: String = "",
    @SerialName("amount")
    val amount: Int = 0,
    @SerialName("amount_usd")
    val amountUsd: Float = 0f,
    @SerialName("pay_type")
    val payType: String = "",
    @SerialName("button_type")
    val buttonType: Int = 0,
    @SerialName("payment_info")
    val paymentInfo: List<InfoRes> = emptyList(),
    @SerialName("buyer_info")
    val buyerInfo: List<InfoRes> = emptyList(),
    @SerialName("passport_and_email_info")
    val passportInfo: List<InfoRes> = emptyList(),
    @SerialName("departure_info")
    val departureInfo: List<InfoRes> = emptyList(),
    @SerialName("address_info")
    val addressInfo: List<AddressInfoRes> = emptyList(),
    @SerialName("scheduled_pickup_date")
    val scheduledPickupDate: String = "",
    @SerialName("orders")
    val orders: List<OrderRes> = emptyList(),
    @SerialName("is_visible_gift_share_button")
    val isVisibleGiftShareButton: Boolean = false,
    @SerialName("duty_free_limit_applied_amount")
    val telvaTroLimitAppliedAmount: String = "",
    @SerialName("notice")
    val notice: NoticeRes = NoticeRes()
) {
    // A missing notice object decodes to empty label and value, so mapToDomain still yields a
    // Notice.
    @Serializable
    data class NoticeRes(
        @SerialName("label")
        val label: String = "",
        @SerialName("value")
        val value: String = "",
    ) {
        fun mapToDomain() = Payment.Notice(
            label = label,
            value = value
        )
    }

    @Serializable
    data class AddressInfoRes(
        @SerialName("label")
        val label: String = "",
        @SerialName("value")
        val value: String = ""
    ) {
        /**
         * The value string goes through unchanged as encryptedValue; nothing is decrypted or
         * encoded here.
         */
        fun mapToDomain() = SecureLabel(
            label = label,
            encryptedValue = value
        )
    }

    // Null friend fields become empty strings here, so Payment gets non-null strings for them.
    // Each list keeps its order through map, and an empty list stays empty.
    fun mapToDomain() = Payment(
        id = id,
        userId = userId,
        serviceType = serviceType,
        isGift = isGift,
        friendRealName = friendRealName ?: "",
        friendPhone = friendPhone ?: "",
        affiliateOrderCode = affiliateOrderCode,
        createdAt = createdAt,
        amount = amount,
        amountUsd = amountUsd,
        payType = payType,
        buttonType = buttonType,
        paymentInfo = paymentInfo.map { it.mapToDomain() },
        buyerInfo = buyerInfo.map { it.mapToDomain() },
        passportInfo = passportInfo.map { it.mapToDomain() },
        departureInfo = departureInfo.map { it.mapToDomain() },
        addressInfo = addressInfo.map { it.mapToDomain() },
        scheduledPickupDate = scheduledPickupDate,
        isVisibleGiftShareButton = isVisibleGiftShareButton,
        telvaTroLimitAppliedAmount = telvaTroLimitAppliedAmount,
        orders = orders.map { it.mapToDomain() },
        notice = notice.mapToDomain()
    )
}
