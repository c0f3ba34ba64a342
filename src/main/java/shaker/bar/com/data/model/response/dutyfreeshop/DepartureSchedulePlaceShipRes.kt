/*
 * Reads a transport number from JSON and maps it onto the DepartureSchedulePlaceShip domain model.
 */
package shaker.bar.com.data.model.response.dutyfreeshop

import app.travel.model.DepartureSchedulePlaceShip
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "transport_number" key decodes as an empty string, so mapToDomain never passes null.
 */
@Serializable
data class DepartureSchedulePlaceShipRes(
    @SerialName("transport_number")
    val transportNumber: String = ""
) {
    fun mapToDomain(): DepartureSchedulePlaceShip = DepartureSchedulePlaceShip(
        transportNumber = transportNumber
    )
}
