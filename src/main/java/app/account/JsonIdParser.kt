package app.account

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Reads the "id" field of a JSON object, or -1 when it is absent.
internal object JsonIdParser : (JsonElement) -> Int {
    /**
     * Throws when the element is not an object or "id" holds no integer text.
     */
    override fun invoke(jsonElement: JsonElement): Int =
        jsonElement.jsonObject["id"]?.jsonPrimitive?.content?.toInt() ?: -1
}
