/*
 * Holds a pickup reservation date and its suffix decoded from JSON as plain strings, then converts
 * them to the domain CartPickupSchedule.
 */
package shaker.bar.com.data.model.response.cart

import cart.CartPickupSchedule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartPickupScheduleRes(
    @SerialName("pickup_reserved_date")
    val pickupReservedDate: String = "",
    @SerialName("pickup_reserved_date_suffix")
    val pickupReservedDateSuffix: String = "",
){
    /**
     * Passes both strings through unchanged, without any date parsing or validation.
     */
    fun mapToDomain():CartPickupSchedule = CartPickupSchedule(
        pickupReservedDate = pickupReservedDate,
        pickupReservedDateSuffix = pickupReservedDateSuffix
    )
}
