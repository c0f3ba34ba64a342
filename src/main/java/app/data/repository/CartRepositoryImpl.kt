/*
 * Builds a cart data layer: each method wraps one call on the CartApi service in a cold flow. The
 * response then goes through toResultWrapper to become a UiState, with payloads converted by
 * mapToDomain, and every flow ends with retryAndCatch. Methods that write data first build a JSON
 * object with org.json, then turn its text into an OkHttp request body.
 */
package app.data.repository

import app.api.CartApi
import app.api2.CartApi as CartRepository
import app.ui.state.UiState
import app.util.retryAndCatch
import cart.Cart
import cart.CartCount
import cart.CartPickupSchedule
import cart.CartSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import shaker.bar.com.data.network.toResultWrapper

class CartRepositoryImpl(private val cartService: CartApi) : CartRepository {
    /**
     * Because flow is cold, no request is sent until the returned flow is collected, and each
     * collection issues a new call.
     */
    override suspend fun deleteCart(cartId: Int): Flow<UiState<Unit>> = flow {
        emit(cartService.deleteCarts(cartId))
    }.map { it.toResultWrapper { } }.retryAndCatch()

    override suspend fun deleteCartsClear(serviceType: Int, cartIds: List<Int>): Flow<UiState<Unit>> = flow {

        val requestMap = JSONObject()
        requestMap.put("service_type", serviceType)
        // An empty list omits cart_ids entirely, so serviceType 2 with no ids sends
        // {"service_type":2}.
        if (cartIds.isNotEmpty()) {
            requestMap.put("cart_ids", JSONArray(cartIds))
        }

        val requestJson = requestMap.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(cartService.deleteCartsClear(requestJson))
    }.map { it.toResultWrapper { } }.retryAndCatch()

    override suspend fun getCartCount(): Flow<UiState<CartCount>> = flow {
        emit(cartService.getCartCount())
    }.map {
        it.toResultWrapper { cartCountRes -> cartCountRes.mapToDomain() }
    }.retryAndCatch()

    override suspend fun getCartPickupSchedule(serviceType: Int): Flow<UiState<CartPickupSchedule>> = flow {
        emit(cartService.getCartPickupSchedule(serviceType))
    }.map { it.toResultWrapper { res -> res.mapToDomain() } }.retryAndCatch()

    override suspend fun getCartSummary(serviceType: Int): Flow<UiState<List<CartSummary>>> = flow {
        emit(cartService.getCartSummary(serviceType))
    }.map { it.toResultWrapper { list -> list.map { it.mapToDomain() } } }.retryAndCatch()

    override suspend fun getCarts(
        serviceType: Int,
        cartIds: List<Int>?,
        sellerId: Int?
    ): Flow<UiState<List<Cart>>> = flow {
        // A null cartIds passes null through, while a list such as [3, 7] is sent as the single
        // string "3,7".
        emit(cartService.getCarts(serviceType, cartIds?.joinToString(","), sellerId))
    }.map {
        it.toResultWrapper { list -> list.map { it.mapToDomain() } }
    }.retryAndCatch()

    override suspend fun patchCart(cartId: Int, quantity: Int): Flow<UiState<Cart>> = flow {
        val requestMap = JSONObject()
        requestMap.put("quantity", quantity)
        val requestJson = requestMap.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(cartService.patchCart(cartId, requestJson))
    }.map {
        it.toResultWrapper { cartRes -> cartRes.mapToDomain() }
    }.retryAndCatch()

    override suspend fun postCart(
        item: Int,
        seller: Int?,
        quantity: Int,
        pickupSchedule: String?
    ): Flow<UiState<Unit>> = flow {
        val requestMap = JSONObject()
        requestMap.put("item", item)
        // JSONObject.put with a null value removes the key, so a null seller leaves "seller" out
        // of the body.
        requestMap.put("seller", seller)
        requestMap.put("quantity", quantity)
        // pickup_schedule is added only when it is non-null.
        pickupSchedule?.apply {
            requestMap.put("pickup_schedule", pickupSchedule)
        }
        val requestJson = requestMap.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(cartService.postCart(requestJson))
    }.map { it.toResultWrapper { } }.retryAndCatch()
}
