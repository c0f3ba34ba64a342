/*
 * Decodes a departure schedule JSON object, including its nested departure place object, and turns
 * both into domain objects. Each field has a default, so a missing key yields an empty string or
 * -1 instead of a decode error.
 */
package shaker.bar.com.data.model.response.dutyfreeshop

import app.travel.model.DepartureSchedule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepartureScheduleRes(
    @SerialName("departure_place")
    val departurePlace: DepartureSchedulePlaceRes = DepartureSchedulePlaceRes(),
    @SerialName("transport_number")
    val transportNumber: String = "",
    @SerialName("depart_at")
    val departAt: String = "",
) {
    /**
     * Delegates the place to the nested mapToDomain. departAt is passed on as the raw string, with
     * no date parsing.
     */
    fun mapToDomain() = DepartureSchedule(
        departurePlace = this.departurePlace.mapToDomain(),
        transportNumber = this.transportNumber,
        departAt = this.departAt
    )

    /**
     * When the JSON omits a place's value or type, those fields hold -1.
     */
    @Serializable
    data class DepartureSchedulePlaceRes(
        @SerialName("departure_place_name")
        val departurePlaceName: String = "",
        @SerialName("departure_place_value")
        val departurePlaceValue: Int = -1,
        @SerialName("departure_place_type_value")
        val departurePlaceTypeValue: Int = -1,
    ) {
        fun mapToDomain() = DepartureSchedule.DepartureSchedulePlace(
            departurePlaceName = this.departurePlaceName,
            departurePlaceValue = this.departurePlaceValue,
            departurePlaceTypeValue = this.departurePlaceTypeValue
        )
    }
}
