/*
 * Declares the one Retrofit call that fetches the popup data.
 */
package api

import retrofit2.http.GET
import shaker.bar.com.data.model.response.banner.PopupRes
import shaker.bar.com.data.network.ApiResponse

interface PopupService {
    @GET("/popups/")
    suspend fun fetchPopup(): ApiResponse<PopupRes>
}
