/*
 * Decodes one location search result from JSON and converts it into a GeoAddress.
 */
package shaker.bar.com.data.model.response.location

import gf.Address as GeoAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationSearchRes(
    val address: String,
    @SerialName("road_address") val roadAddress: String,
    @SerialName("lat") val latitude: Double,
    @SerialName("lon") val longitude: Double,
) {
    fun mapToAddress(): GeoAddress {
        // Arguments are positional, so their order must match the GeoAddress constructor's
        // parameter order.
        return GeoAddress(address, roadAddress, latitude, longitude)
    }
}
