/*
 * Holds the cart screen's state for one service type. On creation it checks whether cart coupons
 * exist, then loads the carts, auto-selects the orderable ones and fetches their payment totals.
 * User actions (count change, delete, selection change, eco bag change, pay check) call the use
 * cases in viewModelScope and report back in two ways: through state flows for the page, totals,
 * loading and the coupon button, and through a shared event flow for one-off updates. The selected
 * cart ids and the eco bag quantity are shared state read by each totals request, so they must be
 * set before fetchPaymentInfo runs.
 */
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
import app.domain.model.Resource
import app.order.OrderSummary as PaymentInfo
import cart.Cart
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dm.ErrorInfo
import shaker.bar.com.domain.usecase.CartUseCase
import shaker.bar.com.domain.usecase.CouponUseCase
import shaker.bar.com.domain.usecase.PaymentUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.CouponType
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * The serviceType id is passed to the cart list, coupon, bulk delete and pay-availability calls;
 * single updates and deletes use only the cart id.
 */
class CartViewModel @AssistedInject constructor(
    private val cartUseCase: CartUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val couponUseCase: CouponUseCase,
    @Assisted private val serviceType: ServiceType
) : BaseViewModel() {

    /**
     * One-off signals sent on eventFlow. Refresh follows a successful pay check, DeleteCarts
     * follows a single or bulk delete, UpdateCart carries the cart returned after a count change,
     * and UpdateCarts carries the refetched selected carts after new totals arrive.
     */
    sealed class CartEvent {
        object Refresh : CartEvent()
        data class DeleteCarts(val cartIds: List<Int>) : CartEvent()
        data class UpdateCart(val cart: Cart) : CartEvent()
        data class UpdateCarts(val cart: List<Cart>) : CartEvent()
    }

    /** 장바구니/결제 정보 (리스트 & 페이먼트 MutableStateFlow 들 )*/
    private val _cartPageState =
        MutableStateFlow<Resource<Pair<List<Cart>, PaymentInfo>>>(Resource.Idle)
    /**
     * Starts as Idle, and Success holds the cart list with its totals. When the totals request
     * fails, fetchCartPageStateEnd sets Loading rather than an error.
     */
    val cartPageState: StateFlow<Resource<Pair<List<Cart>, PaymentInfo>>> =
        _cartPageState.asStateFlow()

    /**
     * Null until the first fetchPaymentInfo call, and an empty PaymentInfo whenever nothing is
     * selected.
     */
    private val _cartPaymentInfo = MutableStateFlow<PaymentInfo?>(null)
    val cartPaymentInfo: StateFlow<PaymentInfo?> = _cartPaymentInfo.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until each current collector has taken the event,
     * and an event sent while nothing collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<CartEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    private val _couponButtonVisible = MutableStateFlow(false)
    val isVisibleCouponButton: StateFlow<Boolean> = _couponButtonVisible.asStateFlow()

    /** 에코백 / 선택된 장바구니 ID (보조 MutableStateFlow 들) */
    private val _ecoBagQuantity = MutableStateFlow(0)

    /**
     * Written by onCartsCollected, updateSelectedIds and deleteCart. When it is empty,
     * fetchPaymentInfo clears the totals instead of requesting them.
     */
    private val _selectedCartIds = MutableStateFlow<List<Int>>(emptyList())  // 결제전 장바구니 항목

    init {
        // Both calls run in order in one coroutine, so the cart load starts only after the coupon
        // flow has been fully collected.
        viewModelScope.launch {
            fetchCartCoupon()
            fetchCartPageState()
        }

        // The CU service type starts with one eco bag and the others start with none; this value
        // goes into each totals request.
        _ecoBagQuantity.value = if (serviceType == ServiceType.CU) 1 else 0
    }


    private suspend fun fetchCartCoupon() {
        val couponOfOrder =
            couponUseCase.getCoupons(
                couponTypeId = CouponType.CART.value,
                serviceTypeId = serviceType.id
            )

        // The empty failure block leaves the coupon button hidden.
        couponOfOrder.onSuccess {
            _couponButtonVisible.value = it?.results?.isNotEmpty() == true
        }.onFailure {

        }.collect()
    }

    private suspend fun fetchCartPageState() {
        val cartAndPaymentInfoState: Flow<UseCaseResult<List<Cart>>> =
            cartUseCase.fetchCarts(serviceType.id)

        // onStart raises the loading flag before the first emission, and collect suspends until
        // the flow completes.
        cartAndPaymentInfoState
            .onStart {
                _loading.value = true   // 로딩 시작
            }
            .onSuccess {
                _loading.value = false  // 로딩 종료
                // A null cart list is treated as empty.
                onCartsCollected(it.orEmpty())
            }
            .onFailure {
                _loading.value = false  // 오류 발생 시에도 로딩 종료
            }
            .collect()

    }

    /**
     * Example: A (status 0, editable, 5 available, quantity 2), B (status 0, editable, 1
     * available, quantity 3) and C (status 1) give a selection of [A], and totals are fetched for
     * A only.
     */
    private suspend fun onCartsCollected(carts: List<Cart>) {
        val checkedCarts = carts.filter { cart ->
            // Only carts with status 0 get checked, and only when their count is editable and enough is available.
            if (cart.item.status == 0) {
                // This writes isChecked on the cart objects themselves. Carts with any other
                // status keep the isChecked value they already had; they are only left out of the
                // selection.
                cart.isChecked = cart.isCountEditable && cart.orderAvailableCount >= cart.quantity
                cart.isChecked
            } else {
                false
            }
        }
        val checkedCartIds = checkedCarts.map { it.id }
        _selectedCartIds.value = checkedCartIds

        if (checkedCartIds.isNotEmpty()) {
            // On success the page shows the list from the second fetchCarts call, which receives
            // the selected ids, in place of the list loaded here.
            getCartAndPaymentInfoState(checkedCartIds, _ecoBagQuantity.value)
                .onSuccess { emitCheckedCarts(checkedCartIds, it) }
                .onFailure { fetchCartPageStateEnd() }
                .collect()
        } else {
            // When nothing is selectable, the page shows every cart with an empty PaymentInfo.
            _loading.emit(false)
            _cartPageState.emit(Resource.Success(carts to PaymentInfo()))
        }
    }

    /**
     * Marks each selected id as checked in the returned list; ids that are not found are skipped.
     */
    private suspend fun emitCheckedCarts(ids: List<Int>, pair: Pair<List<Cart>, PaymentInfo>) {
        val carts = pair.first
        ids.forEach { id ->
            carts.firstOrNull { it.id == id }?.isChecked = true
        }
        _cartPageState.emit(Resource.Success(pair.first to pair.second))
        _loading.emit(false)
    }

    /**
     * Ends loading, and puts the page into Loading instead of keeping the carts loaded earlier.
     */
    private suspend fun fetchCartPageStateEnd() {
        _loading.emit(false)
        _cartPageState.emit(Resource.Loading)
    }

    private suspend fun getCartAndPaymentInfoState(
        cartIds: List<Int>,
        ecoBagQuantity: Int
    ): Flow<UseCaseResult<Pair<List<Cart>, PaymentInfo>>> {
        // Both flows are built before zip, and zip then collects them side by side.
        val paymentInfo = paymentUseCase.fetchCartPaymentInfo(cartIds, ecoBagQuantity)
        val cartList = cartUseCase.fetchCarts(serviceType.id, cartIds)

        // zip pairs the two flows one emission to one and stops when either ends. Success only
        // when both succeed; any error wins over loading. Missing data falls back to an empty list
        // and a default PaymentInfo.
        return paymentInfo.zip(cartList) { paymentInfoStateResult, cartListState ->
            when {
                paymentInfoStateResult is UseCaseResult.Success
                        && cartListState is UseCaseResult.Success
                -> UseCaseResult.Success(
                    (cartListState.response ?: emptyList()) to (paymentInfoStateResult.response ?: PaymentInfo())
                )
                paymentInfoStateResult is UseCaseResult.Error
                        || cartListState is UseCaseResult.Error
                -> UseCaseResult.Error(ErrorInfo.UnknownError("\uc54c \uc218 \uc5c6\ub294 \ubb38\uc81c\uac00 \ubc1c\uc0dd \ud588\uc2b5\ub2c8\ub2e4.\n\ud574\ub2f9 \ubb38\uc81c\uac00 \uc9c0\uc18d\uc801\uc73c\ub85c \ubc1c\uc0dd \uc2dc\n\ubb38\uc758 \ubc14\ub78d\ub2c8\ub2e4."))
                // Example: payment still Loading while carts are Success gives Loading, because no
                // Error is present.
                paymentInfoStateResult is UseCaseResult.Loading
                        || cartListState is UseCaseResult.Loading
                -> UseCaseResult.Loading
                else -> {
                    // Reached for any other combination of result types, which is reported with
                    // the same message as an error.
                    UseCaseResult.Error(ErrorInfo.UnknownError("\uc54c \uc218 \uc5c6\ub294 \ubb38\uc81c\uac00 \ubc1c\uc0dd \ud588\uc2b5\ub2c8\ub2e4.\n\ud574\ub2f9 \ubb38\uc81c\uac00 \uc9c0\uc18d\uc801\uc73c\ub85c \ubc1c\uc0dd \uc2dc\n\ubb38\uc758 \ubc14\ub78d\ub2c8\ub2e4."))
                }
            }
        }
    }

    /** API 호출 */
    // 장바구니 갯수 변경
    fun updateCartCount(cartId: Int, quantity: Int) {
        viewModelScope.launch {
            // The new quantity is sent to the server for one cart; the failure result is collected
            // without any handling.
            val response = cartUseCase.updateCart(cartId, quantity)
            response.onSuccess {
                // Totals are refetched only while something is selected. fetchPaymentInfo launches
                // its own coroutine, so UpdateCart is emitted without waiting for it.
                if (_selectedCartIds.value.isNotEmpty()) {
                    fetchPaymentInfo()
                }
                // A null cart in the response sends no event.
                it?.let { cart -> _eventFlow.emit(CartEvent.UpdateCart(cart)) }
            }.onFailure().collect()
        }
    }

    // 장바구니 항목 삭제
    fun deleteCart(cartId: Int) {
        viewModelScope.launch {
            val response = cartUseCase.deleteCart(cartId)
            response.onSuccess {
                if (_selectedCartIds.value.isNotEmpty()) {
                    // Example: with selection [4, 7], deleting 7 leaves [4] and refetches totals.
                    // Deleting the last selected id empties the selection, so fetchPaymentInfo
                    // clears the totals and reloads the list.
                    _selectedCartIds.value = _selectedCartIds.value - cartId
                    fetchPaymentInfo()
                }
                _eventFlow.emit(CartEvent.DeleteCarts(listOf(cartId)))
            }.onFailure().collect()
        }
    }

    // 선택된 장바구니 항목 삭제
    fun deleteCarts(cartIds: List<Int>) {
        // An empty list returns at once, with no request and no event.
        if (cartIds.isEmpty()) return
        viewModelScope.launch {
            cartUseCase.clearCarts(serviceType.id, cartIds)
                .onSuccess {
                    // A bulk delete leaves the selection and the totals unchanged.
                    _eventFlow.emit(CartEvent.DeleteCarts(cartIds))
                }
                .onFailure()
                .collect()
        }
    }

    // 장바구니 결제 pay_available 여부 확인
    fun fetchPayAvailable(cartIds: List<Int>) {
        viewModelScope.launch {
            val response = paymentUseCase.checkPaymentsPayAvailable(
                cartIds = cartIds,
                serviceType = serviceType.id
            )
            response.onSuccess {
                // Suspends the caller until the Refresh event is taken.
                _eventFlow.emit(CartEvent.Refresh)
            }
                .onFailure {
                    // The cart page is fetched again, so unavailable carts show their state.
                    fetchCartPageState()
                }
                .collect()
        }
    }

    /** 결제 금액 가져오기 */
    fun fetchPaymentInfo() {
        // The selection is read when the coroutine runs. Each call starts its own coroutine, so
        // calls made in quick succession can overlap.
        viewModelScope.launch {
            if (_selectedCartIds.value.isNotEmpty()) {
                val cartAndPaymentInfofState =
                    getCartAndPaymentInfoState(_selectedCartIds.value, _ecoBagQuantity.value)

                cartAndPaymentInfofState
                    .onStart {
                        _loading.value = true   // 로딩 시작
                    }
                    .onSuccess { pair ->
                        _cartPaymentInfo.emit(pair.second)
                        // The refetched selected carts go out as an event, while cartPageState
                        // keeps its earlier list.
                        _eventFlow.emit(CartEvent.UpdateCarts(pair.first))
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

                // With no selection, the full list is reloaded into the page with empty totals;
                // the loading flag is not touched on this path.
                cartAndPaymentInfoState.onSuccess {
                    _cartPageState.emit(
                        Resource.Success(
                            it.orEmpty() to PaymentInfo()
                        )
                    )
                }.onFailure {  }.collect()
            }
        }
    }


    // 에코백 수량 업데이트
    fun updateEcoBagQuantity(quantity: Int) {
        // The new quantity is stored first because fetchPaymentInfo reads it.
        _ecoBagQuantity.value = quantity
        fetchPaymentInfo() // 가격 정보 업데이트
    }

    // 선택된 장바구니 항목 업데이트
    fun updateSelectedIds(cartIds: List<Int>) {
        // Replaces the whole selection, and an empty list clears the totals.
        _selectedCartIds.value = cartIds
        fetchPaymentInfo() // 가격 정보 업데이트
    }

    /**
     * Returns the current value as a snapshot, not a stream.
     */
    fun getEcoBagQuantity() = _ecoBagQuantity.value

    // Cart ViewModel의 Factory
    @AssistedFactory
    interface AssistFactory {
        fun create(serviceType: ServiceType): CartViewModel
    }

    /**
     * Hands its fixed serviceType to the assisted factory. A request for any other ViewModel class
     * throws IllegalArgumentException.
     */
    class Factory(
        private val assistFactory: AssistFactory,
        private val serviceType: ServiceType
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            if (modelClass.isAssignableFrom(CartViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return assistFactory.create(serviceType) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
