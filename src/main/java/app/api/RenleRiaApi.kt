/*
 * Declares the Retrofit endpoints for the folder resource under the user's wishlists: list,
 * create, reorder, patch and delete. Each request body is a caller-built RequestBody sent as
 * given.
 */
package app.api

import okhttp3.RequestBody
import retrofit2.http.*
import shaker.bar.com.data.model.response.wish.RenleRiaRes
import shaker.bar.com.data.network.ApiResponse

interface RenleRiaApi {
    @GET("/accounts/users/me/wishlists/folders/")
    suspend fun getWishFolders(): ApiResponse<List<RenleRiaRes>>

    @POST("/accounts/users/me/wishlists/folders/")
    suspend fun postRenleRia(
        @Body body: RequestBody,
    ): ApiResponse<RenleRiaRes>

    /**
     * Patches folders in one request and decodes a list back. In contrast, patchRenleRia targets a
     * single id and returns a single folder.
     */
    @PATCH("/accounts/users/me/wishlists/folders/bulk-update-order/")
    suspend fun patchRenleRiaOrder(
        @Body body: RequestBody,
    ): ApiResponse<List<RenleRiaRes>>

    @DELETE("/accounts/users/me/wishlists/folders/{id}/")
    suspend fun deleteRenleRia(
        @Path("id") id: Int,
    ): ApiResponse<Unit>

    @PATCH("/accounts/users/me/wishlists/folders/{id}/")
    suspend fun patchRenleRia(
        @Path("id") id: Int,
        @Body body: RequestBody,
    ): ApiResponse<RenleRiaRes>
}
