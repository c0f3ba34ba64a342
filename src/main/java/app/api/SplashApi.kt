/*
 * Declares one Retrofit GET that fetches the splash data as SplashRes.
 */
package app.api

import retrofit2.http.*
import shaker.bar.com.data.model.response.splash.SplashRes
import shaker.bar.com.data.network.ApiResponse

interface SplashApi {
    @GET("/splash/")
    suspend fun getSplash(): ApiResponse<SplashRes>
}
