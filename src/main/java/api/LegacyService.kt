/*
 * Declares the Retrofit calls for pickup stores, their opening alarms and keyword search on the
 * map. Each call is a suspend function returning an ApiResponse of the parsed body, and Retrofit
 * builds the request from the annotations.
 */
package api

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.request.alarm.OpenAlarmReq
import shaker.bar.com.data.model.response.alarm.OpenAlarmRes
import shaker.bar.com.data.model.response.search.SearchNowMapRes
import shaker.bar.com.data.model.response.search.SearchPickupMapRes
import shaker.bar.com.data.model.response.seller.PickupBarRes
import shaker.bar.com.data.network.ApiResponse

interface LegacyService {
    /**
     * bar_id fills the path. Retrofit leaves a null product_id out of the query, so the store is
     * then asked for without a product.
     */
    @GET("/pickup-stores/{bar_id}/")
    suspend fun getPickupStoreDetail(
        @Path("bar_id") barId: Int,
        @Query("product_id") productId: Int?,
    ): ApiResponse<PickupBarRes>

    @GET("/pickup-stores/open-alarms/")
    suspend fun getOpenAlarmHistory(): ApiResponse<OpenAlarmRes>

    /**
     * bounds goes as one string in the caller's format.
     */
    @GET("/pickup-stores/")
    suspend fun getPickupStoreList(
        @Query("bounds") bounds: String,
        @Query("product_id") productId: Int?,
    ): ApiResponse<List<PickupBarRes>>

    @POST("/pickup-stores/open-alarms/")
    suspend fun requestPickupOpenAlarm(@Body body: OpenAlarmReq): ApiResponse<Unit>

    /**
     * The caller builds the whole multipart body, so this call fixes no part names.
     */
    @POST("/pickup-stores/select/")
    suspend fun savePickupStore(@Body body: MultipartBody): ApiResponse<Unit>

    /**
     * Updates the alarm named by bar_id in the path and sends no body.
     */
    @PATCH("/pickup-stores/open-alarms/{bar_id}/")
    suspend fun updatePickupOpenAlarm(@Path("bar_id") barId: Int): ApiResponse<Unit>

    @GET("/search/map/now/")
    suspend fun getSearchNowMap(@Query("keyword") keyword: String): ApiResponse<SearchNowMapRes>

    @GET("/search/map/pickup/")
    suspend fun getSearchPickupMap(@Query("keyword") keyword: String): ApiResponse<SearchPickupMapRes>
}
