/*
 * Keeps the search history as a JSON string array under one preference key, newest first. add and
 * delete take the current list from fetch, edit it, and write the whole array back. deleteAll
 * writes an empty array. Errors are printed and swallowed, so callers never see a failure.
 */
package app.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SearchHistoryRepository(

    private val dataStoreManager: PreferenceStore

) {
    suspend fun add(item: String) {
        try {

            val json =
                Json {
                    encodeDefaults = true
                }

            val list =
                fetch()
                    .first()
                    .toMutableList()

            // Moves an existing term to the front instead of duplicating it, e.g. [b, a] plus a
            // gives [a, b].
            if (list.contains(item)) {
                list.remove(item)
            }

            // The list read back holds at most ten entries, so after this insert up to eleven are
            // stored.
            list.add(0, item)

            dataStoreManager.setString(
                UserPreferenceKeys.SEARCH_HISTORY,

                json.encodeToString(
                    list.toList()
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun delete(item: String) {
        try {

            val json =
                Json {
                    encodeDefaults = true
                }

            val list =
                fetch()
                    .first()
                    .toMutableList()

            // The list is rewritten even when the term is absent, which cuts the stored list down
            // to the ten that fetch returned.
            if (list.contains(item)) {
                list.remove(item)
            }

            dataStoreManager.setString(
                UserPreferenceKeys.SEARCH_HISTORY,

                json.encodeToString(
                    list.toList()
                )
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun deleteAll() {
        try {
            dataStoreManager.setString(
                UserPreferenceKeys.SEARCH_HISTORY,

                "[]"

            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Decodes the stored JSON array; unreadable data yields an empty history.
    // Only the ten most recent entries are emitted.
    suspend fun fetch(

    ): Flow<List<String>> {
        return dataStoreManager.getStringOrDefault(
            UserPreferenceKeys.SEARCH_HISTORY,
            "[]"
        )
            .map { value ->
                val list: List<String> =
                    try {
                        Json.decodeFromString<List<String>>(value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emptyList()
                    }

                // Only the first ten are kept, and those are the newest because add inserts at
                // index 0.
                list.take(10)
            }
    }
}
