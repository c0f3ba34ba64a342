/*
 * Decodes a coupon from serialized data whose keys are snake_case and turns it into the domain
 * Coupon. A decoder fills CouponRes, using the defaults for keys that are absent, and mapToDomain
 * then copies the values into the domain model.
 */
package shaker.bar.com.data.model.response.coupon

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import shaker.bar.com.domain.model.coupon.Coupon

/**
 * A key missing from the payload takes its default here: id becomes -1, text fields become empty,
 * counts become zero and the list becomes empty. The nullable limits and quantities stay null.
 */
@Serializable
data class CouponRes(
    @SerialName("id")
    val id: Int = -1,
    @SerialName("name")
    val name: String = "",
    @SerialName("service_type")
    val serviceType: Int = 0,
    @SerialName("valid_from")
    val validFrom: String = "",
    @SerialName("valid_until")
    val validUntil: String = "",
    @SerialName("discount_type")
    val discountType: Int = 0,
    @SerialName("discount_value")
    val discountValue: Int = 0,
    @SerialName("maximum_discount_value")
    val maximumDiscountValue: Int? = null,
    @SerialName("memo")
    val memo: String? = null,
    @SerialName("maximum_issuance_per_user")
    val maximumIssuancePerUser: Int? = null,
    @SerialName("issued_count")
    val issuedCount: Int = 0,
    @SerialName("is_issuable")
    val isIssuable: Boolean = false,
    @SerialName("usable_exception_message")
    val usableExceptionMessage: String? = null,
    @SerialName("usable_service_type_list")
    val usableServiceTypeList: List<Int> = emptyList(),
    @SerialName("minimum_payment_amount")
    val minimumPaymentAmount: Int? = null,
    @SerialName("coupon_type")
    val couponType: Int = 0,
    @SerialName("usage_available_quantity")
    val usageAvailableQuantity: Int? = null,
) {
    /**
     * Copies every field one to one except memo, which is the only value changed. For example, a
     * missing memo arrives as null and becomes "", while a null maximumDiscountValue stays null.
     */
    fun mapToDomain() = Coupon(
        id = id,
        name = name,
        serviceType = serviceType,
        validFrom = validFrom,
        validUntil = validUntil,
        discountType = discountType,
        discountValue = discountValue,
        maximumDiscountValue = maximumDiscountValue,
        memo = memo ?: "",
        maximumIssuancePerUser = maximumIssuancePerUser,
        issuedCount = issuedCount,
        isIssuable = isIssuable,
        usableExceptionMessage = usableExceptionMessage,
        usableServiceTypeList = usableServiceTypeList,
        minimumPaymentAmount = minimumPaymentAmount,
        couponType = couponType,
        usageAvailableQuantity = usageAvailableQuantity,
    )
}
