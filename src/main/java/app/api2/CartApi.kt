package app.api2

import result.ApiResult

interface CartApi {

    suspend fun deleteCart(cartId: Int): ApiResult

    suspend fun deleteCartsClear(userId: Int, cartIds: List<Int>): ApiResult

    suspend fun getCartCount(): ApiResult

    suspend fun getCartPickupSchedule(cartId: Int): ApiResult

    suspend fun getCartSummary(id: Int): ApiResult

    /**
     * cartIds and sellerId default to null, so only userId is required.
     */
    suspend fun getCarts(userId: Int, cartIds: List<Int>? = null, sellerId: Int? = null): ApiResult

    suspend fun patchCart(cartId: Int, qty: Int): ApiResult

    /**
     * cartId has no default and must be passed, even as null.
     */
    suspend fun postCart(
        productId: Int,
        cartId: Int?,
        quantity: Int,
        options: String? = null,
    ): ApiResult
}
