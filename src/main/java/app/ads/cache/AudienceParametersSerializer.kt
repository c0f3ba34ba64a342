/*
 * Writes a map of string keys to arrays of strings, numbers or booleans as a JSON object of
 * arrays. It only encodes, and only through a Json encoder.
 */
package app.ads.cache

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object AudienceParametersSerializer : KSerializer<Map<String, Array<Any>>> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Secure")

  override fun deserialize(decoder: Decoder): Map<String, Array<Any>> {
    throw UnsupportedOperationException("Deserialization not supported")
  }

  override fun serialize(encoder: Encoder, value: Map<String, Array<Any>>) {
    // The cast is needed because encodeJsonElement exists only on JsonEncoder, so any other format
    // is rejected here.
    val jsonEncoder =
      encoder as? JsonEncoder
        ?: throw SerializationException("This class can be saved only by Json")
    val jsonObject = buildJsonObject {
      value.forEach { (k, v) ->
        val jsonArray =
          JsonArray(
            v.map { value ->
              when (value) {
                is String -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else ->
                  throw SerializationException("Unsupported type in audienceParameters: ${value.javaClass}")
              }
            }
          )
        put(k, jsonArray)
      }
    }
    // The finished tree is written in one call, so the descriptor's element-less class shape never
    // drives the output.
    jsonEncoder.encodeJsonElement(jsonObject)
  }
}
