/*
 * Declares the cart endpoints as Retrofit suspend methods for listing, adding, editing, removing
 * and clearing cart entries, plus reads of the count, pickup schedule and summary. The add, edit
 * and clear calls take a caller-built RequestBody. The list, pickup schedule and summary reads
 * always send a service_type query value.
 */
package app.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.cart.CartCountRes
import shaker.bar.com.data.model.response.cart.CartPickupScheduleRes
import shaker.bar.com.data.model.response.cart.CartRes
import shaker.bar.com.data.model.response.cart.CartSummaryRes
import shaker.bar.com.data.network.ApiResponse

interface CartApi {
    /**
     * service_type is always sent, while cart_ids and coupon_id are omitted when null. For
     * example, (1, null, 5) gives /carts/?service_type=1&coupon_id=5.
     */
    @GET("/carts/")
    suspend fun getCarts(
        @Query(value = "service_type") serviceTypeId: Int,
        @Query(value = "cart_ids") cartIds: String?,
        @Query(value = "coupon_id") couponId: Int?,
    ): ApiResponse<List<CartRes>>

    @POST("/carts/")
    suspend fun postCart(
        @Body body: RequestBody,
    ): ApiResponse<Unit>

    /**
     * Unlike postCart, this call returns the cart entry as CartRes.
     */
    @PATCH("/carts/{cart_id}/")
    suspend fun patchCart(
        @Path(value = "cart_id") cartId: Int,
        @Body body: RequestBody,
    ): ApiResponse<CartRes>

    @DELETE("/carts/{cart_id}/")
    suspend fun deleteCarts(
        @Path(value = "cart_id") cartId: Int,
    ): ApiResponse<Unit>

    @HTTP(method = "DELETE", path = "/carts/clear/", hasBody = true)
    suspend fun deleteCartsClear(
        @Body body: RequestBody,
    ): ApiResponse<Unit>

    @GET("/carts/count/")
    suspend fun getCartCount(
    ): ApiResponse<CartCountRes>

    @GET("/carts/pickup-schedule/")
    suspend fun getCartPickupSchedule(
        @Query(value = "service_type") serviceType: Int,
    ): ApiResponse<CartPickupScheduleRes>

    @GET("/carts/summary/")
    suspend fun getCartSummary(
        @Query(value = "service_type") serviceType: Int,
    ): ApiResponse<List<CartSummaryRes>>
}
