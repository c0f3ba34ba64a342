package analytics

import app.api2.PaymentApi

class PaymentAvailabilityUseCase(private val paymentRepository: PaymentApi) {
    /**
     * networkId is sent as customTypeId and allowCheckActive as isIgnorePPAccess; countryId is
     * always sent as null.
     */
    suspend operator fun invoke(
        typeId: Int, networkId: Int? = null, providerId: Int, amount: Int,
        allowCheckActive: Boolean = false
    ) = paymentRepository.checkPaymentsPayAvailable(
        typeId = typeId, customTypeId = networkId,
        paymentsProviderId = providerId, countryId = null, amount = amount,
        isIgnorePPAccess = allowCheckActive
    )
}
