/*
 * Loads one payment by its id as soon as the view model is created and exposes the result as
 * read-only state flows for the screen. fetchPayment sets loading to true when collection starts,
 * then on success stores the payment, derives the order-count text and the self-pay flag, and
 * clears loading. On failure it only clears loading. Payments of the TelvaTroShop service type
 * also start loadTelvaTroShopNotices, which fills the two notice flows. The nested Factory hands
 * the assisted factory and payment id to ViewModelProvider.
 */
package shaker.bar.com.presentation.view.payment.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import enums.DutyFreeShopNoticeType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import app.travel.model.TelvaTroShopNotice
import app.order.Payment
import app.api2.DepartureScheduleApi
import app.api2.PaymentApi
import app.api2.UserApi
import shaker.bar.com.presentation.support.constant.ServiceType
import app.ui.state.UiState

class PaymentDetailViewModel @AssistedInject constructor(
    private val paymentRepository: PaymentApi,
    private val accountRepository: UserApi,
    private val telvaTroShopRepository: DepartureScheduleApi,
    @Assisted private val paymentId: Int
) : BaseViewModel() {

    var paymentForPrevActivity: Payment? = null

    private val _loading = MutableStateFlow(true)
    val isLoading = _loading.asStateFlow()

    private val _payment = MutableStateFlow<Payment?>(null)
    val payment = _payment.asStateFlow()

    private val _selfPay = MutableStateFlow(false)
    val isSelfPay = _selfPay.asStateFlow()

    private val _paymentInfoText = MutableStateFlow("")
    val paymentInfoText = _paymentInfoText.asStateFlow()

    private val _cancelResult = MutableStateFlow<Payment?>(null)
    val cancelResult = _cancelResult.asStateFlow()

    /**
     * Starts as an empty notice, not null, and is replaced only when the limit request succeeds.
     */
    private val _telvaTroShopLimitNotice = MutableStateFlow<TelvaTroShopNotice?>(TelvaTroShopNotice())
    val telvaTroShopLimitNotice = _telvaTroShopLimitNotice.asStateFlow()

    private val _telvaTroShopPickupNotice = MutableStateFlow<TelvaTroShopNotice?>(TelvaTroShopNotice())
    val telvaTroShopPickupNotice = _telvaTroShopPickupNotice.asStateFlow()

    /**
     * Empty until a fetch succeeds, then overwritten on each successful fetch.
     */
    var affiliateOrderCode = ""

    init {
        fetchPayment()
    }

    private fun loadTelvaTroShopNotices() {
        viewModelScope.launch {
            val limitNoticesFlow =
                telvaTroShopRepository.getTelvaTroShopNotice(DutyFreeShopNoticeType.LIMIT.value)

            val pickupNoticesFlow =
                telvaTroShopRepository.getTelvaTroShopNotice(DutyFreeShopNoticeType.PICKUP.value)

            // zip pairs the two flows' emissions in order and stops when either flow ends. Each
            // notice is checked on its own, so a failed pickup request still lets a successful
            // limit notice through, and the other flow keeps its empty default.
            limitNoticesFlow.zip(pickupNoticesFlow) { limitNotice, pickupNotice ->
                if ( limitNotice is UiState.SuccessState) {
                    _telvaTroShopLimitNotice.value = limitNotice.data
                }
                if ( pickupNotice is UiState.SuccessState) {
                    _telvaTroShopPickupNotice.value = pickupNotice.data
                }
            }.collect()
        }
    }

    /**
     * Public so the screen can refresh, and each call launches a new collection. Because the
     * payment is replaced only on success, a failed refresh leaves the last payment shown.
     */
    fun fetchPayment() {
        viewModelScope.launch {
            paymentRepository.getPayment(paymentId)
                .onStart {
                    _loading.emit(true)
                }
                .success {
                    affiliateOrderCode = it.affiliateOrderCode
                    _payment.emit(it)
                    _paymentInfoText.emit("총 ${it.orders.size}건 결제 정보")
                    // The user id is only looked up when a payment is present
                    _selfPay.emit(payment.value?.let { current -> current.userId == accountRepository.getUserId() } ?: false)
                    _loading.emit(false)
                    // Every successful fetch of such a payment launches another notice load, so
                    // refreshing also reloads the notices.
                    if (it.serviceType == ServiceType.TelvaTroShop.id) {
                        loadTelvaTroShopNotices()
                    }
                }
                .failure {
                    _loading.emit(false)
                }
                .collect()
        }
    }

    @AssistedFactory
    interface PaymentDetailAssistFactory {
        fun create(paymentId: Int): PaymentDetailViewModel
    }

    class Factory(
        private val assistFactory: PaymentDetailAssistFactory,
        private val paymentId: Int
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Asking for PaymentDetailViewModel, or a supertype of it, returns an instance built
            // with this factory's paymentId. Asking for any other class throws.
            if (modelClass.isAssignableFrom(PaymentDetailViewModel::class.java)) {
                return assistFactory.create(paymentId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
