/*
 * Declares the Retrofit calls for the user's saved locations: list, search, reverse geocoding,
 * save, change, delete and selecting the current one. Each is a suspend function whose result
 * comes as an ApiResponse.
 */
package api

import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.request.location.LocationReq
import shaker.bar.com.data.model.response.location.LocationRes
import shaker.bar.com.data.model.response.location.LocationSearchRes
import shaker.bar.com.data.network.ApiResponse

interface LocationService {
    @DELETE("/locations/{location_id}/")
    suspend fun deleteLocation(@Path("location_id") locationId: Int): ApiResponse<Unit>

    @GET("/locations/search/")
    suspend fun fetchLocationsSearch(@Query("keyword") keyword: String): ApiResponse<List<LocationSearchRes>>

    /**
     * The address comes back as a raw JsonElement, so the caller reads the fields it needs.
     * Coordinates go as lat and lon queries.
     */
    @GET("/locations/address/")
    suspend fun fetchCoordinateToAddress(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
    ): ApiResponse<JsonElement>

    @GET("/locations/")
    suspend fun fetchLocations(): ApiResponse<List<LocationRes>>

    @POST("/locations/")
    suspend fun saveLocation(@Body locationReq: LocationReq): ApiResponse<LocationRes>

    // The location to change is named by the id inside the body.
    @PATCH("/locations/")
    suspend fun updateLocation(@Body locationReq: LocationReq): ApiResponse<LocationRes>

    /**
     * The id is sent as a form field, not as JSON. Retrofit skips a null field, so passing null
     * posts the form without location_id.
     */
    @FormUrlEncoded
    @POST("/locations/select/")
    suspend fun updateSelectedLocation(@Field("location_id") locationId: Int?): ApiResponse<Unit>
}
