/*
 * Combines a remote location source with a local store of the selected location, exposing each
 * operation as a flow or a direct pass-through. Saving, updating and selecting call the remote
 * source first and touch the local store only after a SuccessState, so the local copy follows
 * confirmed server results. saveLocation chains into updateSelectedLocation, which makes a saved
 * location the selected one both remotely and locally. Reads and the remaining calls delegate
 * straight to one source unchanged.
 */
package app.data.repository

import app.api2.LocationApi as LocationRepository
import app.prefs.LocationRepository as LocationLocalDataSource
import app.ui.state.UiState.SuccessState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import shaker.bar.com.data.model.request.location.LocationReq
import shaker.bar.com.domain.model.location.Location

class LocationRepositoryImpl(
    private val localDataSource: LocationLocalDataSource,
    private val remoteDataSource: app.account.LocationRepository
) : LocationRepository {
    override suspend fun saveLocation(location: Location) =
        remoteDataSource.saveLocation(
            with(location) {
                // A location without an id is sent with id 0.
                LocationReq(id ?: 0, radius, latitude, longitude, address)
            }
        )
            .onEach {
                // A successful save also makes the returned location the selected one. firstOrNull()
                // suspends until that call emits or completes, and only then does the save state move on.
                if (it is SuccessState<*>)
                    updateSelectedLocation(it.data as Location)
                        .firstOrNull()
            }

    override suspend fun updateLocation(location: Location) =
        flow {
            // A location without an id ends the flow with no emission, so collectors see it
            // complete empty.
            val id = location.id ?: return@flow
            val req = with(location) {
                LocationReq(id, radius, latitude, longitude, address)
            }
            // Only the first state of the remote flow is taken, and it is emitted unchanged after
            // any local sync.
            val apiState = remoteDataSource.updateLocation(req).first()
            if (apiState is SuccessState<*>) {
                // Keep the locally stored location in sync when it is the one that was updated.
                val location = localDataSource.fetchLocation()
                if (location.id == (apiState.data as Location).id)
                    localDataSource.updateLocation(apiState.data as Location)
            }
            emit(apiState)
        }

    override suspend fun fetchLocations() =
        remoteDataSource.fetchLocations()

    override suspend fun fetchSellerSummaryCount(latitude: Double?, longitude: Double?, radius: Int?) =
        remoteDataSource.fetchSellerSummaryCount(latitude, longitude, radius)

    /**
     * The selected location comes from the local store only, with no remote call.
     */
    override suspend fun fetchSelectedLocation() =
        localDataSource.fetchLocation()

    override suspend fun updateSelectedLocation(location: Location) =
        flow {
            // Any first state other than SuccessState ends this flow without emitting, so the
            // firstOrNull() in saveLocation then gets null.
            val apiState = remoteDataSource.updateSelectedLocation(location.id).first()
            if (apiState is SuccessState<*>) {
                localDataSource.updateLocation(location)
                // Emits the location passed in, not the server's response data.
                emit(SuccessState(location))
            }
        }

    override suspend fun fetchLocationFlow() =
        localDataSource.fetchLocationFlow()

    override suspend fun fetchSellers(
        minLatitude: Double,
        minLongitude: Double,
        maxLatitude: Double,
        maxLongitude: Double
    ) = remoteDataSource.fetchSellers(minLatitude, minLongitude, maxLatitude, maxLongitude)

    override suspend fun fetchCoordinateToAddress(latitude: Double, longitude: Double) =
        remoteDataSource.fetchCoordinateToAddress(latitude, longitude)

    override suspend fun fetchAddress(address: String) =
        remoteDataSource.fetchAddress(address)

    override suspend fun deleteLocation(id: Int) =
        remoteDataSource.deleteLocation(id)
}
