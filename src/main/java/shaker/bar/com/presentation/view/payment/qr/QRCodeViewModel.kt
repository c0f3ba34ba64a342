/*
 * Fetches a payment QR code by id and publishes the result as a StateFlow. The flow starts at
 * Loading and changes to Success when the request's success callback runs.
 */
package shaker.bar.com.presentation.view.payment.qr

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.api2.PaymentApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.order.PaymentQrNumberDomain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class QRCodeViewModel @Inject constructor(private val paymentRepository: PaymentApi) : BaseViewModel() {
    /**
     * Internal so other code in the module can write to it. Nothing here resets it to Loading, so
     * a repeated getQRCode call keeps showing the previous result until the new one arrives.
     */
    internal val mutableState = MutableStateFlow<Resource<PaymentQrNumberDomain>>(Resource.Loading)
    private val state = mutableState.asStateFlow()

    fun getQRCode(qrCodeId: Int) {
        viewModelScope.launch {
            paymentRepository.getPaymentQrCode(qrCodeId)
                .success {
                    mutableState.emit(Resource.Success(it))
                }
                .failure()
                .collect()
        }
    }

    /**
     * A read-only view of mutableState for observers.
     */
    val qrCodeState: StateFlow<Resource<PaymentQrNumberDomain>>
        get() = state
}
