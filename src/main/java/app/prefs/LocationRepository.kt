/*
 * Keeps a single Location as JSON under one preference key. Reads return a default Location() when
 * the key is absent or its text can't be decoded. Writes mark the location as selected first.
 */
package app.prefs

import app.prefs.UserPreferenceKeys.KEY_LOCATION
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import shaker.bar.com.domain.model.location.Location

class LocationRepository(
    private val dataStoreManager: PreferenceStore
) {

    suspend fun fetchLocation(): Location {
        val json = Json {
            encodeDefaults = true
        }
        // The encoded default Location() is what the store returns when nothing is saved.
        val default = json.encodeToString(
            Location.serializer(),
            Location()
        )
        val data = dataStoreManager.getStringOrDefault(
            KEY_LOCATION, default
        ).first()
        return try {
            // Decoding uses the default Json instance, not the one configured above.
            Json.decodeFromString(Location.serializer(), data)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Location()
        }
    }

    suspend fun fetchLocationFlow(): Flow<Location> {
        val json = Json {
            encodeDefaults = true
        }
        val default = json.encodeToString(
            Location.serializer(),
            Location()
        )

        val data = dataStoreManager.getStringOrDefault(
            KEY_LOCATION, default
        )

        // Each stored value is decoded as it is emitted. After the first decode or upstream error,
        // catch emits one Location() and the flow ends.
        return data.map {
            Json.decodeFromString(Location.serializer(), it)
        }.catch {
            emit(Location())
        }
    }


    suspend fun updateLocation(location: Location) {
        // Encoding or storage failures are printed and rethrown, so callers can tell the write
        // failed.
        try {
            val json = Json { encodeDefaults = true }
            // This mutates the caller's object, so the change is visible to them even if the write
            // then fails.
            location.isSelected = true
            val locationStr = json.encodeToString(Location.serializer(), location)
            dataStoreManager.setString(
                KEY_LOCATION, locationStr
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }
    }

}
