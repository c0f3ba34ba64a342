/*
 * Declares the Retrofit endpoints for payments: one payment, its QR code, a page of payments,
 * point history, cancel reasons, and calls that change a payment. Calls on a single payment put
 * its id into the path. Writes send a caller-built RequestBody unchanged, so the caller chooses
 * its content and media type.
 */
package app.api

import okhttp3.RequestBody
import retrofit2.http.*
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.payment.PaymentAvailableRes
import shaker.bar.com.data.model.response.payment.PaymentInfoRes
import shaker.bar.com.data.model.response.payment.PaymentQrNumberRes
import shaker.bar.com.data.model.response.payment.PaymentRes
import shaker.bar.com.data.model.response.point.PointHistoryRes
import shaker.bar.com.data.network.ApiResponse

interface PaymentApi {
    @GET("/payments/{payment_id}/")
    suspend fun getPayment(@Path("payment_id") paymentId: Int)
            : ApiResponse<PaymentRes>

    @PATCH("/payments/{payment_id}/change-seller/")
    suspend fun patchChangeSeller(
        @Path("payment_id") paymentId: Int,
        @Body body: RequestBody
    ): ApiResponse<PaymentRes>

    @GET("/payments/{payment_id}/qrcode/")
    suspend fun getPaymentQrCode(@Path("payment_id") paymentId: Int)
            : ApiResponse<PaymentQrNumberRes>

    /**
     * Unlike most paged calls in these interfaces, page is non-null here and is always sent.
     * reviewableCase and serviceType are left out of the query when null.
     */
    @GET("/payments/")
    suspend fun getPayments(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("reviewable_case") reviewableCase: Int?,
        @Query("service_type") serviceType: Int?,
    ): ApiResponse<BasePageRes<PaymentRes>>

    @GET("/payments/my-point-history/")
    suspend fun getPointHistory(@Query("page") page: Int): ApiResponse<PointHistoryRes>

    /**
     * This call, patchChangeSeller and patchPickupConfirm all target /payments/{payment_id}/… and
     * decode the reply as PaymentRes, the same type getPayment returns.
     */
    @POST("/payments/{payment_id}/cancel/")
    suspend fun postPaymentCancel(
        @Path("payment_id") paymentId: Int, @Body body: RequestBody
    ): ApiResponse<PaymentRes>

    @POST("/payments/info/")
    suspend fun postPaymentInfo(@Body body: RequestBody)
            : ApiResponse<PaymentInfoRes>

    @POST("/payments/pay/available/v2/")
    suspend fun postPaymentsPayAvailable(@Body body: RequestBody)
            : ApiResponse<PaymentAvailableRes>

    @GET("/payments/order-cancel-reasons/")
    suspend fun getPaymentsOrderCancelReasons(@Query("service_type") serviceType: Int)
            : ApiResponse<List<String>>

    @PATCH("/payments/{payment_id}/confirm/")
    suspend fun patchPickupConfirm(
        @Path("payment_id") paymentId: Int, @Body body: RequestBody
    ): ApiResponse<PaymentRes>
}
