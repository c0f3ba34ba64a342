/*
 * Holds per-channel cart counts decoded from JSON and turns them into the domain CartCount through
 * mapToDomain. Every field defaults to 0, so kotlinx.serialization fills any absent key with zero
 * instead of failing. The duty_free_shop_cart_count key is decoded into telvaTroShopCartCount.
 */
package shaker.bar.com.data.model.response.cart

import cart.CartCount
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartCountRes(
    @SerialName("count")
    val count: Int = 0,
    @SerialName("partner_cart_count")
    val partnerCartCount: Int = 0,
    @SerialName("store_cart_count")
    val storeCartCount: Int = 0,
    @SerialName("shipment_cart_count")
    val shipmentCartCount: Int = 0,
    @SerialName("cu_cart_count")
    val cuCartCount: Int = 0,
    @SerialName("duty_free_shop_cart_count")
    val telvaTroShopCartCount: Int = 0,
    @SerialName("global_shipment_cart_count")
    val globalShipmentCartCount: Int = 0,
    @SerialName("cu_bar_cart_count")
    val cuBarCartCount: Int = 0,
){
    /**
     * Copies each field one-to-one, so count passes through as received and is not recomputed from
     * the per-channel values.
     */
    fun mapToDomain(): CartCount = CartCount(
        count = count,
        partnerCartCount = partnerCartCount,
        storeCartCount = storeCartCount,
        shipmentCartCount = shipmentCartCount,
        cuCartCount = cuCartCount,
        telvaTroShopCartCount = telvaTroShopCartCount,
        globalShipmentCartCount = globalShipmentCartCount,
        cuBarCartCount = cuBarCartCount
    )
}
