/*
 * Cart reads and changes as suspend calls returning a Flow of Resource; calls that change the cart
 * yield Resource<Unit>, except patchCart, which yields a Cart.
 */
package tl

import cart.CartCount
import kotlinx.coroutines.flow.Flow
import qk.Resource
import cart.Cart

interface CartRepository {
    suspend fun deleteCartsClear(serviceId: Int, cartIds: List<Int>): Flow<Resource<Unit>>

    suspend fun fetchCartCount(): Flow<Resource<CartCount>>

    suspend fun getCarts(serviceTypeId: Int, cartIds: List<Int>?): Flow<Resource<List<Cart>>>

    suspend fun patchCart(cartId: Int, quantity: Int): Flow<Resource<Cart>>

    suspend fun postCartsDelete(cartId: Int): Flow<Resource<Unit>>

    suspend fun saveCart(itemId: Int, sellerId: Int?, quantity: Int): Flow<Resource<Unit>>
}
