/*
 * Drives a pickup date step: on creation it loads the item, its pickup schedules, the cart summary
 * (cart mode only) and a reservation notice. Each result is exposed as a StateFlow of Resource.
 * The screen assigns pickupSchedule and then calls processCartOrPayment. That call either posts
 * the item to the cart or checks payment availability, and the outcome arrives as a one-shot
 * PickupEvent on eventFlow. Instances are built by ViewModelFactory, which hands the screen
 * arguments to the assisted AssistFactory.
 */
package shaker.bar.com.presentation.view.date

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import cart.CartSummary
import app.data.error.ServiceType2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import cubardomain.CuBarNotice
import app.api2.CartApi
import app.api2.CuBarNoticeApi
import app.api2.ItemService
import app.api2.PaymentApi
import app.api2.UserApi
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import analytics2.FacebookEvents
import analytics2.KakaoAdEvents
import analytics2.ZaiTracker

class PickupDateReservationViewModel @AssistedInject constructor(
    @Assisted item: Item,
    @Assisted seller: Seller,
    @Assisted quantity: Int,
    @Assisted itemEntryPath: String,
    @Assisted addToCart: Boolean,
    private val productRepository: ItemService,
    private val cartRepository: CartApi,
    private val accountRepository: UserApi,
    private val paymentRepository: PaymentApi,
    private val cuBarRepository: CuBarNoticeApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    var item: Item = item

    var seller: Seller = seller

    var quantity: Int = quantity

    var itemEntryPath: String = itemEntryPath

    var isAddToCart: Boolean = addToCart

    /**
     * Nothing in this class assigns it, so the screen must set it before processCartOrPayment or
     * clearCartAndAddToCart, or an empty string is sent to postCart and checkPaymentsPayAvailable.
     */
    var pickupSchedule: String = ""

    /**
     * There is no replay or buffer, so emit suspends until collectors take the event, and events
     * emitted while nothing collects are not delivered later.
     */
    private val finishEvents = MutableSharedFlow<PickupEvent>()
    val eventFlow: SharedFlow<PickupEvent> = finishEvents.asSharedFlow()

    private val cartAddResults = MutableSharedFlow<Boolean>()
    /**
     * This flow emits true when the payment check starts and false when it ends, whichever way it
     * ends; addToCart never emits on it.
     */
    val isLoading: SharedFlow<Boolean> = cartAddResults.asSharedFlow()

    private val itemStateFlow = MutableStateFlow<Resource<Item>>(Resource.Idle)
    val itemState: StateFlow<Resource<Item>> = itemStateFlow.asStateFlow()

    private val cartSummaryStateFlow = MutableStateFlow<Resource<CartSummary>>(Resource.Idle)
    val cartSummaryState: StateFlow<Resource<CartSummary>> = cartSummaryStateFlow.asStateFlow()

    /**
     * Schedules and notice start as Loading rather than Idle because init starts fetching both at
     * once.
     */
    private val scheduleStateFlow = MutableStateFlow<Resource<List<String>>>(Resource.Loading)
    val scheduleState: StateFlow<Resource<List<String>>> = scheduleStateFlow.asStateFlow()

    private val noticeStateFlow = MutableStateFlow<Resource<CuBarNotice>>(Resource.Loading)
    val noticeState: StateFlow<Resource<CuBarNotice>> = noticeStateFlow.asStateFlow()

    sealed class PickupEvent {
        data object AddToCart : PickupEvent()
        data object Finish : PickupEvent()
        data object Payment : PickupEvent()
    }

    /**
     * Each loader launches its own coroutine, so the four requests run concurrently and may finish
     * in any order; loadCartSummary checks isAddToCart only at this moment.
     */
    init {
        loadItem()
        loadPickupSchedules()
        loadCartSummary()
        loadNotice()
    }

    /**
     * Analytics events are sent before the AddToCart event, so a screen that closes on that event
     * does not cut them off; the failure branch changes no state.
     */
    private fun addToCart() {
        viewModelScope.launch {
            cartRepository.postCart(item.id, seller.id, quantity, pickupSchedule)
                .success {
                    sendAddToCartEvents()

                    finishEvents.emit(PickupEvent.AddToCart)
                }.failure().collect()
        }
    }

    /**
     * ZaiTracker fires only for logged-in users, while the Kakao and Facebook events fire for
     * every add.
     */
    private suspend fun sendAddToCartEvents() {
        val isLogin = accountRepository.isLogIn()
        if (isLogin) ZaiTracker.sendCartAddEvent(item.topProductId)
        KakaoAdEvents.sendAddToCartEvent(item.id)
        FacebookEvents.sendAddToCartEvent(
            item.id,
            item.category,
            item.subcategory,
        )
    }

    private fun loadPaymentAvailability() {
        viewModelScope.launch {
            // The null and false arguments are fixed here; only the item, seller, quantity,
            // service type and chosen schedule vary.
            paymentRepository.checkPaymentsPayAvailable(
                item.id,
                seller.id,
                quantity,
                null,
                item.serviceType,
                false,
                pickupSchedule
            ).onStart {
                // Runs before the request is made, so isLoading reads true for the whole check.
                cartAddResults.emit(true)
            }.success {
                finishEvents.emit(PickupEvent.Payment)
                cartAddResults.emit(false)
            }.failure {
                cartAddResults.emit(false)
            }.collect()
        }
    }

    private fun loadCartSummary() {
        if (!isAddToCart)
            return
        viewModelScope.launch {
            cartRepository.getCartSummary(item.serviceType)
                .success {
                    // Only the first summary is kept: with two summaries the first is shown, and
                    // an empty list maps back to Idle.
                    if (it.isEmpty())
                        cartSummaryStateFlow.emit(Resource.Idle)
                    else
                        cartSummaryStateFlow.emit(Resource.Success(it.first()))
                }.failure().collect()
        }
    }

    /**
     * On failure noticeState stays at its initial Loading, since the failure branch emits nothing.
     */
    private fun loadNotice() {
        viewModelScope.launch {
            cuBarRepository.getCuBarNotice(ServiceType2.RESERVATION.value)
                .success { noticeStateFlow.emit(Resource.Success(it)) }
                .failure()
                .collect()
        }
    }

    /**
     * The fetched item goes only to itemState; the item property keeps the constructor value,
     * which later cart and payment calls use.
     */
    private fun loadItem() {
        viewModelScope.launch {
            productRepository.getItem(item.id, seller.id)
                .success {
                    itemStateFlow.emit(Resource.Success(it))
                }.failure().collect()
        }
    }

    private fun loadPickupSchedules() {
        viewModelScope.launch {
            productRepository.getPickupSchedules(item.id, seller.id)
                .onStart {
                    scheduleStateFlow.emit(Resource.Loading)
                }
                .success {
                    scheduleStateFlow.emit(Resource.Success(it))
                }.failure {
                    // Failure falls back to Idle, so the screen can tell a failed load from one
                    // still in progress.
                    scheduleStateFlow.emit(Resource.Idle)
                }.collect()
        }
    }

    /**
     * Clears the cart for this item's service type and calls addToCart only after the clear
     * succeeds; addToCart launches its own coroutine.
     */
    fun clearCartAndAddToCart() {
        viewModelScope.launch {
            cartRepository.deleteCartsClear(item.serviceType, emptyList())
                .success {
                    addToCart()
                }.failure().collect()
        }
    }

    fun onFinish() {
        viewModelScope.launch {
            finishEvents.emit(PickupEvent.Finish)
        }
    }

    /**
     * isAddToCart is read at call time, and either branch launches its own coroutine, so this
     * returns without waiting for the request.
     */
    fun processCartOrPayment() {
        viewModelScope.launch {
            if (isAddToCart)
                addToCart()
            else loadPaymentAvailability()
        }
    }

    fun sendPickupDateSelectionChangeDateCompleteEvent() {
        trackEventUseCase.pickupDateSelectionChangeDateCompleteEvent()
    }

    fun sendPickupDateSelectionViewEvent() {
        trackEventUseCase.pickupDateSelectionViewEvent()
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(
            item: Item,
            seller: Seller,
            quantity: Int,
            itemEntryPath: String,
            addToCart: Boolean,
        ): PickupDateReservationViewModel
    }

    class ViewModelFactory(
        private val assistFactory: AssistFactory,
        private val item: Item,
        private val seller: Seller,
        private val quantity: Int,
        private val itemEntryPath: String,
        private val addToCart: Boolean,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts this class or any supertype of it, such as ViewModel; other
            // classes are rejected.
            if (!modelClass.isAssignableFrom(PickupDateReservationViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }

            // The check above ensures the requested class is this class or one of its supertypes,
            // so the returned instance is of type T.
            @Suppress("UNCHECKED_CAST")
            return assistFactory.create(item, seller, quantity, itemEntryPath, addToCart) as T
        }
    }
}
