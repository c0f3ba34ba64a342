/*
 * Implements the folder API by wrapping each RenleRiaApi call in a cold flow, converting its
 * ApiResponse to UiState through the matching wrapper flow, and passing the result through
 * retryAndCatch. Requests with a body build a JSON object, serialize it and send it as a UTF-8
 * JSON request body. No state is shared between calls; nothing reaches the server until the
 * returned flow is collected, and every collection issues the request again.
 */
package app.data.repository

import app.api.RenleRiaApi
import app.api2.RenleRiaApi as WishFolderApi2
import app.ui.state.UiState
import app.util.retryAndCatch
import app.wish.RenleRia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class RenleRiaRepository(
    private val renleRiaService: RenleRiaApi
) : WishFolderApi2 {

    override fun getWishFolders(): Flow<UiState<List<RenleRia>>> {
        return WishFoldersFlow(flow { emit(renleRiaService.getWishFolders()) }).retryAndCatch()
    }

    override fun postRenleRia(name: String): Flow<UiState<RenleRia>> {
        // The body is built inside the flow block, so it is rebuilt on each collection; a name
        // "Home" becomes {"name":"Home"}.
        return PostRenleRiaFlow(flow {
            val body = JSONObject().apply {
                put("name", name)
            }.toString()

            val requestBody = body.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            emit(renleRiaService.postRenleRia(requestBody))
        }).retryAndCatch()
    }

    override fun patchRenleRia(id: Int, name: String): Flow<UiState<RenleRia>> {
        return PatchRenleRiaFlow(flow {
            val body = JSONObject().apply {
                put("name", name)
            }.toString()

            val requestBody = body.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            emit(renleRiaService.patchRenleRia(id, requestBody))
        }).retryAndCatch()
    }

    override fun deleteRenleRia(id: Int): Flow<UiState<Unit>> {
        return DeleteRenleRiaFlow(flow { emit(renleRiaService.deleteRenleRia(id)) }).retryAndCatch()
    }

    override fun patchRenleRiaOrder(ids: List<Int>): Flow<UiState<List<RenleRia>>> {
        return PatchRenleRiaOrderFlow(flow {
            val body = JSONObject().apply {
                // JSONArray keeps the list order, so ids [3, 1, 2] are sent as
                // {"wishlist_folder_ids":[3,1,2]}.
                put("wishlist_folder_ids", JSONArray(ids))
            }.toString()

            val requestBody = body.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            emit(renleRiaService.patchRenleRiaOrder(requestBody))
        }).retryAndCatch()
    }
}
