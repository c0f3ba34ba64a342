/*
 * Map and pickup-store calls: keyword searches, store lookups by barId or bounds, and open-alarm
 * reads and writes, each as a Flow of Resource.
 */
package tl

import alarm.AlarmHistoryData
import kotlinx.coroutines.flow.Flow
import qk.Resource
import search.SearchResult
import shaker.bar.com.domain.model.store.PickupBar

interface LegacyRepository {
    suspend fun fetchSearchMapNowResult(keyword: String): Flow<Resource<SearchResult>>

    suspend fun fetchSearchMapPickupResult(keyword: String): Flow<Resource<SearchResult>>

    suspend fun fetchStoreDetail(barId: Int, productId: Int?): Flow<Resource<PickupBar>>

    suspend fun fetchStoreOpenAlarms(): Flow<Resource<AlarmHistoryData>>

    /**
     * bounds travels as one String, so its format is fixed by the implementation; productId may be
     * null.
     */
    suspend fun fetchStores(bounds: String, productId: Int?): Flow<Resource<List<PickupBar>>>

    suspend fun savePickupOpenAlarm(lat: Double, lng: Double, barId: Int): Flow<Resource<Unit>>

    suspend fun savePickupStore(barId: Int): Flow<Resource<Unit>>

    suspend fun updatePickupOpenAlarm(barId: Int): Flow<Resource<Unit>>
}
