/*
 * Retrofit call listing the discount groups of one seller, whose id is sent as seller_id.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Query
import shaker.bar.com.data.model.response.cu.DiscountGroupRes
import shaker.bar.com.data.network.ApiResponse

interface CuService {
    @GET("/cu/discount-groups/")
    suspend fun getCuDiscountGroups(@Query("seller_id") cuId: Int): ApiResponse<List<DiscountGroupRes>>
}
