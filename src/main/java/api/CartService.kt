/*
 * Retrofit calls for the cart: count, list by service type, edit, delete one, clear all, and add.
 */
package api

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
import shaker.bar.com.data.model.response.cart.CartRes
import shaker.bar.com.data.network.ApiResponse

interface CartService {
    @HTTP(method = "DELETE", path = "/carts/clear/", hasBody = true)
    suspend fun deleteCartsClear(@Body body: RequestBody): ApiResponse<Unit>

    @GET("/carts/count/")
    suspend fun fetchCartCount(): ApiResponse<CartCountRes>

    /**
     * A null cartIds leaves out cart_ids, so the server then receives only the service type.
     */
    @GET("/carts/")
    suspend fun getCarts(
        @Query("service_type") serviceTypeId: Int,
        @Query("cart_ids") cartIds: String?,
    ): ApiResponse<List<CartRes>>

    @PATCH("/carts/{cart_id}/")
    suspend fun patchCart(@Path("cart_id") cartId: Int, @Body body: RequestBody): ApiResponse<CartRes>

    @DELETE("/carts/{cart_id}/")
    suspend fun postCartsDelete(@Path("cart_id") cartId: Int): ApiResponse<Unit>

    /**
     * The added cart is not returned, since the response type is Unit.
     */
    @POST("/carts/")
    suspend fun saveCart(@Body body: RequestBody): ApiResponse<Unit>
}
