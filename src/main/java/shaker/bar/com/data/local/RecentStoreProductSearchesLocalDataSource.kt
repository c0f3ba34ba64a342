/*
 * Keeps recent searches as one JSON string array under a single preference key and exposes them as
 * a flow of at most 30 strings. Each write reads the current list once through that flow, edits
 * it, re-encodes it and stores the whole array back under the same key.
 */
package shaker.bar.com.data.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.prefs.UserPreferenceKeys as PreferenceKeys

class RecentStoreProductSearchesLocalDataSource(
    private val dataStoreManager: DataStoreManager
) {

    fun fetch(): Flow<List<String>> {
        // A missing value reads as "[]", which decodes to an empty list.
        val recentStoreSearches: Flow<String> = dataStoreManager.getStringOrDefault(PreferenceKeys.RECENT_NOW_PRODUCT_SEARCHES, "[]")

        val data = recentStoreSearches
            .map { input ->
                val recentSearches: List<String> = try {
                    Json.decodeFromString(ListSerializer(String.serializer()), input)
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }

                // Only the 30 most recent searches are exposed
                recentSearches.take(30)
            }

        return data
    }

    suspend fun remove(keyword: String) {
        try {
            val json = Json { encodeDefaults = true }

            // The list comes through fetch, so it is already cut to 30, and storing it back drops
            // any older entries.
            val recentSearches = fetch().first()
                .toMutableList()

            // Removes only the first matching entry.
            recentSearches.remove(keyword)

            val jsonString = json.encodeToString(
                ListSerializer(String.serializer()),
                recentSearches.toList()
            )

            dataStoreManager.setString(PreferenceKeys.RECENT_NOW_PRODUCT_SEARCHES, jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun removeAll() {
        // Writes without reading, so it also clears text that does not decode.
        dataStoreManager.setString(PreferenceKeys.RECENT_NOW_PRODUCT_SEARCHES, "[]")
    }

    suspend fun save(keyword: String) {
        try {
            val json = Json { encodeDefaults = true }

            val recentSearches = fetch().first()
                .toMutableList()

            // Move the keyword to the front of the list
            if (recentSearches.contains(keyword)) {
                recentSearches.remove(keyword)
            }

            // Saving "b" into ["a","b","c"] gives ["b","a","c"]. A new keyword added to 30 entries
            // stores 31, and fetch shows the first 30.
            recentSearches.add(0, keyword)

            val jsonString = json.encodeToString(
                ListSerializer(String.serializer()),
                recentSearches.toList()
            )

            dataStoreManager.setString(PreferenceKeys.RECENT_NOW_PRODUCT_SEARCHES, jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
