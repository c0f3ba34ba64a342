/*
 * Retrofit suspend endpoint that fetches the subscribing membership as one MembershipRes inside
 * ApiResponse.
 */
package app.api

import retrofit2.http.GET
import shaker.bar.com.data.model.response.membership.MembershipRes
import shaker.bar.com.data.network.ApiResponse

interface MembershipApi {
    @GET("/core/memberships/subscribing/")
    suspend fun getMembershipSubscribing(): ApiResponse<MembershipRes>
}
