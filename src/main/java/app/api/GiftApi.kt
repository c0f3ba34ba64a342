/*
 * Declares two bodiless Retrofit GETs for gifts. The sharing-image call returns a raw JsonElement
 * for the caller to parse, and the shipping-info call returns a typed GiftInfoRes.
 */
package app.api

import kotlinx.serialization.json.JsonElement
import retrofit2.http.GET
import shaker.bar.com.data.model.response.gift.GiftInfoRes
import shaker.bar.com.data.network.ApiResponse

interface GiftApi {
    @GET("/gifts/sharing-image/")
    suspend fun getGiftShareImage(
    ): ApiResponse<JsonElement>

    @GET("/gifts/shipping-info-required/")
    suspend fun getGiftShippingInfoRequired(
    ): ApiResponse<GiftInfoRes>
}
