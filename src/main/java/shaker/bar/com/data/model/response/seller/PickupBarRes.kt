/*
 * Holds one seller pickup-bar record decoded with kotlinx.serialization, matching snake_case JSON
 * keys to camelCase properties, and turns it into the domain PickupBar.
 */
package shaker.bar.com.data.model.response.seller

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.store.PickupBar

/**
 * Every property has a default, so a key missing from the JSON decodes to zero, empty text or
 * false instead of failing.
 */
@Serializable
data class PickupBarRes(
    var id: Int = 0,
    var name: String = "",
    val location: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val notice: String = "",
    @SerialName("operation_time")
    val operation: String = "",
    val address: String = "",
    @SerialName("store_phone")
    val phone: String = "",
    @SerialName("hidden_notice")
    val hiddenNotice: String = "",
    @SerialName("is_active")
    val isActive: Boolean = false
) {
    /**
     * Copies each property unchanged, so defaults from missing keys reach the domain model as-is.
     */
    fun mapToDomain(): PickupBar {
        return PickupBar(
            id = id,
            name = name,
            location = location,
            lat = lat,
            lon = lon,
            notice = notice,
            operation = operation,
            address =address,
            phone = phone,
            hiddenNotice = hiddenNotice,
            isActive = isActive

        )
    }
}
