/*
 * Wraps payment repository calls as suspend functions that return a Flow of UseCaseResult. Each
 * method passes its arguments unchanged to one PaymentRepository call. It then hands that call's
 * result to toApiResult, which is inherited from BaseUseCase. The methods keep no mutable state
 * and need no call order.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import domain.ErrorHandler
import app.ui.state.Page as PagedResult
import tl.PaymentRepository
import app.order.Payment
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult

class PaymentUseCase(
    private val paymentRepository: PaymentRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    suspend fun fetchPayment(
        paymentId: Int
    ): Flow<UseCaseResult<Payment>> {
        return toApiResult(paymentRepository.getPayment(paymentId))
    }

    /**
     * If noReview or serviceTypeId is omitted, the repository receives null for it. Named
     * arguments keep these same-typed Int? values bound to the matching repository parameters.
     */
    suspend fun fetchPayments(
        page: Int,
        noReview: Int? = null,
        serviceTypeId: Int? = null
    ): Flow<UseCaseResult<PagedResult<Payment>>> {
        // the repository's second parameter keeps its default
        return toApiResult(
            paymentRepository.getPayments(page = page, noReview = noReview, serviceTypeId = serviceTypeId)
        )
    }

    /**
     * The arguments are passed by position, so their order must match the repository's parameter
     * order. Swapping two of the Int values would still compile but would send the wrong data.
     */
    suspend fun checkPaymentsPayAvailable(
        item: Int? = null,
        seller: Int? = null,
        quantity: Int? = null,
        cartIds: List<Int>? = null,
        serviceType: Int,
        isGift: Boolean = false
    ) = toApiResult(
        paymentRepository.checkPaymentsPayAvailable(
            item,
            seller,
            quantity,
            cartIds,
            serviceType,
            isGift
        )
    )

    /**
     * cancelReasons comes after the defaulted orderId. So a caller who omits orderId must name it,
     * as in cancelPayment(7, cancelReasons = reasons).
     */
    suspend fun cancelPayment(
        paymentId: Int,
        orderId: Int? = null,
        cancelReasons: ArrayList<String>
    ) = toApiResult(
        paymentRepository.postPaymentCancel(paymentId, orderId, cancelReasons)
    )

    suspend fun changeSeller(
        paymentId: Int,
        orderId: Int,
        sellerId: Int
    ) = toApiResult(
        paymentRepository.patchChangeSeller(paymentId, orderId, sellerId)
    )

    suspend fun confirmPickup(
        paymentId: Int,
        orderId: Int
    ) = toApiResult(
        paymentRepository.patchPickupConfirm(paymentId, orderId)
    )

    suspend fun fetchPaymentsOrderCancelReasons(
        serviceType: Int
    ) = toApiResult(
        paymentRepository.getPaymentsOrderCancelReasons(serviceType)
    )

    /**
     * ecoBagQuantity defaults to 0 and is forwarded without any range check here.
     */
    suspend fun fetchCartPaymentInfo(
        cartIds: List<Int>,
        ecoBagQuantity: Int = 0
    ) = toApiResult(
        paymentRepository.postPaymentInfo(cartIds, ecoBagQuantity)
    )

    suspend fun checkPickupPaymentsAvailable(
        productId: Int,
        storeId: Int,
        quantity: Int
    ) = toApiResult(
        paymentRepository.checkPickupPaymentsAvailable(productId, storeId, quantity)
    )
}
