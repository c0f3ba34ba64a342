/*
 * Retrofit calls for limited products: the list, one product's detail, and an apply request for a
 * product.
 */
package api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import shaker.bar.com.data.model.response.limited.LimitedProductDetailRes
import shaker.bar.com.data.model.response.limited.LimitedProductsRes
import shaker.bar.com.data.network.ApiResponse

interface DrawService {
    @GET("/limited-products/{product_id}/")
    suspend fun fetchLimitedProductDetail(@Path("product_id") productId: Int): ApiResponse<LimitedProductDetailRes>

    @GET("/limited-products/")
    suspend fun fetchLimitedProducts(): ApiResponse<LimitedProductsRes>

    /**
     * Sends a caller-built body to the product's apply path and expects no data back.
     */
    @POST("/limited-products/{product_id}/apply/")
    suspend fun saveLimitedProductApply(
        @Path("product_id") productId: Int,
        @Body body: RequestBody,
    ): ApiResponse<Unit>
}
