/*
 * Converts bytes to and from URL-safe Base64 with no padding or line breaks. Both directions use
 * the same flags, so encoded output decodes back.
 */
package app.ads.cache

import android.util.Base64

object Base64Codec {

    fun decode(message: String): ByteArray {
        return try {
            Base64.decode(message, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Invalid Base64 input", e)
        }
    }

    fun encode(message: ByteArray): String {
        return Base64.encodeToString(
            message,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
    }
}
