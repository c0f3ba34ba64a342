/*
 * Reads a field as a JsonArray, using the default when the field is absent or not an array.
 */
package app.util

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * The receiver itself must be a JSON object.
 */
fun JsonElement.getJsonArrayOrDefault(key: String, defaultValue: JsonArray = JsonArray(emptyList())): JsonArray {
    return this.jsonObject[key] as? JsonArray ?: defaultValue
}
