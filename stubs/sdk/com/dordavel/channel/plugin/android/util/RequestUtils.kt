// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.util

import com.dordavel.okhttp3.RequestBody
import org.json.JSONObject

object RequestUtils {
    @JvmStatic
    fun form() = Form()

    /** Collects fields and writes them as one JSON object. */
    class Form internal constructor() {
        private val fields = JSONObject()

        fun set(key: String, value: Any?): Form = apply { fields.put(key, JSONObject.wrap(value) ?: JSONObject.NULL) }

        fun create(): RequestBody = RequestBody("application/json; charset=utf-8", fields.toString())
    }
}
