/*
 * Retrofit call asking the server whether gifts need shipping information.
 */
package api

import retrofit2.http.GET
import shaker.bar.com.data.model.response.gift.GiftInfoRes
import shaker.bar.com.data.network.ApiResponse

interface GiftService {
    @GET("/gifts/shipping-info-required/")
    suspend fun getGiftShippingInfoRequired(): ApiResponse<GiftInfoRes>
}
