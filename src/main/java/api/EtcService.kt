/*
 * Retrofit calls that belong to no other service: a partner token check, app version, constant
 * settings, feature flags and A/B test group, auth number requests, order logging, customer
 * reports and server status.
 */
package api

import kotlinx.serialization.json.JsonElement
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import shaker.bar.com.data.model.response.app.AppVersionRes
import shaker.bar.com.data.model.response.app.ConstantSettingRes
import shaker.bar.com.data.model.response.app.ServerStatusRes
import shaker.bar.com.data.model.response.auth.AuthRes
import shaker.bar.com.data.model.response.etc.FeatureFlagRes
import shaker.bar.com.data.network.ApiResponse

interface EtcService {
    @GET("/associates/benepia/auth/")
    suspend fun checkBenepiaAuth(@Query("benepia_token") key: String): ApiResponse<Unit>

    @GET("/app-version/")
    suspend fun fetchAppVersion(): ApiResponse<AppVersionRes>

    @GET("/constant-settings/")
    suspend fun fetchConstantSetting(): ApiResponse<ConstantSettingRes>

    @GET("/business-experiment/feature-flags/")
    suspend fun getFeatureFlags(): ApiResponse<List<FeatureFlagRes>>

    /**
     * The group comes back as a raw JsonElement, left for the caller to interpret.
     */
    @GET("/business-experiment/ab-test-group/")
    suspend fun getAbTestGroup(@Query("ab_test_key") testId: Int): ApiResponse<JsonElement>

    /**
     * This call is under /accounts/ but declared here, and it sends a multipart body.
     */
    @POST("/accounts/auth-number/")
    suspend fun saveAuthNumberRequest(@Body body: MultipartBody): ApiResponse<AuthRes>

    /**
     * A POST with no body; the item and seller ids travel in the query string.
     */
    @POST("/braze/order-logging/")
    suspend fun saveBrazeOrderLogging(
        @Query("item_id") itemId: Int,
        @Query("seller_id") sellerId: Int,
    ): ApiResponse<Unit>

    @POST("/customer-reports/improvements/")
    suspend fun saveCustomerReport(@Body body: MultipartBody): ApiResponse<Unit>

    @GET("/server-status/")
    suspend fun serverStatus(): ApiResponse<ServerStatusRes>
}
