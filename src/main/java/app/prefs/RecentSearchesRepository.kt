/*
 * Stores recent search strings as one JSON array under a single preference key, newest first. save
 * and remove each read a snapshot through fetch, change it and write the full list back, and
 * removeAll overwrites it with an empty array.
 */
package app.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RecentSearchesRepository(private val dataStoreManager: PreferenceStore) {
    fun fetch(): Flow<List<String>> {
        // When nothing is stored yet, the default "[]" decodes to an empty list.
        val list = dataStoreManager.getStringOrDefault(UserPreferenceKeys.RECENT_NOW_PRODUCT_SEARCHES, "[]")
        return list.map {
            try {
                Json.decodeFromString<List<String>>(it)
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
                // Only the 30 most recent searches are exposed
                .take(30)
        }
    }

    suspend fun save(item: String) {
        try {
            val json = Json(builderAction = { encodeDefaults = true })
            val data = fetch().first().toMutableList().apply {
                // Removing the earlier copy first moves a repeated search to index 0 instead of
                // listing it twice; for example, [b, a] saved with a becomes [a, b].
                if (this.contains(item)) {
                    this.remove(item)
                }
                this.add(0, item)
            }.toList()
            val string = json.encodeToString(data)
            dataStoreManager.setString(UserPreferenceKeys.RECENT_NOW_PRODUCT_SEARCHES, string)

        } catch (e: Exception) {
            // Any failure while reading, encoding or storing is printed and not passed on to the
            // caller.
            e.printStackTrace()
        }
    }


    suspend fun remove(item: String) {
        try {
            val json = Json(builderAction = { encodeDefaults = true })
            val data = fetch().first().toMutableList().apply {
                // Only the first equal string is dropped; if none is present, the list is still
                // written back unchanged.
                this.remove(item)

            }.toList()
            val string = json.encodeToString(data)
            dataStoreManager.setString(UserPreferenceKeys.RECENT_NOW_PRODUCT_SEARCHES, string)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun removeAll() {
        dataStoreManager.setString(UserPreferenceKeys.RECENT_NOW_PRODUCT_SEARCHES, "[]")
    }
}
