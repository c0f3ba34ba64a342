/*
 * Wraps location and seller network calls as cold flows: each one makes its request only when
 * collected, emits the raw response and maps it through toResultWrapper into a domain result. Most
 * methods then go through retryAndCatch, while fetchLocations instead moves its work to
 * Dispatchers.IO. The write calls build their JSON bodies before sending. The methods share no
 * state beyond the two injected services.
 */
package app.account

import app.api.LocationApi
import app.api.SellerApi
import app.util.retryAndCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shaker.bar.com.data.model.request.location.LocationReq
import shaker.bar.com.data.model.response.location.LocationRes
import shaker.bar.com.data.network.toResultWrapper

class LocationRepository(
    private val locationService: LocationApi,
    private val sellerService: SellerApi,
) {

    fun fetchLocations() = flow {
        val locations = locationService.getLocations()
        emit(locations.toResultWrapper {
            it.convertLocations()
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Longitude comes before latitude, and the two are passed to getLocationAddress in that order.
     */
    fun fetchCoordinateToAddress(long: Double, lat: Double) = flow {
        emit(locationService.getLocationAddress(long, lat))
    }.map {
        // A missing "address" key yields an empty string rather than a failure.
        it.toResultWrapper { jsonString ->
            jsonString.jsonObject["address"]?.jsonPrimitive?.content ?: ""
        }
    }.retryAndCatch()

    fun fetchSellers(
        minLong: Double,
        maxLong: Double,
        minLat: Double,
        maxLat: Double
    ) = flow {
        // Sellers are searched inside a longitude/latitude box, and the request always sends
        // cuSellerIntegration = 1.
        emit(sellerService.getSellers(minLong, maxLong, minLat, maxLat, cuSellerIntegration = 1))
    }.map {
        it.toResultWrapper { list ->
            list.map { res -> res.mapToDomain() }
        }
    }.retryAndCatch()

    fun saveLocation(locationReq: LocationReq) = flow {
        // Only lat, lon, radius and address go into the body, so any other field of LocationReq is
        // left out.
        val json = JSONObject().also {
            it.put("lat", locationReq.lat)
            it.put("lon", locationReq.lon)
            it.put("radius", locationReq.radius)
            it.put("address", locationReq.address)
        }.toString()

        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        emit(locationService.postLocation(requestBody))
    }.map {
        it.toResultWrapper { locationRes ->
            locationRes.mapToDomain()
        }
    }.retryAndCatch()

    fun updateLocation(locationReq: LocationReq) = flow {
        // Unlike saveLocation, this serializes the whole LocationReq, and encodeDefaults keeps
        // fields that hold default values in the output.
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
            coerceInputValues = true
        }
        val requestBody = json.encodeToString(LocationReq.serializer(), locationReq)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The id is sent in the call's first argument as well as in the serialized body.
        emit(locationService.patchLocation(locationReq.id, requestBody))
    }.map {
        it.toResultWrapper { response -> response.mapToDomain() }
    }.retryAndCatch()

    fun deleteLocation(id: Int) = flow {
        emit(locationService.deleteLocation(id))
    }.map {
        // The empty lambda returns Unit, so the result carries only success or failure.
        it.toResultWrapper { }
    }.retryAndCatch()

    /**
     * Null lat, lon or radius values are passed to the service unchanged.
     */
    fun fetchSellerSummaryCount(lat: Double?, lon: Double?, radius: Int?) = flow {
        emit(sellerService.getSellerSummaryCount(lat, lon, radius, cuSellerIntegration = 1))
    }.map {
        it.toResultWrapper { sellerSummaryCountRes -> sellerSummaryCountRes.mapToDomain() }
    }.retryAndCatch()

    fun fetchAddress(keyword: String) = flow {
        emit(locationService.getLocationSearch(keyword))
    }.map {
        it.toResultWrapper { list -> list.map { res -> res.mapToAddress() } }
    }.retryAndCatch()

    fun updateSelectedLocation(locationId: Int?) = flow {
        // A null id is sent as an explicit JSON null rather than left out; for id 42 the body
        // holds "location_id": 42.
        val body = (if (locationId == null) {
            """
                {
                    "location_id": null
                }
            """
        } else {
            """
                {
                    "location_id": $locationId 
                }
            """
        }).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        emit(locationService.postLocationSelect(body))
    }.map {
        it.toResultWrapper { }
    }.retryAndCatch()

    /**
     * Used by fetchLocations to map each LocationRes to its domain form.
     */
    private fun List<LocationRes>.convertLocations() =
        map { it.mapToDomain() }
}
