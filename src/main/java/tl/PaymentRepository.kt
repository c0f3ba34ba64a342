/*
 * Declares payment and order operations as suspend functions, each returning a Flow of Resource.
 * The two availability checks yield Unit, and the order reads and changes mostly yield Payment.
 * PaymentInfo and PagedResult are file-local aliases, so implementations name OrderSummary and
 * Page.
 */
package tl

import app.order.OrderSummary as PaymentInfo
import kotlinx.coroutines.flow.Flow
import point.PointHistory
import app.ui.state.Page as PagedResult
import qk.Resource
import app.order.Payment

interface PaymentRepository {
    suspend fun checkPaymentsPayAvailable(item: Int?, seller: Int?, quantity: Int?, cartIds: List<Int>?, serviceType: Int, isGift: Boolean): Flow<Resource<Unit>>

    suspend fun checkPickupPaymentsAvailable(productId: Int, storeId: Int, quantity: Int): Flow<Resource<Unit>>

    suspend fun fetchPointHistory(userId: Int): Flow<Resource<PointHistory>>

    suspend fun getPayment(paymentId: Int): Flow<Resource<Payment>>

    /**
     * Callers that omit pageSize get 10 from this interface, and Kotlin forbids overrides from
     * declaring a default of their own.
     */
    suspend fun getPayments(page: Int, pageSize: Int = 10, noReview: Int?, serviceTypeId: Int?): Flow<Resource<PagedResult<Payment>>>

    suspend fun getPaymentsOrderCancelReasons(orderId: Int): Flow<Resource<List<String>>>

    suspend fun patchChangeSeller(id: Int, orderId: Int, sellerId: Int): Flow<Resource<Payment>>

    suspend fun patchPickupConfirm(id: Int, orderId: Int): Flow<Resource<Payment>>

    suspend fun postPaymentCancel(id: Int, orderId: Int?, cancelReasons: ArrayList<String>): Flow<Resource<Payment>>

    suspend fun postPaymentInfo(cartIds: List<Int>, ecoBagQuantity: Int): Flow<Resource<PaymentInfo>>
}
