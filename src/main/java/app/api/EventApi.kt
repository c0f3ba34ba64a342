/*
 * Groups three event endpoints as Retrofit suspend GETs: an invitation read under a v2 path, a
 * visibility read for the code feature, and a check of a given code.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import shaker.bar.com.data.model.response.app.EventVisibilityRes
import shaker.bar.com.data.model.response.banner.InvitationRes
import shaker.bar.com.data.network.ApiResponse

interface EventApi {
    @GET("/events/v2/invitation/")
    suspend fun getEventsInvitation(
    ): ApiResponse<InvitationRes>

    @GET("/events/code/visibility/")
    suspend fun getEventsCodeVisibility(
    ): ApiResponse<EventVisibilityRes>

    /**
     * The code is sent as a query value that Retrofit URL-encodes, so spaces and symbols in it
     * reach the server escaped.
     */
    @GET("/events/code/check/")
    suspend fun getEventsCodeCheck(
        @Query(value = "code") code: String,
    ): ApiResponse<Unit>
}
