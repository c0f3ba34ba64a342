/*
 * Declares the one Retrofit call that fetches the splash data.
 */
package api

import retrofit2.http.GET
import shaker.bar.com.data.model.response.splash.SplashRes
import shaker.bar.com.data.network.ApiResponse

interface SplashApiService {
    @GET("/splash/")
    suspend fun fetchSplash(): ApiResponse<SplashRes>
}
