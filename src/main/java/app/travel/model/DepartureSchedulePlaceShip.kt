/*
 * Carries a single transport number string, empty by default.
 */
package app.travel.model

data class DepartureSchedulePlaceShip(
    val transportNumber: String = "",
) {}
