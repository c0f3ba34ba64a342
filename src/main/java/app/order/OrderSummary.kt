package app.order

import shaker.bar.com.domain.model.coupon.Coupon

/**
 * Payment totals of the selected carts; infoList holds the labelled rows shown under the total.
 */
data class OrderSummary(
    val totalAmount: Int = 0,
    val totalAmountUsd: Float = 0f,
    val discountAmount: Int = 0,
    val discountAmountUsd: Float = 0f,
    val strSummary: String = "",
    val infoList: List<LabeledSecret> = emptyList(),
) {
    var applicableCoupon: Coupon? = null
}
