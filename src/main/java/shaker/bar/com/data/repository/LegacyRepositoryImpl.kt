/*
 * Wraps each LegacyService call in a cold Flow that emits one Resource. The raw response goes
 * through toResultWrapper with a mapper that turns it into a domain type, or into Unit for write
 * calls. flowOn(Dispatchers.IO) runs each network call on the IO dispatcher, whatever dispatcher
 * the collector uses. The methods share only the injected service, need no call order, and send
 * nothing until their flow is collected.
 */
package shaker.bar.com.data.repository

import search.SearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import api.LegacyService
import qk.Resource
import shaker.bar.com.data.model.request.alarm.OpenAlarmReq
import qk.toResultWrapper
import shaker.bar.com.domain.model.store.PickupBar
import alarm.AlarmHistoryData
import tl.LegacyRepository

class LegacyRepositoryImpl(
    private val legacyService: LegacyService,
) : LegacyRepository {

    /**
     * Calling this only builds the flow, so the request is sent again each time the flow is
     * collected.
     */
    override suspend fun fetchSearchMapNowResult(keyword: String): Flow<Resource<SearchResult>> {
        return flow {
            emit(
                legacyService.getSearchNowMap(keyword = keyword)
                    .toResultWrapper { it.nowMapToDomain() }
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchSearchMapPickupResult(keyword: String): Flow<Resource<SearchResult>> {
        return flow {
            emit(
                legacyService.getSearchPickupMap(keyword = keyword)
                    .toResultWrapper { it.pickupMapToDomain() }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A null productId is passed to the service unchanged.
     */
    override suspend fun fetchStoreDetail(
        barId: Int,
        productId: Int?,
    ): Flow<Resource<PickupBar>> {
        return flow {
            emit(
                legacyService.getPickupStoreDetail(barId, productId)
                    .toResultWrapper { it.mapToDomain() }
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchStoreOpenAlarms(): Flow<Resource<AlarmHistoryData>> {
        return flow {
            emit(
                legacyService.getOpenAlarmHistory()
                    .toResultWrapper { it.mapToDomain() }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Each bar in the response is mapped on its own, so an empty response gives an empty domain
     * list.
     */
    override suspend fun fetchStores(
        bounds: String,
        productId: Int?
    ): Flow<Resource<List<PickupBar>>> {
        return flow {
            emit(
                legacyService.getPickupStoreList(bounds, productId)
                    .toResultWrapper { it.map { bar -> bar.mapToDomain() } }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Coordinates and barId are wrapped into one OpenAlarmReq body, and the empty mapper turns a
     * success into Unit.
     */
    override suspend fun savePickupOpenAlarm(
        lat: Double,
        lng: Double,
        barId: Int,
    ): Flow<Resource<Unit>> {
        return flow {
            emit(
                legacyService.requestPickupOpenAlarm(OpenAlarmReq(lat, lng, barId))
                    .toResultWrapper { }
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun savePickupStore(barId: Int): Flow<Resource<Unit>> {
        return flow {
            // The body is a multipart form whose only part is bar_id; for example, barId 42 is
            // sent as the text "42".
            val bodyBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)

            // An id of -1 is sent as an empty value
            bodyBuilder.addFormDataPart("bar_id", if (barId == -1) "" else barId.toString())
            val body = bodyBuilder.build()

            emit(
                legacyService.savePickupStore(body)
                    .toResultWrapper { }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only the barId is sent, and success is reported as Unit.
     */
    override suspend fun updatePickupOpenAlarm(barId: Int): Flow<Resource<Unit>> {
        return flow {
            emit(
                legacyService.updatePickupOpenAlarm(barId)
                    .toResultWrapper {}
            )
        }.flowOn(Dispatchers.IO)
    }
}
