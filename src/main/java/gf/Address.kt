/*
 * Immutable value pairing an address string and road address with latitude and longitude
 * coordinates.
 */
package gf

data class Address(
    val address: String,
    val roadAddress: String,
    val latitude: Double,
    val longitude: Double
)
