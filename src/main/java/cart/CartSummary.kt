/*
 * A cart label and item name, both empty by default.
 */
package cart

data class CartSummary(
    val label: String = "",
    val itemName: String = ""
)
