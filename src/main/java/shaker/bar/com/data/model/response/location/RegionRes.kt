/*
 * Decodes a region from JSON and maps it to a domain Region.
 */
package shaker.bar.com.data.model.response.location

import kotlinx.serialization.Serializable
import app.map.Region

@Serializable
data class RegionRes(
    val name: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
) {
    fun mapToDomain() = Region(
        name = name,
        latitude = lat,
        longitude = lon,
    )
}
