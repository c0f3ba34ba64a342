/*
 * Fetches the banner list for one page type with a single Retrofit GET, sending pageType as the
 * required page_type query value.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import shaker.bar.com.data.model.response.banner.BannerRes
import shaker.bar.com.data.network.ApiResponse

interface BannerApi {
    @GET("/banners/")
    suspend fun getBanners(
        @Query(value = "page_type") pageType: Int,
    ): ApiResponse<List<BannerRes>>
}
