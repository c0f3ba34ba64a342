/*
 * Declares one Retrofit GET that sends a numeric placement_type query parameter and returns a list
 * of ObleRiaPlacementRes wrapped in ApiResponse.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Query
import shaker.bar.com.data.model.response.obleria.ObleRiaPlacementRes
import shaker.bar.com.data.network.ApiResponse

/**
 * placementType is required, and the result is unpaged.
 */
interface ObleRiaApi {
    @GET("/nest-ads/placements/")
    suspend fun getObleRiaPlacements(
        @Query("placement_type") placementType: Int
    ): ApiResponse<List<ObleRiaPlacementRes>>
}
