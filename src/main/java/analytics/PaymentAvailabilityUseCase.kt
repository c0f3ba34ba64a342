package analytics

import app.api2.PaymentApi

class PaymentAvailabilityUseCase(private val paymentRepository: PaymentApi) {
    /**
     * Checks one item from one seller; no cart ids are sent.
     */
    suspend operator fun invoke(
        itemId: Int, sellerId: Int? = null, quantity: Int, serviceType: Int,
        isGift: Boolean = false
    ) = paymentRepository.checkPaymentsPayAvailable(
        itemId, sellerId, quantity, null, serviceType, isGift
    )
}
