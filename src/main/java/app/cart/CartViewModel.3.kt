/*
 * Holds the state of a cart screen for one service type and turns repository flows into UI state
 * and one-shot events. Repository calls are started in viewModelScope: the state flows hold
 * lasting values such as the loading flags, notice, pickup schedule and payment summary, while
 * eventFlow carries CartAction events for the screen to act on. cartList keeps a copy of the last
 * full fetch, which fetchCarts replaces and deleteCarts trims. Changing the eco bag quantity or
 * the selected ids triggers refreshCarts, which either rebuilds the order summary through
 * cartSummaryFlow or clears it and refetches the carts.
 */
package app.cart

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.domain.model.BaseViewModel
import cart.Cart
import cart.CartPickupSchedule
import shaker.bar.com.presentation.support.constant.CouponType
import constants.NoticeType
import app.data.error.ReviewEvent
import app.data.error.ServiceType2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.binding.EventBus
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notice.CuBarNotice
import app.order.OrderSummary
import app.api2.CartApi
import app.api2.CouponApi
import app.api2.CuBarNoticeApi
import app.api2.DepartureScheduleApi
import app.api2.PaymentApi
import app.api2.UserApi
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * Built through AssistFactory, so serviceType is supplied at creation while the repositories come
 * from injection; serviceType decides which notices, schedule and eco bag default apply.
 */
class CartViewModel @AssistedInject constructor(
    private val cartRepository: CartApi,
    private val paymentRepository: PaymentApi,
    private val couponRepository: CouponApi,
    private val telvaTroShopRepository: DepartureScheduleApi,
    private val accountRepository: UserApi,
    private val trackEventUseCase: TrackEventUseCase,
    private val cuBarRepository: CuBarNoticeApi,
    @Assisted private val serviceType: ServiceType
) : BaseViewModel() {

    /**
     * Drives the screen spinner for cart fetches and summary requests, while _loadingDialog covers
     * only the payment check.
     */
    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()

    private val _cartPageState = MutableSharedFlow<Unit>()
    val cartPageState = _cartPageState.asSharedFlow()
    private val _cartPaymentInfo: MutableStateFlow<OrderSummary?> = MutableStateFlow(null)
    val cartPaymentInfo = _cartPaymentInfo.asStateFlow()
    private val _loadingDialog = MutableStateFlow(false)
    val isLoadingDialog = _loadingDialog.asStateFlow()
    /**
     * A MutableSharedFlow with no replay, so an event emitted while nothing is collecting is
     * dropped, including events from fetches started in init before the screen subscribes.
     */
    private val _eventMutable = MutableSharedFlow<CartAction>()
    val eventFlow = _eventMutable.asSharedFlow()
    /**
     * Only ever set to true, by fetchCoupons, so once shown the download button stays visible.
     */
    private val _couponButtonVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isVisibleCouponDownloadButton = _couponButtonVisible.asStateFlow()
    /**
     * Null means no coupon is applied; every getCarts and transaction call in this class passes it
     * as the reward coupon.
     */
    var selectedCouponId: Int? = null
    private val _telvaTroShopNotice = MutableStateFlow("")
    val telvaTroShopNotice = _telvaTroShopNotice.asStateFlow()

    private val _pickupSchedule: MutableStateFlow<CartPickupSchedule?> = MutableStateFlow(null)
    val pickupSchedule = _pickupSchedule.asStateFlow()

    /**
     * Returns the current value of the flow below, so callers get the quantity at the time of the
     * call.
     */
    val ecoBagQuantity get(): Int = _ecoBagQuantity.value

    private val _ecoBagQuantity: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * A passport is required only for the TelvaTroShop service.
     */
    val isPassportRequired
        get(): Boolean = serviceType == ServiceType.TelvaTroShop

    /**
     * Cart ids the user has ticked; whether it is empty decides which branch refreshCarts takes.
     */
    private val selectedIds = MutableStateFlow(listOf<Int>())

    // 장바구니(면세, 주류, CU)
    private val cartList = ArrayList<Cart>()

    /**
     * Not read or written by the code in this class.
     */
    var affiliateUserId: String = ""

    var cuBarNotice: CuBarNotice = CuBarNotice()

    /**
     * Each call launches its own coroutine, so the loads run at the same time and finish in no
     * fixed order.
     */
    init {
        initEcoBagQuantity()
        fetchNotices()
        fetchCartPickupSchedule()
        fetchCoupons()
        fetchCouponFilters()
        fetchCarts()
    }

    /**
     * CU starts with one eco bag and every other service with none; refreshCarts later sends this
     * value to cartSummaryFlow.
     */
    private fun initEcoBagQuantity() {
        viewModelScope.launch {
            if (serviceType == ServiceType.CU) {
                _ecoBagQuantity.value = 1
            } else {
                _ecoBagQuantity.value = 0
            }
        }
    }

    /**
     * TelvaTroShop sends its notice text to a state flow, while CuBar only stores its notice in
     * the plain cuBarNotice field, which the UI must read after the call has finished; other
     * services load no notice.
     */
    private fun fetchNotices() = viewModelScope.launch {
        when (serviceType) {
            ServiceType.TelvaTroShop -> {
                telvaTroShopRepository.getTelvaTroShopNotice(NoticeType.CART.value)
                    .success { _telvaTroShopNotice.emit(it) }
                    .failure()
                    .collect()
            }
            ServiceType.CuBar -> {
                cuBarRepository.getCuBarNotice(ServiceType2.CART.value)
                    .success { cuBarNotice = it }
                    .failure()
                    .collect()
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun fetchCartPickupSchedule() = viewModelScope.launch {
        // 현재는 CuBar Service에서만 사용
        when (serviceType) {
            // Only CuBar loads a schedule, so pickupSchedule stays null for other services and
            // fetchPayAvailable then sends a null pickupReservedDate.
            ServiceType.CuBar -> cartRepository.getCartPickupSchedule(serviceType.id)
                .success { schedule -> _pickupSchedule.update { schedule } }
                .failure()
                .collect()

            else -> {}
        }
    }

    /**
     * Only page 0 is requested, so the button shows when that first page holds at least one cart
     * coupon.
     */
    private fun fetchCoupons() = viewModelScope.launch {
        couponRepository.getCoupons(
            type = CouponType.CART.value,
            serviceType = this@CartViewModel.serviceType.id,
            page = 0
        ).success {
            if (it.items.isNotEmpty()) _couponButtonVisible.emit(true)
        }.failure().collect()
    }

    private fun refreshCarts() {
        viewModelScope.launch {
            // With a selection, the summary flow sends the carts, coupon filter and selected-cart
            // summary as separate events, and the spinner clears on success or failure.
            if (selectedIds.value.isNotEmpty()) { // 선택 항목 있는 경우, summary 요청
                cartSummaryFlow(
                    selectedIds.value,
                    ecoBagQuantity
                ).onStart {
                    _loading.emit(true)
                }.success {
                    _loading.emit(false)
                    _eventMutable.emit(it)
                }.failure {
                    _loading.emit(false)
                }.collect()
            } else { // 선택 항목 없는 경우, summary reset
                // Reset the payment summary first, then fetch the carts again; this branch emits
                // UpdateCarts but leaves cartList untouched.
                _cartPaymentInfo.emit(OrderSummary())
                cartRepository.getCarts(
                    serviceTypeId = serviceType.id,
                    rewardCouponId = selectedCouponId
                ).success { carts -> _eventMutable.emit(CartAction.UpdateCarts(carts)) }
                    .failure()
                    .collect()
            }
        }
    }

    /**
     * TrackEventUseCase 를 활용해 이벤트 등록
     */
    fun sendCartViewEvent() {
        // Forwards the service type to the analytics use case.
        trackEventUseCase.cartViewEvent(serviceType)
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(serviceType: ServiceType): CartViewModel
    }

    /**
     * Passed to ViewModelProvider so the assisted factory builds the instance with the given
     * service type; asking it for any class other than CartViewModel throws
     * IllegalArgumentException.
     */
    class CartViewModelFactory(
        private val assistFactory: AssistFactory,
        private val serviceType: ServiceType
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            return if (modelClass.isAssignableFrom(CartViewModel::class.java)) {
                assistFactory.create(serviceType) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * Runs three getCarts calls at once (event items, eco items and the plain list), joins their
     * results, then requests the transaction summary for the selection. A successful join emits
     * UpdateCarts and UpdateCouponFilter; the transaction emits UpdateCart with its result, or
     * clears the payment summary and emits an empty summary cart on error.
     */
    private fun cartSummaryFlow(
        selectedCartIds: List<Int>,
        ecoBagQuantity: Int
    ): Flow<CartAction> {
        return flow {
            // coroutineScope makes the flow wait for all three async calls, and if one of them
            // throws, the other two are cancelled.
            coroutineScope {
                val resultCoupons = async {
                    cartRepository.getCarts(
                        serviceType.id,
                        PaymentItemType.EVENT.name,
                        selectedCouponId
                    )
                }
                val resultEcoBag = async {
                    cartRepository.getCarts(
                        serviceType.id,
                        PaymentItemType.ECO.name,
                        selectedCouponId
                    )
                }
                val resultCarts = async {
                    cartRepository.getCarts(
                        serviceType.id,
                        null,
                        selectedCouponId
                    )
                }
                // Results are concatenated in the order event, eco, plain, so a failure in any of
                // the three sends the fold to its do-nothing branch and no cart or filter update
                // is emitted.
                resultCoupons.await().combine(
                    other = resultEcoBag.await(),
                    transform = { l1, l2 ->
                        l1 + l2
                    }
                ).combine(
                    other = resultCarts.await(),
                    transform = { l1, l2 ->
                        l1 + l2
                    }
                ).fold(
                    { cartsJoinedEvents ->
                        emit(
                            CartAction.UpdateCarts(
                                cartList.anyImperfect(
                                    cartsJoinedEvents.toList().getImperfectIds()
                                )
                            )
                        )
                        // Only the second part of couponSplit goes to the coupon filter.
                        emit(
                            CartAction.UpdateCouponFilter(
                                cartsJoinedEvents.couponSplit().second
                            )
                        )
                    },
                    { /** DO NOTHING **/ }
                )
                // Runs after the cart join whether it succeeded or not, so the summary is
                // requested even when the cart lists failed.
                transaction(
                    selectedCartIds = selectedCartIds,
                    couponId = selectedCouponId,
                    ecoBagQuantity = ecoBagQuantity,
                    serviceType = serviceType
                ).fold(
                    { emit(CartAction.UpdateCart(it)) },
                    { error ->
                        _cartPaymentInfo.emit(OrderSummary())
                        emit(CartAction.UpdateCart(Cart.emptySummary()))
                    }
                )
            }
        }
    }

    /**
     * Sends item, seller, quantity and amount from the cached cart to analytics.
     */
    private fun trackCartItemDeleted(cart: Cart) {
        trackEventUseCase.cartDeletedItemEvent(cart.item, cart.seller, cart.quantity, cart.amount)
    }

    /**
     * Emits DeleteCarts for the single id once the delete succeeds; unlike deleteCarts it neither
     * tracks the item nor removes it from cartList.
     */
    fun deleteCart(cartId: Int) {
        viewModelScope.launch {
            cartRepository.deleteCart(cartId)
                .success { _eventMutable.emit(CartAction.DeleteCarts(cartIds = listOf(cartId))) }
                .failure()
                .collect()
        }
    }

    /**
     * The delete request runs in parallel with deferredFetchCarts, and only the fold's success
     * branch tracks each removed cart, drops it from cartList and emits DeleteCarts. The outer
     * coroutineScope returns only after the delete has been awaited.
     */
    fun deleteCarts(cartsIds: List<Int>) {
        viewModelScope.launch {
            coroutineScope {
                val deferredDelete = async { cartsIds.deferredDeleteCarts(cartRepository) }
                cartsIds.deferredFetchCarts(cartRepository).fold(
                    {
                        // Each deleted id is looked up in cartList before it is removed, so
                        // tracking uses the cached cart data.
                        cartsIds.forEach { deleteCartId ->
                            trackCartItemDeleted(cartList.filter { it.cartId == deleteCartId }[0])
                        }
                        cartList.removeAll { it.cartId in cartsIds }
                        _eventMutable.emit(CartAction.DeleteCarts(cartsIds))
                    },
                    { /** Fail **/ }
                )
                deferredDelete.await()
            }
        }
    }

    /**
     * The only place that replaces cartList, so the cache matches the last successful full fetch
     * for the current coupon.
     */
    fun fetchCarts() {
        viewModelScope.launch {
            cartRepository.getCarts(
                serviceTypeId = serviceType.id,
                rewardCouponId = selectedCouponId
            ).onStart {
                _loading.emit(true)
            }.success { carts ->
                _loading.emit(false)
                cartList.replaceWith(carts)
                _eventMutable.emit(CartAction.UpdateCarts(carts))
            }.failure {
                /** 실패 시 처리 **/
                _loading.emit(false)
            }.collect()
        }
    }

    fun moveHome() {
        viewModelScope.launch {
            // Posts the review delete event on the app bus before the screen is told to navigate
            // home.
            EventBus.post(ReviewEvent.ReviewDelete)
            _eventMutable.emit(CartAction.MoveHome)
        }
    }

    fun fetchCouponFilters() {
        viewModelScope.launch {
            accountRepository.getCartCoupons(serviceType.id)
                .success { coupons -> _eventMutable.emit(CartAction.UpdateCouponFilter(coupons)) }
                .failure {
                    // DO NOTHING
                }
                .collect()
        }
    }

    /**
     * The first three and the sixth arguments are passed as null, null, null and false; the page
     * move is emitted only after the server accepts the cart ids, and the dialog flag is cleared
     * on both outcomes.
     */
    fun fetchPayAvailable(cartIds: List<Int>) {
        viewModelScope.launch {
            paymentRepository.checkPaymentsPayAvailable(
                null,
                null,
                null,
                cartItemIds = cartIds,
                orderType = serviceType.id,
                false,
                pickupReservedDate = pickupSchedule.value?.pickupReservedDate
            ).onStart {
                _loadingDialog.emit(true)
            }.success {
                _loadingDialog.emit(false)
                _eventMutable.emit(CartAction.MovePayPage)
            }.failure {
                _loadingDialog.emit(false)
            }.collect()
        }
    }

    /**
     * The UI passes -1 to clear the coupon, which is stored as null; for example, 12 becomes 12
     * and -1 becomes null, and both then refetch the carts.
     */
    fun selectedCoupon(couponId: Int) {
        selectedCouponId = if (couponId == -1) {
            null
        } else {
            couponId
        }
        fetchCarts()
    }

    /**
     * The patch result is not used and no refresh follows, so the shown totals change only on a
     * later fetch or refresh.
     */
    fun updateCartCount(cartId: Int, quantity: Int) {
        viewModelScope.launch {
            cartRepository.patchCart(cartId, quantity)
                .success { } // DO NOTHING
                .failure()
                .collect()
        }
    }

    /**
     * The quantity is stored before refreshCarts runs, because refreshCarts reads it through
     * ecoBagQuantity.
     */
    fun updateEcoBagQuantity(quantity: Int) {
        _ecoBagQuantity.value = quantity
        refreshCarts()
    }

    fun updateSelectedIds(selectedIds: List<Int>) {
        this.selectedIds.value = selectedIds
        refreshCarts()
    }

    /**
     * Checks only the first stored passport, with checkRange 180, and calls fetchPayAvailable only
     * on the success branch of that check.
     */
    fun validatePassportExpired(cartIds: List<Int>) {
        viewModelScope.launch {
            accountRepository.getPassport().success { passports ->
                passports.passportExpiryDateCheckFlow(
                    selectedPassportIndex = 0,
                    checkRange = 180
                ).fold({ fetchPayAvailable(cartIds) }, { /*DO NOTHING.*/ })
            }.collect()
        }
    }

    /**
     * One-shot events sent on eventFlow: UpdateCart carries the selection summary, UpdateCarts the
     * cart list, DeleteCarts the removed ids and UpdateCouponFilter the coupons for the filter.
     */
    sealed class CartAction {
        data object MoveHome : CartAction()
        data object MovePayPage : CartAction()
        data class UpdateCart(val cart: Cart) : CartAction()
        data class UpdateCarts(val cart: List<Cart>) : CartAction()
        data class DeleteCarts(val cartIds: List<Int>) : CartAction()
        data class UpdateCouponFilter(val coupons: List<Coupon>) : CartAction()
    }
}
