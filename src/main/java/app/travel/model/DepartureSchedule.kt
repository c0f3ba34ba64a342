/*
 * Holds a departure place, a transport number and a departure time string, all defaulted so a
 * schedule can be built without arguments.
 */
package app.travel.model

data class DepartureSchedule(
    val departurePlace: DepartureSchedulePlace = DepartureSchedulePlace(),
    val transportNumber: String = "",
    val departAt: String = "",
) {
    data class DepartureSchedulePlace(
        val departurePlaceName: String = "",
        val departurePlaceValue: Int = -1,
        val departurePlaceTypeValue: Int = -1
    ) {}
}
