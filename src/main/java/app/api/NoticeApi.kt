/*
 * Retrofit suspend endpoints read two board feeds, notices and service updates. Each feed can be
 * fetched as a paged list or as a single item by integer id, and both feeds return the NoticeRes
 * shape.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.notice.NoticeRes
import shaker.bar.com.data.network.ApiResponse

interface NoticeApi {

    /**
     * A Kotlin call with no arguments sends page=1 and page_size=10.
     */
    @GET("/board/notices/")
    suspend fun getBoardNotices(
        @Query("page") page: Int  = 1,
        @Query("page_size") pageSize: Int = 10
    ): ApiResponse<BasePageRes<NoticeRes>>

    /**
     * The id fills the {id} path segment.
     */
    @GET("/board/notices/{id}/")
    suspend fun getBoardNotice(
        @Path("id") id: Int
    ): ApiResponse<NoticeRes>

    /**
     * Paging matches getBoardNotices.
     */
    @GET("/board/service-updates/")
    suspend fun getServiceUpdates(
        @Query("page") page: Int  = 1,
        @Query("page_size") pageSize: Int = 10
    ): ApiResponse<BasePageRes<NoticeRes>>

    @GET("/board/service-updates/{id}/")
    suspend fun getServiceUpdate(
        @Path("id") id: Int
    ): ApiResponse<NoticeRes>
}
