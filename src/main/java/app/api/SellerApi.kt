/*
 * Declares the Retrofit endpoints for sellers: a map-area query, autocomplete search, a summary
 * count around a location, a single seller, a paged item-based list, and pin or unpin. Optional
 * filters default to null, so Kotlin callers can omit them and Retrofit leaves them out of the
 * URL.
 */
package app.api

import retrofit2.http.*
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.seller.SellerRes
import shaker.bar.com.data.model.response.seller.SellerSummaryCountRes
import shaker.bar.com.data.network.ApiResponse

interface SellerApi {
    /**
     * The area is given by its top-left and bottom-right corners. show_active_only and
     * cu_seller_integration are non-null, so they are always sent, as 1 and 0 unless overridden.
     * For example, getSellers(37.6, 126.9, 37.5, 127.0) sends
     * top_left_lat=37.6&top_left_lon=126.9&bottom_right_lat=37.5&bottom_right_lon=127.0&show_active_only=1&cu_seller_integration=0.
     */
    @GET("/sellers/")
    suspend fun getSellers(
        @Query("top_left_lat") topLeftLat: Double,
        @Query("top_left_lon") topLeftLot: Double,
        @Query("bottom_right_lat") bottomRightLat: Double,
        @Query("bottom_right_lon") bottomRightLot: Double,
        @Query("show_active_only") showActiveOnly: Int = 1,
        @Query("service_type") serviceType: Int? = null,
        @Query("corkage_filter") corkageType: Int? = null,
        @Query("item_id") itemId: Int? = null,
        @Query("cu_seller_integration") cuSellerIntegration: Int = 0,
        @Query("seller_brand_id") sellerBrandId: Int? = null,
    ): ApiResponse<List<SellerRes>>

    @GET("/sellers/autocomplete/")
    suspend fun getSellersAutoComplete(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("service_type") serviceType: Int? = null,
        @Query("item_id") itemId: Int? = null,
        @Query("seller_brand_id") sellerBrandId: Int? = null,
    ): ApiResponse<BasePageRes<SellerRes>>

    @GET("/sellers/summary/")
    suspend fun getSellerSummaryCount(
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("radius") radius: Int?,
        @Query("cu_seller_integration") cuSellerIntegration: Int = 0
    ): ApiResponse<SellerSummaryCountRes>

    @GET("/sellers/{seller_id}/")
    suspend fun getSeller(
        @Path("seller_id") sellerId: Int,
        @Query("item_id") itemId: Int? = null,
        @Query("service_type") serviceType: Int? = null
    ): ApiResponse<SellerRes>

    @GET("/sellers/items/")
    suspend fun getSellersItems(
        @Query("service_type") serviceType: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
    ): ApiResponse<BasePageRes<SellerRes>>

    /**
     * Pin and unpin share one path and differ only by HTTP method. Both are typed to return Unit.
     */
    @POST("/sellers/{seller_id}/pin/")
    suspend fun postSellerPin(
        @Path("seller_id") sellerId: Int
    ): ApiResponse<Unit>

    @DELETE("/sellers/{seller_id}/pin/")
    suspend fun deleteSellerPin(
        @Path("seller_id") sellerId: Int
    ): ApiResponse<Unit>
}
