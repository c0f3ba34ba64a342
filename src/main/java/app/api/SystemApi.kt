/*
 * Groups app-level endpoints as Retrofit suspend methods: server health check, an associate token
 * check, popups, app version, feature flags, A/B test group, home tabs and customer reports. Each
 * method issues one request of its own. Only the customer report sends a body, a caller-built
 * RequestBody.
 */
package app.api

import okhttp3.RequestBody
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import shaker.bar.com.data.model.response.banner.PopupRes
import retrofit2.http.POST
import retrofit2.http.Query
import shaker.bar.com.data.model.response.app.AppVersionRes
import shaker.bar.com.data.model.response.etc.FeatureFlagRes
import shaker.bar.com.data.model.response.tab.TabRes
import shaker.bar.com.data.network.ApiResponse

interface SystemApi {
    @GET("/health-check/")
    suspend fun checkServerStatus(
    ): ApiResponse<Unit>

    /**
     * The token is passed in the URL query as benepia_token, URL-encoded by Retrofit, rather than
     * in a header or body.
     */
    @GET("/associates/benepia/auth/")
    suspend fun getBenepiaAuth(
        @Query(value = "benepia_token") benepiaToken: String,
    ): ApiResponse<Unit>

    @GET("/popups/")
    suspend fun getEventPopup(
    ): ApiResponse<PopupRes>

    @GET("/app-version/")
    suspend fun getAppVersion(
    ): ApiResponse<AppVersionRes>

    @GET("/business-experiment/feature-flags/")
    suspend fun getFeatureFlags(
    ): ApiResponse<List<FeatureFlagRes>>

    /**
     * The key is an Int sent as ab_test_key. The group comes back as a raw JsonElement, so the
     * caller reads its shape.
     */
    @GET("/business-experiment/ab-test-group/")
    suspend fun getAbTestGroup(
        @Query(value = "ab_test_key") testKey: Int,
    ): ApiResponse<JsonElement>

    @GET("/home-tabs/")
    suspend fun getHomeTabs(
    ): ApiResponse<List<TabRes>>

    @POST("/customer-reports/improvements/")
    suspend fun postCustomerReport(
        @Body body: RequestBody,
    ): ApiResponse<Unit>

    companion object {
        const val URL_HEALTH_CHECK_PATH: String = "/health-check/"
    }
}
