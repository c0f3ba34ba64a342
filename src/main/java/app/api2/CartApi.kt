/*
 * Declares suspending cart operations that each return a Flow of UiState wrapping their result.
 * They cover deleting carts, counts, pickup schedules, summaries, listing, quantity changes and
 * adding a product.
 */
package app.api2

import app.ui.state.UiState
import cart.Cart
import cart.CartCount
import cart.CartPickupSchedule
import cart.CartSummary
import kotlinx.coroutines.flow.Flow

interface CartApi {

    suspend fun deleteCart(cartId: Int): Flow<UiState<Unit>>

    suspend fun deleteCartsClear(userId: Int, cartIds: List<Int>): Flow<UiState<Unit>>

    suspend fun getCartCount(): Flow<UiState<CartCount>>

    suspend fun getCartPickupSchedule(cartId: Int): Flow<UiState<CartPickupSchedule>>

    suspend fun getCartSummary(id: Int): Flow<UiState<List<CartSummary>>>

    /**
     * cartIds and sellerId default to null, so a call may give only userId.
     */
    suspend fun getCarts(userId: Int, cartIds: List<Int>? = null, sellerId: Int? = null): Flow<UiState<List<Cart>>>

    suspend fun patchCart(cartId: Int, qty: Int): Flow<UiState<Cart>>

    /**
     * sellerId has no default and must be passed, even as null.
     */
    suspend fun postCart(
        productId: Int,
        sellerId: Int?,
        quantity: Int,
        pickupSchedule: String? = null,
    ): Flow<UiState<Unit>>
}
