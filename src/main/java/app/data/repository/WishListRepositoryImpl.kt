/*
 * Sends wish-list requests through the injected WishListApi service and exposes each result to
 * callers as a Flow of UiState. Every method builds its request inside a flow builder, so nothing
 * is sent until the flow is collected. The raw response is then passed through toResultWrapper
 * with a transform that turns response models into domain types, and retryAndCatch is applied
 * last. The write operations build a JSON body with org.json. The read operations pass their
 * arguments straight to the service.
 */
package app.data.repository

import app.api.WishListApi
import category.Category
import app.api2.WishListApi as WishListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import shaker.bar.com.data.model.response.category.CategoryRes
import shaker.bar.com.data.model.response.wish.WishRes
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState
import app.ui.state.WishResultPage
import app.util.getInt
import app.util.retryAndCatch
import app.wish.Wish

class WishListRepositoryImpl(
    private val wishListService: WishListApi
) : WishListRepository {

    override suspend fun deleteWishList(
        wishListIds: List<Int>?,
        excludeWishListIds: List<Int>?,
        folderId: Int?
    ): Flow<UiState<Unit>> {
        // Each nullable argument is added only when it is non-null, so a null leaves its key out
        // of the body instead of sending JSON null. For example, wishListIds [1, 2] with folderId
        // 5 yields a body holding wishlist_ids [1,2] and folder_id 5, with no exclude_wishlist_ids
        // key.
        return flow {
            val jsonObject = JSONObject()
            wishListIds?.let { jsonObject.put("wishlist_ids", JSONArray(it)) }
            excludeWishListIds?.let { jsonObject.put("exclude_wishlist_ids", JSONArray(it)) }
            folderId?.let { jsonObject.put("folder_id", it) }
            val requestJson = jsonObject.toString()
            // The body is labelled as UTF-8 JSON, matching what JSONObject.toString produces.
            val body = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(wishListService.deleteWishList(body))
        }.map { it.toResultWrapper { } }.retryAndCatch()
    }

    override suspend fun getWishListCategories(folderId: Int?): Flow<UiState<List<Category>>> {
        return flow {
            emit(wishListService.getWishListCategories(folderId))
        }.map {
            // Each CategoryRes in the response list is mapped to a domain Category.
            it.toResultWrapper { categories -> categories.map(CategoryRes::mapToDomain) }
        }.retryAndCatch()
    }

    override suspend fun getWishListCount(
        folderId: Int?,
        filter: String?
    ): Flow<UiState<Int?>> {
        return flow {
            emit(wishListService.getWishListCount(folderId, filter))
        }.map {
            // Takes the count field from the response object, passing 0 as the fallback argument
            // to getInt.
            it.toResultWrapper { jsonElement ->
                jsonElement.jsonObject.getInt("count", 0)
            }
        }.retryAndCatch()
    }

    override suspend fun getWishLists(
        limit: Int?,
        offset: Int?,
        previous: String?,
        next: String?
    ): Flow<UiState<WishResultPage>> {
        return flow {
            emit(wishListService.getWishLists(limit, offset, previous, next))
        }.map {
            // Keeps the response's previous and next cursors next to the mapped results, so the
            // page carries what later getWishLists calls accept.
            it.toResultWrapper { baseCursorRes ->
                WishResultPage(
                    baseCursorRes.previous,
                    baseCursorRes.next,
                    baseCursorRes.results.map(WishRes::mapToDomain)
                )
            }
        }.retryAndCatch()
    }

    override suspend fun patchWishListBulkUpdateFolder(
        wishListIds: List<Int>?,
        excludeWishListIds: List<Int>?,
        folderId: Int
    ): Flow<UiState<Unit>> {
        return flow {
            val jsonObject = JSONObject()
            wishListIds?.let { jsonObject.put("wishlist_ids", JSONArray(it)) }
            excludeWishListIds?.let { jsonObject.put("exclude_wishlist_ids", JSONArray(it)) }
            // Unlike deleteWishList, folderId is non-null here, so folder_id is always present in
            // the body.
            jsonObject.put("folder_id", folderId)
            val requestJson = jsonObject.toString()
            val body = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(wishListService.patchWishListBulkUpdateFolder(body))
        }.map { it.toResultWrapper { } }.retryAndCatch()
    }

    override suspend fun postWishList(itemId: Int): Flow<UiState<Wish>> {
        return flow {
            val jsonObject = JSONObject()
            // The body has a single field, for example item_id 7.
            jsonObject.put("item_id", itemId)
            val requestJson = jsonObject.toString()
            val body = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(wishListService.postWishList(body))
        }.map {
            // WishRes::mapToDomain is passed directly as the transform for the created wish.
            it.toResultWrapper(WishRes::mapToDomain)
        }.retryAndCatch()
    }
}
