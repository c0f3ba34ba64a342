/*
 * Implements the payment repository by wrapping each call in a cold flow that, once collected,
 * calls the matching PaymentService endpoint on the IO dispatcher and emits one Resource. Write
 * calls first build a JSONObject, serialize it into a UTF-8 JSON request body and pass it along
 * with any id argument, while read calls hand their arguments straight to the service. Every
 * response goes through toResultWrapper with a lambda that shapes the success payload: mapToDomain
 * for single records, a PagedResult for lists, the raw value, or Unit.
 */
package shaker.bar.com.data.repository

import app.order.OrderSummary as PaymentInfo
import point.PointHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.PaymentService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.ui.state.Page as PagedResult
import qk.Resource
import qk.toResultWrapper
import app.order.Payment
import tl.PaymentRepository

class PaymentRepositoryImpl(private val paymentService: PaymentService) : PaymentRepository {

    override suspend fun checkPaymentsPayAvailable(
        item: Int?,
        seller: Int?,
        quantity: Int?,
        cartIds: List<Int>?,
        serviceType: Int,
        isGift: Boolean
    ): Flow<Resource<Unit>> = flow {
        val params = JSONObject()
        // A non-null cart list, even an empty one, selects the cart branch and sends only
        // cart_ids; item, quantity, is_gift and seller are sent only for a single-item check.
        if (cartIds != null) {
            params.put("cart_ids", JSONArray(cartIds))
        } else {
            // JSONObject.put with a null value stores no mapping, so a null item or quantity is
            // left out of the body rather than sent as null.
            params.put("item", item)
            params.put("quantity", quantity)
            params.put("is_gift", isGift)
            if (seller != null) params.put("seller", seller)
        }
        // service_type is added after the branch, so both request shapes carry it.
        params.put("service_type", serviceType)
        val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The empty lambda yields Unit, so a successful check carries no payload.
        emit(paymentService.checkPaymentsPayAvailable(body).toResultWrapper { })

    }.flowOn(Dispatchers.IO)

    override suspend fun checkPickupPaymentsAvailable(productId: Int, storeId: Int, quantity: Int): Flow<Resource<Unit>> = flow {
        emit(paymentService.checkPickupPaymentsAvailable(productId, storeId, quantity).toResultWrapper { })

    }.flowOn(Dispatchers.IO)

    override suspend fun fetchPointHistory(userId: Int): Flow<Resource<PointHistory>> = flow {
        emit(paymentService.fetchPointHistory(userId).toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    override suspend fun getPayment(paymentId: Int): Flow<Resource<Payment>> = flow {
        emit(paymentService.getPayment(paymentId).toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    override suspend fun getPayments(page: Int, pageSize: Int, sellerId: Int?, status: Int?): Flow<Resource<PagedResult<Payment>>> = flow {
        val response = paymentService.getPayments(page, pageSize, sellerId, status).toResultWrapper {
            // The inner it shadows the page response and stands for each raw result; count, next
            // and previous are copied unchanged.
            PagedResult(it.count, it.next, it.previous, it.results.map { it.mapToDomain() })
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    override suspend fun getPaymentsOrderCancelReasons(orderId: Int): Flow<Resource<List<String>>> = flow {
        // The list of reasons is passed through without mapping.
        emit(paymentService.getPaymentsOrderCancelReasons(orderId).toResultWrapper { it })
    }.flowOn(Dispatchers.IO)

    override suspend fun patchChangeSeller(id: Int, orderId: Int, sellerId: Int): Flow<Resource<Payment>> = flow {
        // The id argument goes to the service call separately, while seller_id and order_id travel
        // in the body.
        val params = JSONObject()
        params.put("seller_id", sellerId)
        params.put("order_id", orderId)
        val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.patchChangeSeller(id, body).toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    override suspend fun patchPickupConfirm(id: Int, orderId: Int): Flow<Resource<Payment>> = flow {
        val params = JSONObject()
        params.put("order_id", orderId)
        val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.patchPickupConfirm(id, body).toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    override suspend fun postPaymentCancel(id: Int, orderId: Int?, cancelReasons: ArrayList<String>): Flow<Resource<Payment>> = flow {
        val params = JSONObject()
        // cancel_reasons is always sent; an empty list becomes an empty JSON array.
        params.put("cancel_reasons", JSONArray(cancelReasons))
        // order_id is added only when given, so a null order id leaves the key out entirely.
        if (orderId != null) {
            params.put("order_id", orderId)
        }
        val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.postPaymentCancel(id, body).toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    override suspend fun postPaymentInfo(cartIds: List<Int>, ecoBagQuantity: Int): Flow<Resource<PaymentInfo>> = flow {
        val params = JSONObject()
        params.put("cart_ids", JSONArray(cartIds))
        params.put("eco_bag_quantity", ecoBagQuantity)
        val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.postPaymentInfo(body).toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)
}
