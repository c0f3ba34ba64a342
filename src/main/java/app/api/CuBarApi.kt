/*
 * Fetches one notice with a Retrofit GET, chosen by the integer type sent as the required type
 * query value.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import shaker.bar.com.data.model.response.cubar.CuBarNoticeRes
import shaker.bar.com.data.network.ApiResponse

interface CuBarApi {
    @GET("/cu-bar/notice/")
    suspend fun getCuBarNotice(
        @Query(value = "type") type: Int,
    ): ApiResponse<CuBarNoticeRes>
}
