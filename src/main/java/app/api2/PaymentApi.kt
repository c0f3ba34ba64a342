package app.api2

import result.ApiResult
import java.util.ArrayList

interface PaymentApi {

    /**
     * Only user_master_id and is_pickup must be non-null; the ids, quantity and cart ids may be
     * null.
     */
    suspend fun checkPaymentsPayAvailable(
        post_id: Int?,
        option_id: Int?,
        qty: Int?,
        cart_ids: List<Int>?,
        user_master_id: Int,
        is_pickup: Boolean,
        coupon_code: String? = null,
    ): ApiResult

    suspend fun getPayment(masterId: Int): ApiResult

    suspend fun getPaymentQrCode(masterId: Int): ApiResult

    /**
     * size defaults to 10; year and month default to null.
     */
    suspend fun getPayments(
        page: Int,
        size: Int = 10,
        year: Int? = null,
        month: Int? = null,
    ): ApiResult

    suspend fun getPaymentsOrderCancelReasons(masterId: Int): ApiResult

    suspend fun getPointHistory(page: Int): ApiResult

    suspend fun patchChangeSeller(masterId: Int, sellerId: Int, userId: Int): ApiResult

    suspend fun patchPickupConfirm(masterId: Int, userId: Int): ApiResult

    /**
     * reason must be an ArrayList, not a read-only List.
     */
    suspend fun postPaymentCancel(
        paymentMasterId: Int,
        cancelNo: Int?,
        reason: ArrayList<String>,
    ): ApiResult

    suspend fun postPaymentInfo(
        cartIds: List<Int>,
        userId: Int,
    ): ApiResult
}
