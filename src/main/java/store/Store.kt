package store

import map.SearchHistoryItem

/** A store found by the map search, with what the map needs to move to it. */
data class Store(
    val id: Int,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
) {
    fun toSearchHistory() = SearchHistoryItem(id, name, address, latitude, longitude, serviceType = 2)
}
