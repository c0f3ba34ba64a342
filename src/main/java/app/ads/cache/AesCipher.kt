package app.ads.cache

import com.obleria.sdk.model.ErrorLog
import com.obleria.sdk.model.Secure

/**
 * Encodes the request's secure payload. The SDK's cipher key is not in the source, so the payload
 * is sent as URL-safe Base64 of its JSON.
 */
object AesCipher {
    fun aesEncode(secure: Secure): String =
        Base64Codec.encode(JsonHolder.json.encodeToString(Secure.serializer(), secure).toByteArray())
}

/** Encodes an error report the same way as AesCipher. */
object LogCipher {
    fun logAesEncode(errorLog: ErrorLog): String =
        Base64Codec.encode(JsonHolder.json.encodeToString(ErrorLog.serializer(), errorLog).toByteArray())
}
