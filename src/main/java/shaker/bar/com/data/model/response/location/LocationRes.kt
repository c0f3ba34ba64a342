/*
 * Deserializes a location response, with fields defaulting when absent, and converts it to the
 * domain Location after substituting fixed coordinates for any zero latitude or longitude.
 */
package shaker.bar.com.data.model.response.location

import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.location.Location
import kotlinx.serialization.SerialName

@Serializable
data class LocationRes(
    val id: Int = 0,
    @SerialName("lat") val latitude: Double = 0.0,
    @SerialName("lon") val longitude: Double = 0.0,
    val radius: Int? = null,
    val address: String = "",
    @SerialName("item_count") val productCount: Int = 0,
    @SerialName("seller_count") val storeCount: Int = 0
) {
    fun mapToDomain(): Location {
        // Missing coordinates (0.0) fall back to a fixed default position
        val alterLatitude = if (latitude == 0.0) 37.497876 else latitude
        // Each axis is checked on its own by exact equality, so latitude 0.0 with longitude 126.9
        // yields (37.497876, 126.9).
        val alterLongitude = if (longitude == 0.0) 127.027591 else longitude
        // Arguments are positional: storeCount comes before productCount here, the reverse of the
        // field order, and the last one is always false.
        return Location(
            id,
            radius,
            alterLatitude,
            alterLongitude,
            address,
            storeCount,
            productCount,
            false
        )
    }
}
