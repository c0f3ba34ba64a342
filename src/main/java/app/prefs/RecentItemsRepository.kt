/*
 * Keeps recently used items as one JSON string in the preference store, newest first. addItem
 * reads a single snapshot from fetchItems, reorders it and writes the whole list back, while
 * fetchItems decodes the stored string on each emission.
 */
package app.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import shaker.bar.com.domain.model.product.Item

class RecentItemsRepository(private val dataStoreManager: PreferenceStore) {

    suspend fun addItem(item: Item) {
        try {
            val json = Json(builderAction = { encodeDefaults = true })
            // The snapshot is capped at 30 entries, so after inserting, the stored list holds at
            // most 31.
            val data = fetchItems().first().toMutableList().apply {
                // Drop the earlier entry of the same item so it moves to the front
                for (it in this) {
                    if (it.id == item.id) {
                        remove(it)
                        // Stopping right after remove keeps the loop from advancing its iterator
                        // over the changed list.
                        break
                    }
                }
                add(0, item)
            }.toList()
            val string =
                json.encodeToString(data)
            dataStoreManager.setString(UserPreferenceKeys.RECENT_ITEM, string)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun fetchItems(): Flow<List<Item>> {
        val list = dataStoreManager.getStringOrDefault(UserPreferenceKeys.RECENT_ITEM, "[]")
        return list.map {
            try {
                Json.decodeFromString<List<Item>>(it)
            } catch (e: Exception) {
                e.printStackTrace()
                // Stored text that cannot be parsed reads as an empty list.
                listOf()
            }.take(30)
        }
    }
}
