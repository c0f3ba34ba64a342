/*
 * Location and seller calls. Most return a Flow of Resource, but fetchLocationFlow and
 * updateSelectedLocation return bare Location flows and fetchSelectedLocation returns a Location
 * directly, so those three carry no Resource wrapper.
 */
package tl

import gf.Address
import kotlinx.coroutines.flow.Flow
import qk.Resource
import shaker.bar.com.data.model.request.location.LocationReq
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import sellerdomain.ProductSummary as SellerSummary

interface LocationRepository {
    /**
     * All three arguments are nullable.
     */
    suspend fun fetchSellerSummaryCount(latitude: Double?, longitude: Double?, radius: Int?): Flow<Resource<SellerSummary>>

    suspend fun fetchLocationFlow(): Flow<Location>

    suspend fun fetchSelectedLocation(): Location

    suspend fun updateSelectedLocation(location: Location): Flow<Location>

    suspend fun updateLocation(locationReq: LocationReq): Flow<Resource<Location>>

    /**
     * The box is given by its top-left and bottom-right corners, each as a latitude and a Lot
     * value.
     */
    suspend fun fetchSellers(topLeftLat: Double, topLeftLot: Double, bottomRightLat: Double, bottomRightLot: Double): Flow<Resource<List<Seller>>>

    suspend fun fetchLocations(): Flow<Resource<List<Location>>>

    suspend fun saveLocation(location: LocationReq): Flow<Resource<Location>>

    suspend fun fetchAddress(keyword: String): Flow<Resource<List<Address>>>

    suspend fun deleteLocation(locationId: Int): Flow<Resource<Unit>>

    suspend fun fetchCoordinateToAddress(latitude: Double, longitude: Double): Flow<Resource<String>>
}
