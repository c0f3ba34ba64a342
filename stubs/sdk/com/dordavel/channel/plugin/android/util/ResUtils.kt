// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.util

import android.content.Context

object ResUtils {
    /** The string resource named by the key with dots as underscores; the key itself when there is none. */
    @JvmStatic
    fun getString(context: Context, key: String): String {
        val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
        return if (id != 0) context.getString(id) else key
    }
}
