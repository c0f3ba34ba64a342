/*
 * Reads the "id" field of a JSON object and returns it as an Int, falling back to -1 when no id is
 * present.
 */
package shaker.bar.com.data.source

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object WishListIdMapper : (JsonElement) -> Int {

   override fun invoke(value: JsonElement): Int = value
      .let {
         val id = it.jsonObject["id"]
         id to (id?.jsonPrimitive)
      }
      .let {
         val id = it.first
         val v = it.second?.content
         // For example, {"id": 7} gives 7 and {} gives -1, while a non-numeric id makes toInt
         // throw NumberFormatException.
         when {
            (id == null || v == null) -> -1
            else -> v.toInt()
         }
      }

}
