package app.util

import android.net.Uri
import shaker.bar.com.App
import timber.log.Timber

inline fun <reified T> Uri.getDecodedQueryParameterOrDefault(
    key: String,
    default: T
): T {
    val uri = try {
        // A literal "%%" is rewritten so its first '%' becomes an escaped percent, e.g. "a%%b"
        // becomes "a%25%b", before the query is parsed.
        Uri.parse(this.toString().replace("%%", "%25%"))
    } catch (e: Exception) {
        null
    } ?: return default

    val rawValue = uri.getQueryParameter(key) ?: return default

    val value = try {
        // This is a second decoding pass after getQueryParameter, and '+' becomes a space here. A
        // malformed escape keeps the undecoded value.
        java.net.URLDecoder.decode(rawValue, "UTF-8")
    } catch (e: Exception) {
        rawValue
    }

    return when (default) {
        is Int -> (value.toIntOrNull() as T?) ?: default
        is Long -> (value.toLongOrNull() as T?) ?: default
        is Double -> (value.toDoubleOrNull() as T?) ?: default
        is Float -> (value.toFloatOrNull() as T?) ?: default
        is Boolean -> value.toBoolean() as T
        is String -> value as T
        else -> default
    }
}

fun Uri.getIntListQueryParameterOrDefault(
    snakeCaseKey: String,

    camelCaseKey: String,
    defaultValue: List<Int> = emptyList()
): List<Int> {
    // Helper function to safely decode a value
    fun decodeValue(key: String): String {
        val uri = try {
            Uri.parse(this.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        } ?: return ""

        val rawValue = uri.getQueryParameter(key) ?: return ""

        return try {
            java.net.URLDecoder.decode(rawValue, "UTF-8")
        } catch (e: Exception) {
            rawValue
        }
    }

    // Try snake_case first, then camelCase, use empty string as fallback
    val decodedValue = decodeValue(snakeCaseKey)
        .takeIf { it.isNotEmpty() }
        ?: decodeValue(camelCaseKey)
        ?: ""

    // Parse comma-separated integers
    return if (decodedValue.isNotEmpty()) {
        // Items that are not integers are dropped, e.g. "1, 2,x" gives [1, 2]. If no item parses,
        // the result is an empty list, not defaultValue.
        decodedValue.split(",")
            .mapNotNull { sequenceStr ->
                sequenceStr.trim().toIntOrNull()
            }
    } else {
        defaultValue
    }
}


fun Uri.getIosFallBackLink(): Uri {
    val url = this.toString()
    // Only the text between the first and second '?' is kept, then err_dynamiclink=1 is appended
    // to it.
    val urlWithParams = if (url.split("?").size > 1) {
        "https://api.app.example/check-app/?" + this.toString()
            .split("?")[1] + "&err_dynamiclink=1"
    } else {
        "https://api.app.example/check-app/?err_dynamiclink=1"
    }
    return Uri.parse(urlWithParams)
}

inline fun <reified T> Uri.getQueryParameterOrDefault(
    snakeCaseKey: String,
    camelCaseKey: String,
    default: T
): T {
    val keysToCheck = arrayOf(snakeCaseKey, camelCaseKey)

    // Helper to safely decode a value
    val decodeValue: (String) -> String? = decode@{ key ->
        val uri = try {
            Uri.parse(this.toString().replace("%%", "%25%"))
        } catch (e: Exception) {
            null
        } ?: return@decode null

        val rawValue = uri.getQueryParameter(key) ?: return@decode null

        try {
            java.net.URLDecoder.decode(rawValue, "UTF-8")
        } catch (e: Exception) {
            rawValue
        }
    }

    // Try each key in order until we find a valid value
    for (key in keysToCheck) {
        // A value equal to the default counts as not found. With default 0, a snake_case "0" and a
        // camelCase "5" give 5.
        val value = decodeValue(key)?.let { value ->
            when (default) {
                is Int -> (value.toIntOrNull() as T?) ?: default
                is Long -> (value.toLongOrNull() as T?) ?: default
                is Double -> (value.toDoubleOrNull() as T?) ?: default
                is Float -> (value.toFloatOrNull() as T?) ?: default
                is Boolean -> value.toBoolean() as T
                is String -> value as T
                else -> default
            }
        } ?: default

        // If we found a non-default value, return it immediately
        if (value != default) {
            return value as T
        }
    }

    // If neither key returned a valid value, return default
    return default

}

fun Uri.getQueryParameters(): Map<String, String> {
    // Check for a null encodedQuery value (which will almost never be null but in case it ever is, we better check).
    if (encodedQuery == null) {
        Timber.i("Encoded query is null for Uri: $this Returning empty map for query parameters")
        return emptyMap()
    }
    // Ensure we have a valid hierarchical URI that can handle query parameters
    var uri = this
    // Entries collected before a failure are still returned
    val queryParameters = mutableMapOf<String, String>()
    try {
        if (uri.isOpaque) {
            // Opaque URIs have no query lookups, so the same encoded query is put on a
            // hierarchical Uri.
            uri = Uri.parse("://").buildUpon().encodedQuery(encodedQuery).build()
        }
        // Fill the map with the key-value pairs of the query parameters
        uri.queryParameterNames
            .filter { it.isNotEmpty() }
            .forEach { name ->
                val value = uri.getQueryParameter(name)
                // Empty values are skipped. A repeated name keeps the value getQueryParameter
                // returns for it.
                if (!value.isNullOrEmpty()) {
                    queryParameters[name] = value
                }
            }
    } catch (e: Exception) {
        Timber.e("Failed to map the query parameters of Uri: $uri")
    }
    return queryParameters
}

fun Uri.needsVersionUpdate(currentVersion: String): Boolean {
    // Decode the Uri value
    val uri = try {
        Uri.parse(this.toString().replace("%%", "%25%"))
    } catch (e: Exception) {
        null
    }

    val versionStr = uri?.getQueryParameter("aos")?.let { value ->
        try {
            java.net.URLDecoder.decode(
                value,
                "UTF-8"
            )
        } catch (e: Exception) {
            value
        }
    } ?: ""

    if (versionStr.isEmpty()) {
        return false
    }

    return try {
        val currentParts = currentVersion.split(".")
        val requiredParts = versionStr.split(".")
        val maxLength = maxOf(currentParts.size, requiredParts.size)
        // Compares part by part, and a missing part counts as 0. "1.2" against "1.2.1" gives true,
        // and "1.10" against "1.9" gives false.
        for (i in 0 until maxLength) {
            val current = if (i < currentParts.size) currentParts[i].toInt() else 0
            val required = if (i < requiredParts.size) requiredParts[i].toInt() else 0
            if (current < required) return true
            if (current > required) return false
        }
        false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Stores the referrer query parameter of a link in the app globals.
 */
fun Uri.updateGlobalsFromUri() {
    // Without a referrer parameter, App.referrer keeps its previous value.
    getQueryParameter("referrer")?.let {
        App.referrer = it
        Timber.d("referrer: ${App.referrer}")
    }
}
