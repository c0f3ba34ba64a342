/*
 * Exposes location and seller network calls as cold flows: each method calls LocationService or
 * SellerService once, converts the response with toResultWrapper and a mapping lambda, and emits a
 * single Resource. Every flow runs its upstream on Dispatchers.IO through flowOn, so collectors
 * may run on any dispatcher. No state is shared between calls. Nothing executes until a flow is
 * collected, and each new collection repeats the request.
 */
package shaker.bar.com.data.source

import gf.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import api.LocationService
import api.SellerService
import sellerdomain.ProductSummary as SellerSummary
import qk.Resource
import shaker.bar.com.data.model.request.location.LocationReq
import qk.toResultWrapper
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller

class LocationRemoteDataSource(
    private val locationService: LocationService,
    private val sellerService: SellerService
) {
    fun deleteLocation(locationId: Int): Flow<Resource<Unit>> = flow {
        val response = locationService.deleteLocation(locationId)
        // The empty lambda maps the body to Unit, so callers only learn the outcome of the delete.
        emit(response.toResultWrapper { })
    }.flowOn(Dispatchers.IO)

    fun fetchAddress(keyword: String): Flow<Resource<List<Address>>> = flow {
        val response = locationService.fetchLocationsSearch(keyword)
        emit(
            response.toResultWrapper { list ->
                list.map { it.mapToAddress() }
            }
        )
    }.flowOn(Dispatchers.IO)

    fun fetchCoordinateToAddress(latitude: Double, longitude: Double): Flow<Resource<String>> = flow {
        val response = locationService.fetchCoordinateToAddress(latitude, longitude)
        emit(
            response.toResultWrapper { body ->
                // Empty string when the response has no "address" field
                body.jsonObject["address"]?.jsonPrimitive?.content ?: ""
            }
        )
    }.flowOn(Dispatchers.IO)

    fun fetchLocations(): Flow<Resource<List<Location>>> = flow {
        val response = locationService.fetchLocations()
        emit(response.toResultWrapper { list -> list.map { it.mapToDomain() } })
    }.flowOn(Dispatchers.IO)

    /**
     * A null latitude, longitude or radius is passed to the service unchanged, and the result type
     * is the sellerdomain ProductSummary under its import alias.
     */
    fun fetchSellerSummaryCount(latitude: Double?, longitude: Double?, radius: Int?): Flow<Resource<SellerSummary>> =
        flow {
            val response = sellerService.fetchSellerSummaryCount(latitude, longitude, radius)
            emit(
                response.toResultWrapper { body ->
                    body.mapToDomain()
                }
            )
        }.flowOn(Dispatchers.IO)

    /**
     * The four values give a bounding box as minimum and maximum corners, passed in the same order
     * to the service call.
     */
    fun fetchSellers(
        minLatitude: Double,
        minLongitude: Double,
        maxLatitude: Double,
        maxLongitude: Double
    ): Flow<Resource<List<Seller>>> = flow {
        val response = sellerService.fetchSellers(minLatitude, minLongitude, maxLatitude, maxLongitude)
        emit(response.toResultWrapper { body -> body.map { it.mapToDomain() } })
    }.flowOn(Dispatchers.IO)

    fun saveLocation(locationReq: LocationReq): Flow<Resource<Location>> = flow {
        val response = locationService.saveLocation(locationReq)
        emit(response.toResultWrapper { body -> body.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    fun updateLocation(locationReq: LocationReq): Flow<Resource<Location>> = flow {
        val response = locationService.updateLocation(locationReq)
        emit(response.toResultWrapper { body -> body.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    fun updateSelectedLocation(locationId: Int?): Flow<Resource<Unit>> = flow {
        // A null locationId is forwarded to the service as is.
        val response = locationService.updateSelectedLocation(locationId)
        emit(response.toResultWrapper { })
    }.flowOn(Dispatchers.IO)
}
