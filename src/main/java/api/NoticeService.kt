/*
 * Declares the Retrofit calls that list notices, fetch one, ask whether any are new and mark one
 * as read.
 */
package api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import shaker.bar.com.data.model.response.notice.NoticeHasNewRes
import shaker.bar.com.data.model.response.notice.NoticeRes
import shaker.bar.com.data.network.ApiResponse

interface NoticeService {
    @GET("/notices/{notice_id}/")
    suspend fun fetchNoticeDetail(@Path("notice_id") noticeId: Int): ApiResponse<NoticeRes>

    @GET("/notices/has-new/")
    suspend fun getNoticeHasNew(): ApiResponse<NoticeHasNewRes>

    @GET("/notices/")
    suspend fun fetchNoticeList(): ApiResponse<List<NoticeRes>>

    /**
     * Marks a notice as read by its id in the path, with no body.
     */
    @POST("/notices/{notice_id}/read/")
    suspend fun updateReadNotice(@Path("notice_id") noticeId: Int): ApiResponse<Unit>
}
