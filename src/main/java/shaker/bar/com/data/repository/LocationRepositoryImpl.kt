/*
 * Combines a local location store with a remote data source behind one location repository. Most
 * calls pass straight through to the remote source as flows of Resource results. The currently
 * selected location is read from the local store. Selecting or editing a location also writes the
 * local copy, so that it stays in step with what was sent remotely.
 */
package shaker.bar.com.data.repository

import gf.Address
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import tl.LocationRepository
import qk.Resource
import app.prefs.LocationRepository as LocationLocalDataSource
import shaker.bar.com.data.model.request.location.LocationReq
import shaker.bar.com.data.source.LocationRemoteDataSource
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import sellerdomain.ProductSummary as SellerSummary

class LocationRepositoryImpl(
    private val localDataSource: LocationLocalDataSource,
    private val remoteDataSource: LocationRemoteDataSource
) : LocationRepository {
    override suspend fun fetchSellerSummaryCount(
        latitude: Double?,
        longitude: Double?,
        radius: Int?
    ): Flow<Resource<SellerSummary>> = remoteDataSource.fetchSellerSummaryCount(latitude, longitude, radius)

    override suspend fun fetchLocationFlow(): Flow<Location> = localDataSource.fetchLocationFlow()

    override suspend fun fetchSelectedLocation(): Location = localDataSource.fetchLocation()

    /**
     * The flow is cold, so the remote call runs only when it is collected. Only the first remote
     * result is read. If that result is not Success, the flow completes without emitting and the
     * local store is left unchanged.
     */
    override suspend fun updateSelectedLocation(location: Location): Flow<Location> = flow {

        remoteDataSource.updateSelectedLocation(location.id)
            .first()
            .takeIf { it is Resource.Success }
            ?.apply {
                // The local write comes before the emit, so a collector that gets the location can
                // read it back from the local store.
                localDataSource.updateLocation(location)
                emit(location)
            }
    }

    /**
     * The local copy is rewritten only when the edited id matches the stored selection. For
     * example, editing id 5 while id 5 is selected updates the local copy, but editing id 7 does
     * not. This write happens right away, before and apart from the returned remote flow.
     */
    override suspend fun updateLocation(locationReq: LocationReq): Flow<Resource<Location>> {
        val location = Location(
            id = locationReq.id,
            address = locationReq.address,
            radius = locationReq.radius,
            latitude = locationReq.lat,
            longitude = locationReq.lon
        )

        val record = localDataSource.fetchLocation()
        if (record.id == location.id) {
            localDataSource.updateLocation(location)
        }
        return remoteDataSource.updateLocation(locationReq)
    }

    /**
     * The four corners pass through to the remote source unchanged.
     */
    override suspend fun fetchSellers(
        topLeftLat: Double,
        topLeftLot: Double,
        bottomRightLat: Double,
        bottomRightLot: Double
    ): Flow<Resource<List<Seller>>> =
        remoteDataSource.fetchSellers(
            topLeftLat,
            topLeftLot,
            bottomRightLat,
            bottomRightLot
        )

    override suspend fun fetchLocations(): Flow<Resource<List<Location>>> =
        remoteDataSource.fetchLocations()


    override suspend fun saveLocation(location: LocationReq): Flow<Resource<Location>> =
        remoteDataSource.saveLocation(location)

    override suspend fun fetchAddress(keyword: String): Flow<Resource<List<Address>>> =
        remoteDataSource.fetchAddress(keyword)

    override suspend fun deleteLocation(locationId: Int): Flow<Resource<Unit>> =
        remoteDataSource.deleteLocation(locationId)

    override suspend fun fetchCoordinateToAddress(
        latitude: Double,
        longitude: Double
    ): Flow<Resource<String>> =
        remoteDataSource.fetchCoordinateToAddress(latitude, longitude)
}
