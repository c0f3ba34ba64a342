/*
 * Declares the Retrofit call for paged region autocomplete by query text.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Query
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.location.RegionRes
import shaker.bar.com.data.network.ApiResponse

interface SearchService {
    /**
     * The limit argument is sent as page_size.
     */
    @GET("/regions/autocomplete/")
    suspend fun fetchRegionsAutoComplete(
        @Query("q") query: String,
        @Query("page_size") limit: Int,
        @Query("page") page: Int,
    ): ApiResponse<BasePageRes<RegionRes>>
}
