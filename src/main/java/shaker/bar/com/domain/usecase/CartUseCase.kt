/*
 * Maps cart actions (count, list, add, change quantity, delete one, clear) one-to-one onto cart
 * repository calls. Each repository call runs first, and its result is then passed to the shared
 * toApiResult helper.
 */
package shaker.bar.com.domain.usecase

import tl.CartRepository
import domain.ErrorHandler
import shaker.bar.com.domain.usecase.support.BaseUseCase

class CartUseCase(
    private val cartRepository: CartRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    suspend fun fetchCartCount() = toApiResult(
        cartRepository.fetchCartCount()
    )

    /**
     * A null cartIds is handed to getCarts unchanged, unlike clearCarts.
     */
    suspend fun fetchCarts(serviceTypeId: Int, cartIds: List<Int>? = null) = toApiResult(
        cartRepository.getCarts(serviceTypeId, cartIds)
    )

    suspend fun saveCart(itemId: Int, sellerId: Int?, quantity: Int) = toApiResult(
        cartRepository.saveCart(itemId, sellerId, quantity)
    )

    suspend fun updateCart(cartId: Int, quantity: Int) = toApiResult(
        cartRepository.patchCart(cartId, quantity)
    )

    suspend fun deleteCart(cartId: Int) = toApiResult(
        cartRepository.postCartsDelete(cartId)
    )

    /**
     * orEmpty turns a null cartIds into an empty list, so deleteCartsClear always receives a
     * non-null list.
     */
    suspend fun clearCarts(serviceId: Int, cartIds: List<Int>? = null) = toApiResult(
        cartRepository.deleteCartsClear(serviceId, cartIds.orEmpty())
    )
}
