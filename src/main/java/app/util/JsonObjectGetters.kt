/*
 * Typed field readers for a JsonObject. Each one looks up the key, reads the value as a primitive
 * and converts it, and returns the default (or null) when the key is absent or the text does not
 * convert.
 */
package app.util

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

fun JsonObject.getIntOrNull(key: String): Int? {
    return this[key]?.jsonPrimitive?.intOrNull
}

/**
 * Only the exact text true or false converts.
 */
fun JsonObject.getBoolean(key: String, default: Boolean = false): Boolean {
    return this[key]?.jsonPrimitive?.booleanOrNull?: default
}

fun JsonObject.getStringOrNull(key: String, default: String? = null): String? {
    return this[key]?.jsonPrimitive?.contentOrNull?: default
}

fun JsonObject.getString(key: String, defaultValue: String = ""): String {
    return this[key]?.jsonPrimitive?.contentOrNull?: defaultValue
}

/**
 * A quoted "12" also reads as 12 because the text is parsed, while 3.5 gives the default.
 */
fun JsonObject.getInt(key: String, default: Int = 0): Int {
    return this[key]?.jsonPrimitive?.intOrNull?: default
}
