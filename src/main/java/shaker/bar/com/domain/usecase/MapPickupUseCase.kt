/*
 * Exposes the pickup map's store and store-open-alarm operations by forwarding each call unchanged
 * to LegacyRepository. Each method hands the repository's return value to the inherited
 * toApiResult, which yields a Flow of UseCaseResult for the caller to collect. The class keeps no
 * state beyond its two injected dependencies, so the methods can be called in any order.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.model.store.PickupBar
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import alarm.AlarmHistoryData
import tl.LegacyRepository
import domain.ErrorHandler

class MapPickupUseCase(
    private val legacyRepository: LegacyRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {

    /**
     * productId defaults to null and reaches the repository as is, so omitting it passes null.
     */
    suspend fun fetchStoreDetail(
        storeId: Int,
        productId: Int? = null,
    ): Flow<UseCaseResult<PickupBar>> {
        return toApiResult(
            legacyRepository.fetchStoreDetail(storeId, productId)
        )
    }

    suspend fun fetchStoreOpenAlarms(): Flow<UseCaseResult<AlarmHistoryData>> {
        return toApiResult(
            legacyRepository.fetchStoreOpenAlarms()
        )
    }

    /**
     * bounds is passed through as an opaque string; no parsing happens here.
     */
    suspend fun fetchStores(
        bounds: String,
        productId: Int? = null,
    ): Flow<UseCaseResult<List<PickupBar>>> {
        return toApiResult(
            legacyRepository.fetchStores(bounds, productId)
        )
    }

    /**
     * lat, lon and radius go to the repository exactly as given; this method checks no range.
     */
    suspend fun savePickupOpenAlarm(
        lat: Double,
        lon: Double,
        radius: Int,
    ): Flow<UseCaseResult<Unit>> {
        return toApiResult(
            legacyRepository.savePickupOpenAlarm(lat, lon, radius)
        )
    }

    suspend fun updatePickupOpenAlarm(
        id: Int,
    ): Flow<UseCaseResult<Unit>> {
        return toApiResult(
            legacyRepository.updatePickupOpenAlarm(id)
        )
    }
}
