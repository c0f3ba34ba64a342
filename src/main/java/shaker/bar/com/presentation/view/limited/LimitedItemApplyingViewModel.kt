/*
 * Backs the limited-item applying screen. On creation it loads the user's invitation data to keep
 * a reward point, and on demand it checks pickup payment availability and loads a limited
 * product's detail. Each result goes out through its own StateFlow, which starts as Loading and
 * becomes Success or Error when the matching use case flow is collected.
 */
package shaker.bar.com.presentation.view.limited

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import domain.LimitedApplyingResponse
import shaker.bar.com.domain.usecase.DrawUseCase
import shaker.bar.com.domain.usecase.EventUseCase
import shaker.bar.com.domain.usecase.PaymentUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import app.domain.model.Resource

@HiltViewModel
class LimitedItemApplyingViewModel @Inject constructor(
    private val drawUseCase: DrawUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val eventUseCase: EventUseCase
) : BaseViewModel() {
    /**
     * Stays 0 until the invitation call succeeds, so reads made before then, or after a failure,
     * see 0.
     */
    var rewardPoint = 0

    private val _savePickupCart = MutableStateFlow<Resource<Boolean>>(Resource.Loading)
    val savePickupCart: StateFlow<Resource<Boolean>> = _savePickupCart.asStateFlow()

    private val _checkPickupPaymentAvailable = MutableStateFlow<Resource<Boolean>>(Resource.Loading)
    val checkPickupPaymentAvailable: StateFlow<Resource<Boolean>> = _checkPickupPaymentAvailable.asStateFlow()

    private val _limitedProduct = MutableStateFlow<Resource<LimitedApplyingResponse>>(Resource.Loading)
    val limitedProduct: StateFlow<Resource<LimitedApplyingResponse>> = _limitedProduct.asStateFlow()

    init {
        fetchInviteInfo()
    }

    // Loads the invitation info to keep the user's reward point
    private fun fetchInviteInfo() {
        // The handler chain only runs once collect() is called at its end, and the launch is
        // cancelled along with the ViewModel.
        viewModelScope.launch {
            eventUseCase.fetchInvitation().onSuccess { response ->
                rewardPoint = response.rewardPoint
            }.onFailure().collect()
        }
    }

    fun checkPickupPaymentsAvailable(productId: Int, quantity: Int, storeId: Int) {
        viewModelScope.launch {
            paymentUseCase.checkPickupPaymentsAvailable(productId, quantity, storeId).onSuccess {
                _checkPickupPaymentAvailable.emit(Resource.Success(true))
            }.onError {
                // A bare Throwable is emitted, so observers learn that the check failed but not
                // why.
                _checkPickupPaymentAvailable.emit(Resource.Error(Throwable()))
            }.collect()
        }
    }

    /**
     * Not called from init, so the screen must call it with the product id before limitedProduct
     * leaves Loading.
     */
    fun fetchLimitedProductDetail(productId: Int) {
        viewModelScope.launch {
            drawUseCase.fetchLimitedProductDetail(productId).onSuccess {
                _limitedProduct.emit(Resource.Success(it))
            }.onError {
                _limitedProduct.emit(Resource.Error(Throwable()))
            }.collect()
        }
    }
}
