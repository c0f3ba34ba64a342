/*
 * Declares one Retrofit GET that fetches the popup data as PopupRes.
 */
package app.api

import retrofit2.http.*
import shaker.bar.com.data.model.response.banner.PopupRes
import shaker.bar.com.data.network.ApiResponse

interface PopupApi {
    @GET("/popups/")
    suspend fun getPopup():
            ApiResponse<PopupRes>
}
