/*
 * Posts LinkInfoReq through the configured converter and returns the reply as an untyped
 * JsonElement instead of a model class.
 */
package app.api

import kotlinx.serialization.json.JsonElement
import retrofit2.http.*
import shaker.bar.com.data.model.request.link.LinkInfoReq
import shaker.bar.com.data.network.ApiResponse

interface ShortLinkApi {
    @POST("/short-links/")
    suspend fun postShortLink(
        @Body linkInfoReq: LinkInfoReq
    ): ApiResponse<JsonElement>
}
