/*
 * Maps a Kotlin null to JSONObject.NULL and passes non-null values through unchanged.
 */
package tech.jalsano.utils

import org.json.JSONObject

internal object NullToJsonNull {
    operator fun invoke(value: Any?): Any = value ?: JSONObject.NULL
}
