package shaker.bar.com.domain.usecase

import shaker.bar.com.domain.model.store.PickupBar
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import sk.AlarmHistoryData
import tl.LegacyRepository
import domain.ErrorHandler
import shaker.bar.com.data.network.ApiResponse

/**
 * Each method passes the repository response straight to handleResponse, so result wrapping lives
 * in BaseUseCase.
 */
class MapPickupUseCase(
    private val legacyRepository: LegacyRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {

    suspend fun fetchStoreDetail(
        storeId: Int,
        productId: Int? = null,
    ): ApiResponse<UseCaseResult<PickupBar>> {
        return handleResponse(
            legacyRepository.fetchStoreDetail(storeId, productId)
        )
    }

    suspend fun fetchStoreOpenAlarms(): ApiResponse<UseCaseResult<AlarmHistoryData>> {
        return handleResponse(
            legacyRepository.fetchStoreOpenAlarms()
        )
    }

    /**
     * bounds goes to the repository as the raw string, unparsed; a null productId is forwarded as
     * null.
     */
    suspend fun fetchStores(
        bounds: String,
        productId: Int? = null,
    ): ApiResponse<UseCaseResult<List<PickupBar>>> {
        return handleResponse(
            legacyRepository.fetchStores(bounds, productId)
        )
    }

    /**
     * lat, lon and radius are forwarded unchecked; no range validation happens here.
     */
    suspend fun savePickupOpenAlarm(
        lat: Double,
        lon: Double,
        radius: Int,
    ): ApiResponse<UseCaseResult<Unit>> {
        return handleResponse(
            legacyRepository.savePickupOpenAlarm(lat, lon, radius)
        )
    }

    suspend fun updatePickupOpenAlarm(
        id: Int,
    ): ApiResponse<UseCaseResult<Unit>> {
        return handleResponse(
            legacyRepository.updatePickupOpenAlarm(id)
        )
    }
}
