/*
 * Declares the Retrofit endpoints for notifications and restock alerts, where each suspend method
 * makes one HTTP call and wraps the result in ApiResponse. List calls are paged by page number.
 * Write calls take a caller-built RequestBody, which Retrofit sends unchanged with its own media
 * type instead of passing it through a converter.
 */
package app.api

import okhttp3.RequestBody
import retrofit2.http.*
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.notification.NotificationNoticeRes
import shaker.bar.com.data.model.response.notification.NotificationRes
import shaker.bar.com.data.model.response.notification.restock.RestockRes
import shaker.bar.com.data.network.ApiResponse

interface NotificationApi {
    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root and drops any path in
     * the base URL. A null page leaves page out of the query.
     */
    @GET("/notifications/")
    suspend fun getNotifications(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<BasePageRes<NotificationRes>>

    @GET("/notifications/notice/")
    suspend fun getNotificationNotice(
        @Query("type") type: Int,
    ): ApiResponse<NotificationNoticeRes>

    @PATCH("/notifications/{id}/")
    suspend fun patchNotification(
        @Path("id") id: Int,
        @Body body: RequestBody
    ): ApiResponse<NotificationRes>

    @POST("/notifications/")
    suspend fun postNotifications(
        @Body body: RequestBody
    ): ApiResponse<List<NotificationRes>>

    /**
     * Null filters are omitted, so getRestocks(1, 20, null, 5, null) requests
     * /notifications/restock/?page=1&page_size=20&seller_id=5.
     */
    @GET("/notifications/restock/")
    suspend fun getRestocks(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int,
        @Query("item_id") itemId: Int?,
        @Query("seller_id") sellerId: Int?,
        @Query("status") status: Int?
    ): ApiResponse<BasePageRes<RestockRes>>

    @POST("/notifications/restock/")
    suspend fun postRestock(
        @Body body: RequestBody
    ): ApiResponse<RestockRes>

    @PATCH("/notifications/restock/{id}/")
    suspend fun patchRestock(
        @Path("id") id: Int,
        @Body body: RequestBody
    ): ApiResponse<RestockRes>

    @DELETE("/notifications/restock/{id}/")
    suspend fun deleteRestock(
        @Path("id") id: Int
    ): ApiResponse<Unit>

    @DELETE("/notifications/restock/clear/")
    suspend fun clearRestocks(): ApiResponse<Unit>
}
