/*
 * Holds per-category cart item counts, each defaulting to zero when not supplied.
 */
package cart

data class CartCount(
    val count: Int = 0,
    val partnerCartCount: Int = 0,
    val storeCartCount: Int = 0,
    val shipmentCartCount: Int = 0,
    val cuCartCount: Int = 0,
    val telvaTroShopCartCount: Int = 0,
    val globalShipmentCartCount: Int = 0,
    val cuBarCartCount: Int = 0,
)
