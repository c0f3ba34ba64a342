/*
 * Deserializes a cart summary whose item name arrives under item_name, then copies both fields
 * into a CartSummary.
 */
package shaker.bar.com.data.model.response.cart

import cart.CartSummary
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartSummaryRes(
  val label: String = "",
  @SerialName("item_name") val itemName: String = ""
) {
  fun mapToDomain() = CartSummary(
    label = label,
    itemName = itemName
  )
}
