/*
 * Pickup reservation date and suffix strings, both empty by default.
 */
package cart

data class CartPickupSchedule(
    val pickupReservedDate: String = "",
    val pickupReservedDateSuffix: String = "",
)
