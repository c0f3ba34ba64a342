package app.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC for the personal fields the backend sends encrypted. The key and IV come from the JVM
 * system properties cbc.key and cbc.iv; without them text passes through unchanged.
 */
private fun cipher(mode: Int): Cipher? {
    val key = System.getProperty("cbc.key") ?: return null
    val iv = System.getProperty("cbc.iv") ?: return null
    return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
    }
}

fun encryptCBC(text: String): String {
    val cipher = cipher(Cipher.ENCRYPT_MODE) ?: return text
    return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
}

fun decryptCBC(text: String): String {
    if (text.isEmpty()) return text
    val cipher = cipher(Cipher.DECRYPT_MODE) ?: return text
    return runCatching { String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP))) }.getOrDefault(text)
}

/** The same helpers for callers that name them through one object. */
object CipherUtil {
    fun encryptCBC(text: String): String = app.util.encryptCBC(text)
    fun decryptCBC(text: String): String = app.util.decryptCBC(text)
}
