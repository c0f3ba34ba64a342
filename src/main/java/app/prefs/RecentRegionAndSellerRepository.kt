/*
 * Keeps per-search-type lists of recently used RegionAndSeller entries as JSON strings in a
 * PreferenceStore, newest first. Each call maps the SearchSellerType to one of four preference
 * keys. Reads decode the stored string into a Flow of lists. save and remove take the current list
 * once with first(), edit it, re-encode it and write the whole string back. Reads are capped at 30
 * entries, so anything past the first 30 stored entries is lost on the next save or remove.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.data.error.SearchSellerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import shaker.bar.com.domain.model.search.RegionAndSeller

class RecentRegionAndSellerRepository(
    private val dataStoreManager: PreferenceStore,
) {

    /**
     * encodeDefaults makes properties still at their default value appear in the written JSON;
     * decoding in getRecent uses the default Json instance instead.
     */
    private val json = Json {
        encodeDefaults = true
    }

    // Stored value is a JSON array; unreadable data yields an empty list.
    private fun getRecent(key: Preferences.Key<String>): Flow<List<RegionAndSeller>> {
        // A missing key is read as "[]", which decodes to an empty list.
        return dataStoreManager.getStringOrDefault(key, "[]").map { jsonString ->
            try {
                Json.decodeFromString(ListSerializer(RegionAndSeller.serializer()), jsonString)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }

    fun fetch(searchSellerType: SearchSellerType): Flow<List<RegionAndSeller>> {
        // Any SearchSellerType other than CU, SEARCH and BRAND shares the general key. remove,
        // removeAll and save repeat this same mapping, so a new case must be added in all four
        // places.
        val key = when (searchSellerType) {
            SearchSellerType.CU -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_CU
            SearchSellerType.SEARCH -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_SEARCH
            SearchSellerType.BRAND -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_BRAND
            else -> UserPreferenceKeys.RECENT_REGION_AND_SELLER
        }

        return getRecent(key = key).map { it.take(30) }
    }

    fun fetchByBrandId(brandId: Int): Flow<List<RegionAndSeller>> {
        // Filters the whole stored BRAND list before capping, so matches stored beyond position 30
        // can still appear here, unlike in fetch.
        return getRecent(key = UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_BRAND)
            .map { regionAndSellers ->
                regionAndSellers.filter { regionAndSeller ->
                    regionAndSeller.brandId == brandId
                }.take(30)
            }
    }

    suspend fun remove(searchSellerType: SearchSellerType, regionAndSeller: RegionAndSeller) {
        try {
            // Reading through fetch means at most 30 entries are carried into the rewrite.
            val newRecent = fetch(searchSellerType).first().toMutableList()
            // Removes only the first entry equal to regionAndSeller; if none matches, the capped
            // list is written back unchanged.
            newRecent.remove(regionAndSeller)

            val jsonString = json.encodeToString(ListSerializer(RegionAndSeller.serializer()), newRecent.toList())

            val key = when (searchSellerType) {
                SearchSellerType.CU -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_CU
                SearchSellerType.SEARCH -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_SEARCH
                SearchSellerType.BRAND -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_BRAND
                else -> UserPreferenceKeys.RECENT_REGION_AND_SELLER
            }

            dataStoreManager.setString(key, jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun removeAll(searchSellerType: SearchSellerType) {
        val key = when (searchSellerType) {
            SearchSellerType.CU -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_CU
            SearchSellerType.SEARCH -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_SEARCH
            SearchSellerType.BRAND -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_BRAND
            else -> UserPreferenceKeys.RECENT_REGION_AND_SELLER
        }

        // An empty JSON array, which getRecent decodes to an empty list.
        dataStoreManager.setString(key, "[]")
    }

    suspend fun save(searchSellerType: SearchSellerType, regionAndSeller: RegionAndSeller) {
        try {
            // Example: with 30 stored entries and a new item, the list grows to 31 and is stored
            // that way; fetch then shows only the first 30.
            val newRecent = fetch(searchSellerType).first().toMutableList()
            // An existing equal entry is dropped first, so re-saving moves it to the front instead
            // of duplicating it; the break ends iteration right after the removal.
            for (item in newRecent) {
                if (regionAndSeller == item) {
                    newRecent.remove(item)
                    break
                }
            }
            newRecent.add(0, regionAndSeller)

            val jsonString = json.encodeToString(ListSerializer(RegionAndSeller.serializer()), newRecent.toList())

            val key = when (searchSellerType) {
                SearchSellerType.CU -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_CU
                SearchSellerType.SEARCH -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_SEARCH
                SearchSellerType.BRAND -> UserPreferenceKeys.RECENT_REGION_AND_SELLER_BY_BRAND
                else -> UserPreferenceKeys.RECENT_REGION_AND_SELLER
            }

            dataStoreManager.setString(key, jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
