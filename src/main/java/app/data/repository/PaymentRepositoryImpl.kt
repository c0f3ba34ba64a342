/*
 * Adapts a low-level payment API to a repository interface by wrapping each call in a cold flow.
 * Every public method builds its request, sometimes as a JSON body, and emits the single raw
 * response. It then turns that response into a result wrapper with a private mapper object and
 * applies retryAndCatch. Nothing is sent until a caller collects the returned flow, and each
 * collection builds the request anew. The mapper objects hold no state and only convert response
 * models into domain or page types.
 */
package app.data.repository

import app.api.PaymentApi
import app.order.AffiliateUser
import app.order.OrderSummary
import app.order.Payment
import app.order.PaymentQrNumberDomain
import app.ui.state.Page
import app.util.retryAndCatch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import point.PointHistory
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.payment.PaymentAvailableRes
import shaker.bar.com.data.model.response.payment.PaymentInfoRes
import shaker.bar.com.data.model.response.payment.PaymentQrNumberRes
import shaker.bar.com.data.model.response.payment.PaymentRes
import shaker.bar.com.data.model.response.point.PointHistoryRes
import shaker.bar.com.data.network.toResultWrapper

/**
 * Implements the interface from app.api2 while delegating to the PaymentApi imported from app.api;
 * the two share a simple name, so the supertype is written fully qualified.
 */
class PaymentRepositoryImpl(
    private val paymentService: PaymentApi
) : app.api2.PaymentApi {

    /**
     * Checks whether a purchase can proceed, either for a set of cart entries or for one item
     * bought directly, and maps the answer to an AffiliateUser.
     */
    override suspend fun checkPaymentsPayAvailable(
        item: Int?,
        seller: Int?,
        quantity: Int?,
        cartIds: List<Int>?,
        serviceType: Int,
        isGift: Boolean,
        pickupReservedDate: String?
    ) = flow {
        val jsonData = JSONObject()
        // A non-null cartIds takes the cart path, so item, quantity, isGift and seller are then
        // not sent at all; for example cartIds [3, 5] with serviceType 1 and no pickup date gives
        // {"cart_ids":[3,5],"service_type":1}.
        if (cartIds != null) {
            jsonData.put("cart_ids", JSONArray(cartIds))
        } else {
            jsonData.put("item", item)
            jsonData.put("quantity", quantity)
            jsonData.put("is_gift", isGift)
            if (seller != null) {
                jsonData.put("seller", seller) // seller가 null이면 key를 아예 넣지 않음
            }
        }
        // The pickup date is added on both paths, and only when it is present.
        if (pickupReservedDate != null) {
            jsonData.put("pickup_reserved_date", pickupReservedDate)
        }
        jsonData.put("service_type", serviceType)
        // The body is created inside the flow block, so it is rebuilt each time the flow is
        // collected.
        val body = jsonData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.postPaymentsPayAvailable(body))
    }.map {
        it.toResultWrapper(PaymentAvailableMapper)
    }.retryAndCatch()

    override suspend fun getPayment(
        paymentId: Int
    ) = flow {
        // getPayment and getPaymentQrCode send no body; the payment id is the only thing passed to
        // the service.
        emit(paymentService.getPayment(paymentId = paymentId))
    }.map { it.toResultWrapper(PaymentMapper) }.retryAndCatch()

    override suspend fun getPaymentQrCode(
        paymentId: Int
    ) = flow {
        emit(paymentService.getPaymentQrCode(paymentId = paymentId))
    }.map { it.toResultWrapper(PaymentQrNumberMapper) }.retryAndCatch()

    /**
     * Returns one page of the payment list; reviewableCase and serviceType are handed to the
     * service as given, nulls included.
     */
    override suspend fun getPayments(
        page: Int,
        pageSize: Int,
        reviewableCase: Int?,
        serviceType: Int?
    ) = flow {
        emit(paymentService.getPayments(page = page, pageSize = pageSize, reviewableCase = reviewableCase, serviceType = serviceType))
    }.map { it.toResultWrapper(PaymentPageMapper) }.retryAndCatch()

    override suspend fun getPaymentsOrderCancelReasons(
        serviceType: Int
    ) = flow {
        emit(paymentService.getPaymentsOrderCancelReasons(serviceType = serviceType))
    }.map { it.toResultWrapper(OrderCancelReasonsMapper) }.retryAndCatch()


    override suspend fun getPointHistory(
        userId: Int
    ) = flow {
        emit(paymentService.getPointHistory(userId))
    }.map { it.toResultWrapper(PointHistoryMapper) }.retryAndCatch()

    override suspend fun patchChangeSeller(
        paymentId: Int,
        orderId: Int,
        sellerId: Int
    ) = flow {
        // paymentId is passed to the service separately, while the seller and order identifiers
        // travel in the JSON body.
        val jsonData = JSONObject().apply {
            put("seller_id", sellerId)
            put("order_id", orderId)
        }
        val body = jsonData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.patchChangeSeller(paymentId, body))
    }.map { it.toResultWrapper(ChangeSellerMapper) }.retryAndCatch()

    override suspend fun patchPickupConfirm(
        paymentId: Int,
        orderId: Int
    ) = flow {
        val jsonData = JSONObject().apply {
            put("order_id", orderId)
        }
        val body = jsonData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.patchPickupConfirm(paymentId = paymentId, body = body))
    }.map { it.toResultWrapper(PickupConfirmMapper) }.retryAndCatch()

    override suspend fun postPaymentCancel(
        paymentId: Int,
        orderId: Int?,
        cancelReasons: ArrayList<String>
    ) = flow {
        // cancel_reasons is always written, so an empty list is sent as an empty array; order_id
        // is left out entirely when orderId is null.
        val jsonData = JSONObject().apply {
            put("cancel_reasons", JSONArray(cancelReasons))
            if (orderId != null) {
                put("order_id", orderId)
            }
        }
        val body = jsonData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.postPaymentCancel(paymentId = paymentId, body = body))
    }.map { it.toResultWrapper(PaymentCancelResMapper) }.retryAndCatch()

    override suspend fun postPaymentInfo(
        cartIds: List<Int>,
        ecoBagQuantity: Int
    ) = flow {
        // Both keys are always sent; an empty cartIds list becomes an empty JSON array.
        val jsonData = JSONObject().apply {
            put("cart_ids", JSONArray(cartIds))
            put("eco_bag_quantity", ecoBagQuantity)
        }
        val body = jsonData.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(paymentService.postPaymentInfo(body))
    }.map { it.toResultWrapper(PaymentInfoMapper) }.retryAndCatch()

    /**
     * Each mapper object is a stateless Function1 handed to toResultWrapper; four of them, this
     * one included, perform the same PaymentRes to Payment conversion under separate names, one
     * per endpoint.
     */
    private object PaymentCancelResMapper : Function1<PaymentRes, Payment> {
        override fun invoke(model: PaymentRes): Payment {
            return model.mapToDomain()
        }
    }

    private object PaymentInfoMapper : Function1<PaymentInfoRes, OrderSummary> {
        override fun invoke(model: PaymentInfoRes): OrderSummary {
            return model.mapToDomain()
        }
    }

    private object PaymentAvailableMapper : Function1<PaymentAvailableRes, AffiliateUser> {
        override fun invoke(model: PaymentAvailableRes): AffiliateUser {
            return model.mapToDomain()
        }
    }

    private object PaymentMapper : Function1<PaymentRes, Payment> {
        override fun invoke(model: PaymentRes): app.order.Payment {
            return model.mapToDomain()
        }
    }

    private object PaymentQrNumberMapper : Function1<PaymentQrNumberRes, PaymentQrNumberDomain> {
        override fun invoke(model: PaymentQrNumberRes): PaymentQrNumberDomain {
            return model.mapToDomain()
        }
    }

    /**
     * Copies count, next and previous unchanged and converts every result entry, so an empty
     * results list yields a Page with no payments.
     */
    private object PaymentPageMapper : Function1<BasePageRes<PaymentRes>, Page<Payment>> {
        override fun invoke(model: BasePageRes<PaymentRes>): Page<Payment> {
            return Page(
                count = model.count,
                next = model.next,
                previous = model.previous,
                results = model.results.map { it.mapToDomain() }
            )
        }
    }

    // The cancel reasons are passed through unchanged.
    private object OrderCancelReasonsMapper : Function1<List<String>, List<String>> {
        override fun invoke(model: List<String>): List<String> {
            return model
        }
    }

    /**
     * Converts the point history response returned for getPointHistory.
     */
    private object PointHistoryMapper : Function1<PointHistoryRes, PointHistory> {
        override fun invoke(model: PointHistoryRes): PointHistory {
            return model.mapToDomain()
        }
    }

    private object ChangeSellerMapper : Function1<PaymentRes, Payment> {
        override fun invoke(model: PaymentRes): app.order.Payment {
            return model.mapToDomain()
        }
    }

    private object PickupConfirmMapper : Function1<PaymentRes, Payment> {
        override fun invoke(model: PaymentRes): app.order.Payment {
            return model.mapToDomain()
        }
    }
}
