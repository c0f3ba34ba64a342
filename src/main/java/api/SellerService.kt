/*
 * Declares the Retrofit calls for sellers: one seller, the sellers inside a map box, autocomplete,
 * paged item lists, a summary count near a point, and pinning. Optional filters are nullable, and
 * Retrofit leaves a null one out of the query. fetchSellers gives most of its filters defaults, so
 * callers pass only the box.
 */
package api

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.seller.SellerRes
import shaker.bar.com.data.model.response.seller.SellerSummaryCountRes
import shaker.bar.com.data.network.ApiResponse

interface SellerService {
    /**
     * item_id and service_type are optional filters on the single seller.
     */
    @GET("/sellers/{seller_id}/")
    suspend fun fetchSeller(
        @Path("seller_id") sellerId: Int,
        @Query("item_id") itemId: Int?,
        @Query("service_type") serviceType: Int?,
    ): ApiResponse<SellerRes>

    /**
     * Hits the same endpoint as fetchSeller, but with service_type required and no item_id. The
     * storeId argument fills seller_id.
     */
    @GET("/sellers/{seller_id}/")
    suspend fun fetchSellerForForStoreId(
        @Path("seller_id") storeId: Int,
        @Query("service_type") serviceType: Int,
    ): ApiResponse<SellerRes>

    // The box is sent as its top-left and bottom-right corners.
    @GET("/sellers/")
    suspend fun fetchSellers(
        @Query("top_left_lat") topLeftLat: Double,
        @Query("top_left_lon") topLeftLot: Double,
        @Query("bottom_right_lat") bottomRightLat: Double,
        @Query("bottom_right_lon") bottomRightLot: Double,
        @Query("show_active_only") showOnlyActive: Int = 1,
        @Query("service_type") serviceType: Int? = null,
        @Query("corkage_filter") corkageType: Int? = null,
        @Query("item_id") itemId: Int? = null,
    ): ApiResponse<List<SellerRes>>

    /**
     * Paged like the other lists through page and page_size. A null service_type or item_id is
     * dropped from the query.
     */
    @GET("/sellers/autocomplete/")
    suspend fun fetchSellersAutoComplete(
        @Query("q") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("service_type") serviceType: Int?,
        @Query("item_id") itemId: Int?,
    ): ApiResponse<BasePageRes<SellerRes>>

    /**
     * lat and lon may be null, and are then left out of the query.
     */
    @GET("/sellers/items/")
    suspend fun fetchSellersItems(
        @Query("service_type") serviceType: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
    ): ApiResponse<BasePageRes<SellerRes>>

    /**
     * Each of lat, lon and radius is dropped when null.
     */
    @GET("/sellers/summary/")
    suspend fun fetchSellerSummaryCount(
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("radius") radius: Int?,
    ): ApiResponse<SellerSummaryCountRes>

    /**
     * Pin removal uses DELETE on the same path that saveSellerPin posts to.
     */
    @DELETE("/sellers/{seller_id}/pin/")
    suspend fun removeSellerPin(@Path("seller_id") sellerId: Int): ApiResponse<Unit>

    @POST("/sellers/{seller_id}/pin/")
    suspend fun saveSellerPin(@Path("seller_id") sellerId: Int): ApiResponse<Unit>
}
