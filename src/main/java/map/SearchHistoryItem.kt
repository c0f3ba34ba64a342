/*
 * A serializable history entry. Every field has a default, so JSON with missing keys still
 * decodes, and serviceType is read from the service_type key.
 */
package map

import app.map.Region
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import store.Store

/** A map search history entry: serviceType 1 is a region, 2 a store. */
@Serializable
data class SearchHistoryItem(
    val id: Int = -1,
    val name: String = "",
    val address: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    @SerialName("service_type")
    val serviceType: Int = 0
) {
    fun toRegion() = Region(name, latitude, longitude)

    fun toStore() = Store(id, name, address, latitude, longitude)
}

/**
 * A Region supplies only a name and coordinates, so the entry keeps the default id -1 and an empty
 * address.
 */
fun Region.toSearchHistory() = SearchHistoryItem(name = name, latitude = latitude, longitude = longitude, serviceType = 1)
