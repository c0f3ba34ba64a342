/*
 * Retrofit calls for events: check a code, ask whether code entry is visible, and fetch the
 * invitation event.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Query
import shaker.bar.com.data.model.response.app.EventVisibilityRes
import shaker.bar.com.data.model.response.banner.InvitationRes
import shaker.bar.com.data.network.ApiResponse

interface EventService {
    /**
     * Expects no body back.
     */
    @GET("/events/code/check/")
    suspend fun checkEventCode(@Query("code") code: String): ApiResponse<Unit>

    @GET("/events/code/visibility/")
    suspend fun checkEventCodeVisibility(): ApiResponse<EventVisibilityRes>

    @GET("/events/v2/invitation/")
    suspend fun fetchInvitation(): ApiResponse<InvitationRes>
}
