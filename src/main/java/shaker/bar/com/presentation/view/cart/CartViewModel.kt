package shaker.bar.com.presentation.view.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.cart.Cart
import shaker.bar.com.domain.usecase.CartUseCase
import shaker.bar.com.domain.usecase.CouponUseCase
import shaker.bar.com.domain.usecase.PaymentUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.CouponType
import shaker.bar.com.presentation.support.constant.ServiceType
import resource.Resource
import payment.PaymentInfo

/**
 * Holds cart, payment totals, selection and eco bag quantity for one ServiceType. One-shot
 * outcomes go out through eventFlow.
 */
class CartViewModel(
    private val cartUseCase: CartUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val couponUseCase: CouponUseCase,
    private val serviceType: ServiceType
) : BaseViewModel() {

    sealed class CartEvent {
        object Refresh : CartEvent()
        data class DeleteCarts(val cartIds: List<Int>) : CartEvent()
        data class UpdateCart(val cart: Cart) : CartEvent()
        data class UpdateCarts(val cart: List<Cart>) : CartEvent()
    }

    /** 장바구니/결제 정보 (리스트 & 페이먼트 MutableStateFlow 들 )*/
    private val _cartPageState =
        MutableStateFlow<Resource<Pair<List<Cart>, PaymentInfo>>>(Resource.Idle)
    val cartPageState: StateFlow<Resource<Pair<List<Cart>, PaymentInfo>>> =
        _cartPageState.asStateFlow()

    private val _cartPaymentInfo = MutableStateFlow<PaymentInfo?>(null)
    val cartPaymentInfo: StateFlow<PaymentInfo?> = _cartPaymentInfo.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val _eventFlow = MutableSharedFlow<CartEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    private val _couponButtonVisible = MutableStateFlow(false)
    val isVisibleCouponButton: StateFlow<Boolean> = _couponButtonVisible.asStateFlow()

    /** 에코백 / 선택된 장바구니 ID (보조 MutableStateFlow 들) */
    private val _ecoBagQuantity = MutableStateFlow(0)

    private val _selectedCartIds = MutableStateFlow<List<Int>>(emptyList())  // 결제전 장바구니 항목

    /**
     * The coupon lookup finishes before the cart fetch starts because both run in one coroutine.
     * Neither reads _ecoBagQuantity, so setting it after this launch does not change them.
     */
    init {
        viewModelScope.launch {
            fetchCartCoupon()
            fetchCartPageState()
        }

        // CU starts with one eco bag, and other services start with none.
        _ecoBagQuantity.value = if (serviceType == ServiceType.CU) 1 else 0
    }


    private suspend fun fetchCartCoupon() {
        val couponOfOrder =
            couponUseCase.getCoupons(
                couponType = CouponType.CART.value,
                serviceId = serviceType.id,
                status = 0
            )

        couponOfOrder.onSuccess {
            // The button shows only when the lookup returns at least one coupon. On failure it
            // keeps its previous value.
            _couponButtonVisible.value = it.size > 0
        }.onFailure {

        }.collect()
    }

    private suspend fun fetchCartPageState() {
        val cartAndPaymentInfoState: Flow<UseCaseResult<List<Cart>>> =
            cartUseCase.fetchCarts(serviceType.id)

        cartAndPaymentInfoState
            .onStart {
                _loading.value = true   // 로딩 시작
            }
            .onSuccess {
                _loading.value = false  // 로딩 종료
            }
            .onFailure {
                _loading.value = false  // 오류 발생 시에도 로딩 종료
            }
            .collect()

    }

    private suspend fun getCartAndPaymentInfoState(
        cartIds: List<Int>,
        ecoBagQuantity: Int
    ): Flow<UseCaseResult<Pair<List<Cart>, PaymentInfo>>> {
        val paymentInfo = paymentUseCase.fetchCartPaymentInfo(cartIds, ecoBagQuantity)
        val cartList = cartUseCase.fetchCarts(serviceType.id, cartIds)

        // zip pairs the two flows one emission to one and stops when either ends. A payment error
        // wins over a cart error, and missing data falls back to an empty list and a default
        // PaymentInfo.
        return paymentInfo.zip(cartList) { paymentInfo, cartList ->
            when {
                paymentInfo.error != null -> UseCaseResult(error = paymentInfo.error)
                cartList.error != null -> UseCaseResult(error = cartList.error)
                else -> UseCaseResult(
                    data = Pair(cartList.data ?: emptyList(), paymentInfo.data ?: PaymentInfo())
                )
            }
        }
    }

    /** API 호출 */
    // 장바구니 갯수 변경
    fun updateCartCount(cartId: Int, count: Int) {
        viewModelScope.launch {
            val response = cartUseCase.updateCart(cartId, count)
            response.onSuccess {
                // Totals are refetched only while something is selected. fetchPaymentInfo launches
                // its own coroutine, so Refresh is emitted without waiting for it.
                if (_selectedCartIds.value.isNotEmpty()) {
                    fetchPaymentInfo()
                }
                _eventFlow.emit(CartEvent.Refresh)
            }.onFailure().collect()
        }
    }

    // 장바구니 항목 삭제
    fun deleteCart(cartId: Int) {
        viewModelScope.launch {
            val response = cartUseCase.deleteCart(cartId)
            response.onSuccess {
                if (_selectedCartIds.value.isNotEmpty()) {
                    fetchPaymentInfo()
                }
                // A single deletion is reported as DeleteCarts with a one-element list.
                _eventFlow.emit(CartEvent.DeleteCarts(listOf(cartId)))
            }.onFailure().collect()
        }
    }

    // 선택된 장바구니 항목 삭제
    fun deleteCarts(cartsIds: List<Int>) {
        viewModelScope.launch {
            val response = cartUseCase.deleteCarts(cartsIds)
            response.onSuccess {
                if (_selectedCartIds.value.isNotEmpty()) {
                    fetchPaymentInfo()
                }
                _eventFlow.emit(CartEvent.Refresh)
            }.collect()
        }
    }

    // 장바구니 결제 pay_available 여부 확인
    fun fetchPayAvailable(cartIds: List<Int>) {
        viewModelScope.launch {
            val response = paymentUseCase.checkPaymentsPayAvailable(
                cartIds = cartIds,
                serviceId = serviceType.id
            )
            response.onSuccess {
                // Only an explicit false emits; null data or a null payAvailable emits nothing. A
                // null badCartIds is sent as an empty list.
                if (it.data?.payAvailable == false) {
                    _eventFlow.emit(CartEvent.DeleteCarts(it.data.badCartIds ?: listOf()))
                }
            }
                .onFailure {

                }
                .collect()
        }
    }

    /** 결제 금액 가져오기 */
    fun fetchPaymentInfo() {
        viewModelScope.launch {
            // With nothing selected, totals reset to a default PaymentInfo, and the full cart list
            // is reloaded and published paired with that empty payment.
            if (_selectedCartIds.value.isNotEmpty()) {
                val cartAndPaymentInfofState =
                    getCartAndPaymentInfoState(_selectedCartIds.value, _ecoBagQuantity.value)

                cartAndPaymentInfofState
                    .onStart {
                        _loading.value = true   // 로딩 시작
                    }
                    .onSuccess {
                        _loading.value = false   // 로딩 종료
                    }
                    .onFailure {
                        _loading.value = false  // 오류 발생 시에도 로딩 종료
                    }
                    .collect()

            } else {
                /** 빈 결제금액을 설정 */
                _cartPaymentInfo.emit(PaymentInfo())

                /** 결제 금액 정보를 삭제 */
                val cartAndPaymentInfoState: Flow<UseCaseResult<List<Cart>>> =
                    cartUseCase.fetchCarts(serviceType.id)

                cartAndPaymentInfoState.onSuccess {
                    _cartPageState.emit(
                        Resource.Success(
                            it to PaymentInfo()
                        )
                    )
                }.onFailure {  }.collect()
            }
        }
    }


    // 에코백 수량 업데이트
    fun updateEcoBagQuantity(quantity: Int) {
        // Assigned before fetchPaymentInfo so the fetch it launches reads the new quantity.
        _ecoBagQuantity.value = quantity
        fetchPaymentInfo() // 가격 정보 업데이트
    }

    // 선택된 장바구니 항목 업데이트
    fun updateSelectedIds(selectedIds: List<Int>) {
        // Assigned before fetchPaymentInfo so the totals are computed for this selection.
        _selectedCartIds.value = selectedIds
        fetchPaymentInfo() // 가격 정보 업데이트
    }

    fun getEcoBagQuantity() = _ecoBagQuantity.value

    // Cart ViewModel의 Factory
    interface AssistFactory {
        fun create(serviceType: ServiceType): CartViewModel
    }

    class Factory(
        private val assistFactory: AssistFactory,
        private val serviceType: ServiceType
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any class assignable from CartViewModel gets one built for the stored serviceType.
            // extras is not used.
            if (modelClass.isAssignableFrom(CartViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return assistFactory.create(serviceType) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
