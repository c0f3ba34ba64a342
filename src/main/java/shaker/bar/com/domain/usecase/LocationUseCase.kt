/*
 * Exposes location operations by forwarding each call to LocationRepository. Most methods wrap the
 * repository flow with toApiResult so collectors get UseCaseResult values. fetchLocationFlow and
 * fetchSelectedLocation return repository values unwrapped, and selectLocation converts through
 * toResult with the injected errorHandler. saveLocation is the only method with extra work: it
 * builds a LocationReq from a Location and, on success, makes the saved location the selected one.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import shaker.bar.com.data.model.request.location.LocationReq
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.LocationRepository
import domain.ErrorHandler
import sellerdomain.ProductSummary as SellerSummary
import gf.Address

/**
 * errorHandler is read only by selectLocation; every other wrapped result goes through toApiResult
 * from BaseUseCase.
 */
class LocationUseCase(
    private val locationRepository : LocationRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase(){

    suspend fun convertCoordinateToAddress(latitude: Double, longitude: Double): Flow<UseCaseResult<String>> {
        return toApiResult(locationRepository.fetchCoordinateToAddress(latitude, longitude))
    }

    suspend fun deleteLocation(locationId: Int): Flow<UseCaseResult<Unit>> {
        return toApiResult(locationRepository.deleteLocation(locationId))
    }

    suspend fun fetchAddress(keyword: String): Flow<UseCaseResult<List<Address>>> {
        return toApiResult(locationRepository.fetchAddress(keyword))
    }

    /**
     * The repository flow is returned as is, so collectors see raw Location values with no
     * UseCaseResult wrapping.
     */
    suspend fun fetchLocationFlow(): Flow<Location> {
        return locationRepository.fetchLocationFlow()
    }

    suspend fun fetchLocations(): Flow<UseCaseResult<List<Location>>> {
        return toApiResult(locationRepository.fetchLocations())
    }

    suspend fun fetchSelectedLocation(): Location? {
        return locationRepository.fetchSelectedLocation()
    }

    /**
     * All three arguments default to null and are forwarded unchanged, so callers may omit any of
     * them and the repository handles the nulls.
     */
    suspend fun fetchSellerSummaryCount(latitude: Double? = null, longitude: Double? = null, radius: Int? = null): Flow<UseCaseResult<SellerSummary>> {
        return toApiResult(locationRepository.fetchSellerSummaryCount(latitude, longitude, radius))
    }

    /**
     * Corners are passed top-left then bottom-right, each as Lat then Lot, in the order the
     * repository takes them.
     */
    suspend fun fetchSellers(topLeftLat: Double, topLeftLot: Double, bottomRightLat: Double, bottomRightLot: Double): Flow<UseCaseResult<List<Seller>>> {
        return toApiResult(locationRepository.fetchSellers(topLeftLat, topLeftLot, bottomRightLat, bottomRightLot))
    }

    suspend fun saveLocation(location: Location): Flow<UseCaseResult<Location>> {
        // A Location whose id is null is sent with id 0, while radius, coordinates and address are
        // copied as given.
        val locationReq = LocationReq(
            id = location.id ?: 0,
            radius = location.radius,
            lat = location.latitude,
            lon = location.longitude,
            address = location.address
        )
        // Selection uses the returned location, not the argument. A Success reaches the collector
        // only after the first selection update has emitted or completed, and other results skip the update.
        return toApiResult(locationRepository.saveLocation(locationReq))
            .onEach { result ->
                // A successfully saved location also becomes the selected one
                when (result) {
                    is UseCaseResult.Success -> locationRepository.updateSelectedLocation(result.response).firstOrNull()
                    else -> {}
                }
            }
    }

    /**
     * Only the selection is updated, with no save call, and its flow is converted by toResult with
     * errorHandler rather than toApiResult.
     */
    suspend fun selectLocation(location: Location): Flow<UseCaseResult<Location>> {
        return locationRepository.updateSelectedLocation(location).toResult(errorHandler)
    }

    /**
     * Callers build the LocationReq themselves here, and a successful update does not change the
     * selection.
     */
    suspend fun updateLocation(locationReq: LocationReq): Flow<UseCaseResult<Location>> {
        return toApiResult(locationRepository.updateLocation(locationReq))
    }

}
