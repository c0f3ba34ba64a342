/*
 * Declares the one Retrofit call that lists the shortcuts.
 */
package api

import retrofit2.http.GET
import shaker.bar.com.data.model.response.shortcut.ShortcutRes
import shaker.bar.com.data.network.ApiResponse

interface ShortCutService {
    @GET("/shortcuts/")
    suspend fun fetchShortcuts(): ApiResponse<List<ShortcutRes>>
}
