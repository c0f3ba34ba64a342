/*
 * Declares the Retrofit endpoints for wishlist entries: a cursor-paged list, adding an entry,
 * categories and counts, bulk delete, and bulk move between folders.
 */
package app.api

import kotlinx.serialization.json.JsonElement
import okhttp3.RequestBody
import retrofit2.http.*
import shaker.bar.com.data.model.response.BaseCursorRes
import shaker.bar.com.data.model.response.category.CategoryRes
import shaker.bar.com.data.model.response.wish.WishRes
import shaker.bar.com.data.network.ApiResponse

interface WishListApi {
    /**
     * Paging uses a cursor instead of a page number. A null cursor, folder, category or ordering
     * is omitted from the query, and page_size is 10 unless given.
     */
    @GET("/accounts/users/me/wishlists/")
    suspend fun getWishLists(
        @Query("folder_id") folderId: Int? = null,
        @Query("category_id") categoryId: Int? = null,
        @Query("ordering") ordering: String? = null,
        @Query("cursor") cursor: String? = null,
        @Query("page_size") pageSize: Int = 10
    ): ApiResponse<BaseCursorRes<WishRes>>

    @POST("/accounts/users/me/wishlists/")
    suspend fun postWishList(
        @Body body: RequestBody
    ): ApiResponse<WishRes>

    @GET("/accounts/users/me/wishlists/categories/")
    suspend fun getWishListCategories(
        @Query("folder_id") folderId: Int? = null
    ): ApiResponse<List<CategoryRes>>

    /**
     * category_ids is one string, sent as a single query value exactly as given. The reply is
     * returned as raw JSON.
     */
    @GET("/accounts/users/me/wishlists/count/")
    suspend fun getWishListCount(
        @Query("folder_id") folderId: Int? = null,
        @Query("category_ids") categoryIds: String? = null
    ): ApiResponse<JsonElement>

    @HTTP(method = "DELETE", path = "/accounts/users/me/wishlists/bulk-delete/", hasBody = true)
    suspend fun deleteWishList(
        @Body body: RequestBody
    ): ApiResponse<Unit>

    @PATCH("/accounts/users/me/wishlists/bulk-update-folder/")
    suspend fun patchWishListBulkUpdateFolder(
        @Body body: RequestBody
    ): ApiResponse<Unit>
}
