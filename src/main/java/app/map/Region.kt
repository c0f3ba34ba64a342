/*
 * Holds a named place with its latitude and longitude coordinates.
 */
package app.map

data class Region(
    val name: String,
    val latitude: Double,
    val longitude: Double
)
