/*
 * Builds one shared Json configuration and, from it, the Retrofit converter factory for
 * application/json bodies.
 */
package app.di2

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

/** The JSON settings Retrofit uses. */
object SerializationSettings {
    val contentType: MediaType = "application/json".toMediaType()

    /**
     * Response fields that have no matching property are ignored instead of failing the decode.
     */
    val json = Json { ignoreUnknownKeys = true }

    val converterFactory: Converter.Factory = json.asConverterFactory(contentType)
}
