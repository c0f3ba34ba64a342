/*
 * Declares one Retrofit GET that returns the shortcut list as ShortcutRes items.
 */
package app.api

import retrofit2.http.*
import shaker.bar.com.data.model.response.shortcut.ShortcutRes
import shaker.bar.com.data.network.ApiResponse

interface ShortcutApi {
    @GET("/shortcuts/")
    suspend fun getShortcuts(): ApiResponse<List<ShortcutRes>>
}
