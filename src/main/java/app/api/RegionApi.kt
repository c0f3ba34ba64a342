/*
 * Declares a Retrofit autocomplete search over regions. The q text is required, and results come
 * back one page at a time.
 */
package app.api

import retrofit2.http.*
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.location.RegionRes
import shaker.bar.com.data.network.ApiResponse

interface RegionApi {
    @GET("/regions/autocomplete/")
    suspend fun getRegionsAutoComplete(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiResponse<BasePageRes<RegionRes>>
}
