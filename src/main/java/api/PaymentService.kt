/*
 * Declares the Retrofit calls for payments: availability checks, point history, single and paged
 * payment lists, cancel reasons, and the changes made to one payment. Most write calls take a
 * RequestBody the caller has already encoded, so this interface fixes neither their fields nor
 * their media type.
 */
package api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.payment.PaymentInfoRes
import shaker.bar.com.data.model.response.payment.PaymentRes
import shaker.bar.com.data.model.response.point.PointHistoryRes
import shaker.bar.com.data.network.ApiResponse

interface PaymentService {
    /**
     * The body is passed through as the caller built it; success carries no payload.
     */
    @POST("/payments/pay/available/v2/")
    suspend fun checkPaymentsPayAvailable(@Body body: RequestBody): ApiResponse<Unit>

    /**
     * All three queries are required, so every pickup check names a product, a store and a
     * quantity.
     */
    @GET("/payments/pickup/available/")
    suspend fun checkPickupPaymentsAvailable(
        @Query("product_id") productId: Int,
        @Query("store_id") storeId: Int,
        @Query("quantity") quantity: Int,
    ): ApiResponse<Unit>

    @GET("/payments/my-point-history/")
    suspend fun fetchPointHistory(@Query("user_id") userId: Int): ApiResponse<PointHistoryRes>

    @GET("/payments/{payment_id}/")
    suspend fun getPayment(@Path("payment_id") paymentId: Int): ApiResponse<PaymentRes>

    /**
     * Paged with page and page_size. Retrofit omits a null reviewable_case or service_type, which
     * leaves that filter off.
     */
    @GET("/payments/")
    suspend fun getPayments(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("reviewable_case") noReview: Int?,
        @Query("service_type") serviceTypeId: Int?,
    ): ApiResponse<BasePageRes<PaymentRes>>

    @GET("/payments/order-cancel-reasons/")
    suspend fun getPaymentsOrderCancelReasons(@Query("order_id") orderId: Int): ApiResponse<List<String>>

    /**
     * This call and the next two name the payment in the path, take a caller-built body and return
     * the payment as it stands afterwards.
     */
    @PATCH("/payments/{payment_id}/change-seller/")
    suspend fun patchChangeSeller(@Path("payment_id") id: Int, @Body body: RequestBody): ApiResponse<PaymentRes>

    @PATCH("/payments/{payment_id}/confirm/")
    suspend fun patchPickupConfirm(@Path("payment_id") id: Int, @Body body: RequestBody): ApiResponse<PaymentRes>

    @POST("/payments/{payment_id}/cancel/")
    suspend fun postPaymentCancel(@Path("payment_id") id: Int, @Body body: RequestBody): ApiResponse<PaymentRes>

    @POST("/payments/info/")
    suspend fun postPaymentInfo(@Body body: RequestBody): ApiResponse<PaymentInfoRes>
}
