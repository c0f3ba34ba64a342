/*
 * Retrofit calls for banners: one banner position by id, and the banners of a page.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.banner.BannerPositionRes
import shaker.bar.com.data.model.response.banner.BannerRes
import shaker.bar.com.data.network.ApiResponse

interface BannerService {
    @GET("/banners/positions/{id}/")
    suspend fun fetchBannerPosition(@Path("id") id: Int): ApiResponse<BannerPositionRes>

    /**
     * The argument is sent under the page_type key, not under its Kotlin name.
     */
    @GET("/banners/")
    suspend fun fetchBanners(@Query("page_type") bannerPositionId: Int): ApiResponse<List<BannerRes>>
}
