/*
 * Declares Retrofit endpoints for the user's saved locations: listing, creating, updating,
 * deleting and selecting them. It also looks up an address from coordinates and candidate places
 * from a keyword. Write calls take an OkHttp RequestBody that is already built, so the caller
 * fixes its encoding and content type.
 */
package app.api

import okhttp3.RequestBody
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.location.LocationRes
import shaker.bar.com.data.model.response.location.LocationSearchRes
import shaker.bar.com.data.network.ApiResponse

/**
 * The same body type is shared by create, update and select.
 */
interface LocationApi {
    /**
     * Unit means any response body is ignored.
     */
    @DELETE("/locations/{location_id}/")
    suspend fun deleteLocation(
        @Path("location_id") locationId: Int
    ): ApiResponse<Unit>

    /**
     * The response is kept as raw JsonElement rather than a typed model.
     */
    @GET("/locations/address/")
    suspend fun getLocationAddress(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): ApiResponse<JsonElement>

    /**
     * Retrofit URL-encodes keyword and sends it as the only query parameter.
     */
    @GET("/locations/search/")
    suspend fun getLocationSearch(
        @Query("keyword") keyword: String
    ): ApiResponse<List<LocationSearchRes>>

    @GET("/locations/")
    suspend fun getLocations(): ApiResponse<List<LocationRes>>

    /**
     * The location id goes in the path, and the decoded LocationRes comes back.
     */
    @PATCH("/locations/{location_id}/")
    suspend fun patchLocation(
        @Path("location_id") locationId: Int,
        @Body body: RequestBody
    ): ApiResponse<LocationRes>

    @POST("/locations/")
    suspend fun postLocation(
        @Body body: RequestBody
    ): ApiResponse<LocationRes>

    /**
     * Unlike post and patch, selection returns no location model.
     */
    @POST("/locations/select/")
    suspend fun postLocationSelect(
        @Body body: RequestBody
    ): ApiResponse<Unit>
}
