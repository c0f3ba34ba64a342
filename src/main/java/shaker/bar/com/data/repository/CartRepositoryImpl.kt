/*
 * Adapts CartService calls to the CartRepository interface, one cold flow per operation. Each
 * method builds its request arguments and makes one service call when the flow is collected. It
 * then emits a single Resource from toResultWrapper, which maps the response body to a domain type
 * or to Unit. flowOn(Dispatchers.IO) runs the request building and the call on the IO dispatcher
 * rather than the collector's. The class keeps no state beyond the injected service.
 */
package shaker.bar.com.data.repository

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import api.CartService
import org.json.JSONArray
import org.json.JSONObject
import qk.Resource
import qk.toResultWrapper
import cart.Cart
import tl.CartRepository
import kotlinx.coroutines.Dispatchers
import cart.CartCount
import kotlinx.coroutines.flow.Flow

class CartRepositoryImpl(
    private val cartService: CartService
) : CartRepository {

    override suspend fun deleteCartsClear(serviceId: Int, cartIds: List<Int>): Flow<Resource<Unit>> =
        flow {
            val deleteCartsClearParams = JSONObject()
            deleteCartsClearParams.put("service_type", serviceId)
            // An empty list leaves cart_ids out, so the body is only {"service_type": serviceId}.
            // For serviceId 1 and ids [4, 9] it becomes {"service_type":1,"cart_ids":[4,9]}.
            if (cartIds.isNotEmpty()) {
                deleteCartsClearParams.put("cart_ids", JSONArray(cartIds))
            }

            val body = deleteCartsClearParams.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(
                cartService.deleteCartsClear(body).toResultWrapper { }
            )
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchCartCount(): Flow<Resource<CartCount>> = flow {
        emit(cartService.fetchCartCount().toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    override suspend fun getCarts(serviceTypeId: Int, cartIds: List<Int>?): Flow<Resource<List<Cart>>> =
        flow {
            // A null list stays null rather than becoming a string; [3, 7] becomes "3,7".
            val cartIdsStr = cartIds?.joinToString(",")
            // Each response item is mapped to a Cart, keeping the list order.
            emit(cartService.getCarts(serviceTypeId, cartIdsStr).toResultWrapper { it.map { cartRes -> cartRes.mapToDomain() } })
        }.flowOn(Dispatchers.IO)

    override suspend fun patchCart(cartId: Int, quantity: Int): Flow<Resource<Cart>> = flow {
        val patchCartsParams = JSONObject()
        patchCartsParams.put("quantity", quantity)

        val body = patchCartsParams.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Sends {"quantity": quantity} for the given cart and maps the returned body to a Cart.
        emit(cartService.patchCart(cartId, body).toResultWrapper { it.mapToDomain() })

    }.flowOn(Dispatchers.IO)

    override suspend fun postCartsDelete(cartId: Int): Flow<Resource<Unit>> = flow {
        emit(cartService.postCartsDelete(cartId).toResultWrapper {  })
    }.flowOn(Dispatchers.IO)

    override suspend fun saveCart(
        itemId: Int,
        sellerId: Int?,
        quantity: Int
    ): Flow<Resource<Unit>> = flow {
        val saveCartsParams = JsonObject()
        saveCartsParams.addProperty("item", itemId)
        // sellerId is nullable and is added to the body as given.
        saveCartsParams.addProperty("seller", sellerId)
        saveCartsParams.addProperty("quantity", quantity)

        val body = saveCartsParams.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        emit(cartService.saveCart(body).toResultWrapper { })
    }.flowOn(Dispatchers.IO)
}
