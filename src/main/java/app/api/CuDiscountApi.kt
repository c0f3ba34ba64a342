/*
 * Lists the discount groups for one seller with a single Retrofit GET. sellerId is always sent as
 * seller_id, and the reply is decoded as a list of DiscountGroupRes.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import shaker.bar.com.data.model.response.cu.DiscountGroupRes
import shaker.bar.com.data.network.ApiResponse

interface CuDiscountApi {
    @GET("/cu/discount-groups/")
    suspend fun getCuDiscountGroups(
        @Query(value = "seller_id") sellerId: Int,
    ): ApiResponse<List<DiscountGroupRes>>
}
