/*
 * Declares payment operations, each returning a Flow of UiState. They check whether a purchase may
 * proceed, and read payments, QR numbers, cancel reasons and point history. They also change the
 * seller, confirm pickup, cancel a payment or post payment info for carts.
 */
package app.api2

import java.util.ArrayList
import app.order.AffiliateUser
import app.order.OrderSummary
import app.order.Payment
import app.order.PaymentQrNumberDomain
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import point.PointHistory

interface PaymentApi {

    /**
     * Parameters use snake_case names, so named-argument calls must spell them that way; all but
     * user_master_id and is_pickup are nullable, and only coupon_code has a default.
     */
    suspend fun checkPaymentsPayAvailable(
        post_id: Int?,
        option_id: Int?,
        qty: Int?,
        cart_ids: List<Int>?,
        user_master_id: Int,
        is_pickup: Boolean,
        coupon_code: String? = null,
    ): Flow<UiState<AffiliateUser>>

    suspend fun getPayment(masterId: Int): Flow<UiState<Payment>>

    suspend fun getPaymentQrCode(masterId: Int): Flow<UiState<PaymentQrNumberDomain>>

    /**
     * size defaults to 10; reviewableCase and serviceTypeId default to null.
     */
    suspend fun getPayments(
        page: Int,
        size: Int = 10,
        reviewableCase: Int? = null,
        serviceTypeId: Int? = null,
    ): Flow<UiState<Page<Payment>>>

    suspend fun getPaymentsOrderCancelReasons(masterId: Int): Flow<UiState<List<String>>>

    suspend fun getPointHistory(page: Int): Flow<UiState<PointHistory>>

    /**
     * All three ids are required and non-null; the changed payment comes back as a Payment.
     */
    suspend fun patchChangeSeller(masterId: Int, sellerId: Int, userId: Int): Flow<UiState<Payment>>

    suspend fun patchPickupConfirm(masterId: Int, userId: Int): Flow<UiState<Payment>>

    /**
     * reason is a java.util.ArrayList, so a read-only List must be copied into one before the
     * call; cancelNo is nullable with no default.
     */
    suspend fun postPaymentCancel(
        paymentMasterId: Int,
        cancelNo: Int?,
        reason: ArrayList<String>,
    ): Flow<UiState<Payment>>

    /**
     * Takes the chosen cartIds with userId and returns an OrderSummary rather than a Payment.
     */
    suspend fun postPaymentInfo(
        cartIds: List<Int>,
        userId: Int,
    ): Flow<UiState<OrderSummary>>
}
