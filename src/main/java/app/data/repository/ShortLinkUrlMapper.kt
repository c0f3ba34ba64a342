/*
 * Reads the short URL from the reply's url field; jsonObject throws if the element is not a JSON
 * object.
 */
package app.data.repository

import app.util.getString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object ShortLinkUrlMapper : (JsonElement) -> String {
    override fun invoke(jsonElement: JsonElement): String {
        val jsonObject = jsonElement.jsonObject
        return jsonObject.getString("url", "")
    }
}
