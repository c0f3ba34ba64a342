/*
 * Backs a screen where the user picks a seller for one item on a map, then adds it to the cart or
 * checks whether payment is possible. Startup has three paths: seller counts per service type fill
 * the filter tabs, the selected location is loaded, and once setIsInitializeMap(true) is called
 * the item and seller from the constructor are loaded and a camera event is emitted. fetchMarkers
 * reloads sellers inside the visible map bounds for the current serviceType.
 * setSelectedItemAndSeller must run before the cart and payment calls, because those read the
 * selected item and seller, while the tracking calls read the item and seller loaded at startup.
 */
package shaker.bar.com.presentation.view.seller.select

import analytics.TrackEventUseCase
import analytics2.FacebookEvents
import analytics2.KakaoAdEvents
import analytics2.ZaiTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.map.MapBounds
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import itemseller.ItemSeller
import app.api2.CartApi
import app.api2.ItemService
import app.api2.LocationApi
import app.api2.PaymentApi
import app.api2.SellerService
import app.api2.UserApi
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import app.ui.state.UiState

/**
 * Receives itemId, sellerId, isGift and itemEntryPath at creation through assisted injection, and
 * the repositories through normal injection.
 */
class SellerSelectViewModel @AssistedInject constructor(
    private val productRepository: ItemService,
    private val paymentRepository: PaymentApi,
    private val sellerRepository: SellerService,
    private val cartRepository: CartApi,
    private val accountRepository: UserApi,
    private val locationRepository: LocationApi,
    private val trackEventUseCase: TrackEventUseCase,
    @Assisted("itemId") val itemId: Int,
    @Assisted("sellerId") val sellerId: Int,
    @Assisted val isGift: Boolean = false,
    @Assisted val itemEntryPath: String
) : BaseViewModel() {
    @AssistedFactory
    interface AssistFactory {
        fun create(
            @Assisted("itemId") itemId: Int,
            @Assisted("sellerId") sellerId: Int,
            gift: Boolean,
            itemEntryPath: String
        ): SellerSelectViewModel
    }

    /**
     * One-shot signals for the screen: the first camera move with the loaded item and seller, a
     * finished cart add, and a redirect to pickup date booking.
     */
    sealed class Event {
        data class InitMoveCamera(
            val item: Item,
            val seller: Seller
        ): Event()

        data object AddCart: Event()
        data object PickupDateReservation: Event()
    }

    /**
     * Passes its stored arguments through to AssistFactory, so the ViewModelProvider can build the
     * ViewModel with runtime values.
     */
    class Factory(
        private val assistFactory: AssistFactory,
        private val itemId: Int,
        private val sellerId: Int,
        private val gift: Boolean,
        private val itemEntryPath: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>, extras: CreationExtras
        ): T {
            return if (modelClass.isAssignableFrom(
                    SellerSelectViewModel::class.java
                )
            ) {
                // The cast is unchecked, but isAssignableFrom has already confirmed that the
                // requested class accepts a SellerSelectViewModel.
                assistFactory.create(itemId, sellerId, gift, itemEntryPath) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * Drives the startup load in init, which does nothing until this becomes true.
     */
    private val initializeMapState = MutableStateFlow(false)
    private val cartAddedState = MutableStateFlow(false)
    /**
     * Exposes cartAddedState, which turns true either after the startup item and seller load or
     * after the tab counts arrive, whichever comes first.
     */
    val isInitialized: StateFlow<Boolean>
        get() = cartAddedState.asStateFlow()

    private val locationState = MutableStateFlow(Location())
    val location: StateFlow<Location>
        get() = locationState.asStateFlow()

    private val currentSellerState = MutableStateFlow(Seller())
    val currentSeller: StateFlow<Seller>
        get() = currentSellerState.asStateFlow()

    private val currentItemState = MutableStateFlow(Item())
    val currentItem: StateFlow<Item>
        get() = currentItemState.asStateFlow()

    /**
     * Set only by setSelectedItemAndSeller; saveCart, clearAndAddingCart and
     * fetchPaymentsPayAvailable read it.
     */
    private val selectedItemState = MutableStateFlow(Item())
    val selectedItem: StateFlow<Item>
        get() = selectedItemState.asStateFlow()

    private val selectedSellerState = MutableStateFlow(Seller())
    val selectedSeller: StateFlow<Seller>
        get() = selectedSellerState.asStateFlow()

    /**
     * Kept within 1..99 by addQuantity and subQuantity, and reset to 1 by initQuantity.
     */
    private val quantityState = MutableStateFlow(1)
    val quantity: StateFlow<Int>
        get() = quantityState.asStateFlow()

    /**
     * Because of stateIn with Lazily, this reads true until the first subscriber starts
     * collecting. After that, a quantity of 99 gives false.
     */
    val isEnablePlusButton = quantity.map { it < 99 }
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val isEnableMinusButton = quantity.map { it > 1 }
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    private val itemsStateHolder = MutableStateFlow<Resource<List<ItemSeller>>>(
        Resource.Loading
    )

    val itemsState: StateFlow<Resource<List<ItemSeller>>>
        get() = itemsStateHolder.asStateFlow()

    var isAddToCart = false

    private val serviceTypeTabListState = MutableStateFlow<List<ServiceTypeAdapter.MapServiceTypeTab>>(emptyList())
    val serviceTypeTabList: StateFlow<List<ServiceTypeAdapter.MapServiceTypeTab>>
        get() = serviceTypeTabListState.asStateFlow()

    var serviceType: ServiceType? = null

    /**
     * With no replay or buffer, an emit with no active collector is dropped, so the screen must be
     * collecting before events fire.
     */
    private val eventFlow = MutableSharedFlow<Event>()
    val event: SharedFlow<Event>
        get() = eventFlow.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = loadingState.asStateFlow()

    /**
     * Carries the checked amount on success, so the screen knows which quantity was approved.
     */
    private val paymentAvailableFlow = MutableSharedFlow<Int>()
    val paymentAvailable: SharedFlow<Int>
        get() = paymentAvailableFlow.asSharedFlow()

    private val selectedItemSellerFlow = MutableSharedFlow<Pair<Item, Seller>>()
    val selectedItemSeller: SharedFlow<Pair<Item, Seller>>
        get() = selectedItemSellerFlow.asSharedFlow()

    init {
        // collectLatest cancels a load still in flight when the flag changes. For example, true,
        // then false, then true cancels the first load and starts a new one, while setting true
        // twice in a row does nothing because StateFlow ignores equal values.
        viewModelScope.launch {
            initializeMapState.collectLatest {
                if (!it) return@collectLatest

                // zip pairs the nth item result with the nth seller result and stops when either
                // flow ends; pairs where either side is not a success are skipped.
                val itemStateFlow = productRepository.getItem(itemId, sellerId)
                val sellerStateFlow = sellerRepository.getSeller(sellerId, itemId)
                // Moves the camera only when both item and seller loaded successfully
                itemStateFlow
                    .zip(sellerStateFlow) { itemState, sellerState ->
                        if (itemState is UiState.SuccessState && sellerState is UiState.SuccessState) {
                            currentItemState.value = itemState.data
                            currentSellerState.value = sellerState.data

                            eventFlow.emit(
                                Event.InitMoveCamera(
                                    itemState.data,
                                    sellerState.data
                                )
                            )

                            // Marks the screen initialized only after both states are set and the
                            // camera event is emitted.
                            cartAddedState.value = true
                        }
                    }
                    .collect()
            }
        }

        // Runs in its own coroutine so the location fetch does not wait on the map load or the tab
        // counts.
        viewModelScope.launch {
            locationState.value = locationRepository.fetchSelectedLocation()
        }

        fetchItemSellers()
    }

    /**
     * Reads selectedItem when the coroutine runs, not when the function is called, and sends the
     * tracker event only for a logged-in user.
     */
    private fun sendCartAddEventIfLoggedIn() {
        viewModelScope.launch {
            if (accountRepository.isLogIn()) {
                ZaiTracker.sendCartAddEvent(
                    selectedItem.value.topProductId
                )
            }
        }
    }

    private fun fetchItemSellers() {
        viewModelScope.launch {
            // The four ids are joined with the default ", " separator into one request parameter.
            val serviceTypes = listOf(ServiceType.Partner.id, ServiceType.Store.id, ServiceType.CU.id, ServiceType.CuBar.id)
            productRepository.getItemSellersCount(itemId, serviceTypes.joinToString(), isGift)
                .success {
                    val tabList = mutableListOf<ServiceTypeAdapter.MapServiceTypeTab>()

                    // Sums the counts for the leading tab. For example, Partner 3 and Store 5 give
                    // tabs [all 8 selected, Partner 3, Store 5].
                    var totalCount = 0
                    it.forEach {
                        totalCount += it.totalSellerCount
                        tabList.add(ServiceTypeAdapter.MapServiceTypeTab(ServiceType.getServiceTypeById(it.serviceType), it.totalSellerCount, isSelected = false))
                    }

                    // The leading tab covers all service types and starts selected
                    tabList.add(0, ServiceTypeAdapter.MapServiceTypeTab(null, totalCount, isSelected = true))

                    serviceTypeTabListState.value = tabList

                    // Sets loading to false only on success; nothing in this method sets it to
                    // true.
                    cartAddedState.value = true

                    loadingState.value = false
                }
                .failure()
                .collect()
        }
    }

    fun addQuantity() {
        if (quantity.value < 99) {
            quantityState.value += 1
        }
    }

    /**
     * Empties the cart for the selected item's service type first, so the item is added to a
     * cleared cart.
     */
    fun clearAndAddingCart() {
        viewModelScope.launch {
            cartRepository.deleteCartsClear(
                selectedItem.value.serviceType,
                emptyList()
            ).success {
                // CuBar items go to pickup date booking instead of being saved right away. Every
                // other type saves through saveCart.
                if (selectedItem.value.serviceType == ServiceType.CuBar.id) {
                    eventFlow.emit(Event.PickupDateReservation)
                } else {
                    saveCart()
                }
            }.failure().collect()
        }
    }

    /**
     * Loads the item and seller for the given ids and emits them as a pair on selectedItemSeller,
     * without changing the current or selected states.
     */
    fun fetchExpectedArrivalDate(itemId: Int, sellerId: Int) {
        viewModelScope.launch {
            val itemStateFlow = productRepository.getItem(itemId, sellerId)
            val sellerStateFlow = sellerRepository.getSeller(sellerId, itemId)
            itemStateFlow
                .zip(sellerStateFlow) { itemState, sellerState ->
                    if (itemState is UiState.SuccessState && sellerState is UiState.SuccessState) {
                        selectedItemSellerFlow.emit(Pair(itemState.data, sellerState.data))
                    }
                }
                .collect()
        }
    }

    fun fetchMarkers(bounds: MapBounds) {
        // Cancels the previous bounds request, so fast map panning only keeps the latest result.
        job?.cancel()

        job = viewModelScope.launch {
            // A null serviceType sends a null filter, which is the case when the leading all tab
            // is chosen.
            productRepository.getItemSellersMap(
                itemId,
                bounds.topLeftLat,
                bounds.topLeftLon,
                bounds.bottomRightLat,
                bounds.bottomRightLon,
                isGift,
                serviceType?.id?.toString(),
                1
            ).onStart {
                itemsStateHolder.emit(Resource.Loading)
            }.success {
                itemsStateHolder.emit(Resource.Success(it))
            }.failure().collect()
        }
    }

    /**
     * The isGift parameter shadows the constructor property, so the value passed here is the one
     * sent to the payment check.
     */
    fun fetchPaymentsPayAvailable(
        amount: Int,
        isGift: Boolean
    ) {
        viewModelScope.launch {
            paymentRepository.checkPaymentsPayAvailable(
                selectedItem.value.id,
                selectedSeller.value.id,
                amount,
                null,
                selectedItem.value.serviceType,
                isGift
            )
            .onStart {
                loadingState.emit(true)
            }
            .success {
                // Emits the amount before clearing loading; on failure, only loading is cleared
                // and nothing is emitted.
                paymentAvailableFlow.emit(amount)
                loadingState.emit(false)
            }
            .failure {
                loadingState.emit(false)
            }
            .collect()
        }
    }

    suspend fun isLogin(): Boolean {
        return accountRepository.isLogIn()
    }

    /**
     * Posts the selected item, selected seller and current quantity; the analytics calls run only
     * after the cart event is emitted.
     */
    fun saveCart() {
        viewModelScope.launch {
            cartRepository.postCart(
                selectedItem.value.id,
                selectedSeller.value.id,
                quantity.value
            ).success {
                eventFlow.emit(Event.AddCart)

                // Starts its own coroutine, so the login check does not hold up the ad event calls
                // that follow.
                sendCartAddEventIfLoggedIn()
                KakaoAdEvents.sendAddToCartEvent(selectedItem.value.id)
                FacebookEvents.sendAddToCartEvent(
                    selectedItem.value.id,
                    selectedItem.value.category,
                    selectedItem.value.subcategory
                )
            }
            .failure()
            .collect()
        }
    }

    /**
     * Reports the item and seller loaded at startup, not the selected ones, along with the entry
     * path and quantity.
     */
    fun sendItemOrderBaroClickEvent() {
        trackEventUseCase.itemOrderBaroClickEvent(
            item = currentItem.value,
            seller = currentSeller.value,
            itemEntryPath,
            quantity.value
        )
    }

    fun sendItemOrderCartClickEvent() {
        trackEventUseCase.itemOrderCartClickEvent(
            item = currentItem.value,
            seller = currentSeller.value,
            itemEntryPath,
            quantity.value
        )
    }

    /**
     * Falls back to a fixed label when no service type is chosen, matching the leading all tab.
     */
    fun sendItemOrderMapServiceFilterClickEvent() {
        trackEventUseCase.itemOrderMapServiceFilterClickEvent(
            serviceType?.brandName ?: "전체"
        )
    }

    fun sendItemOrderMapViewEvent() {
        trackEventUseCase.itemOrderMapViewEvent(
            item = currentItem.value,
            seller = currentSeller.value,
            itemEntryPath
        )
    }

    /**
     * Setting this to true starts the startup item and seller load in init.
     */
    fun setIsInitializeMap(isInitializeMap: Boolean) {
        initializeMapState.value = isInitializeMap
    }

    /**
     * Must be called before saveCart, clearAndAddingCart or fetchPaymentsPayAvailable, since those
     * read only these two states.
     */
    fun setSelectedItemAndSeller(item: Item, seller: Seller) {
        selectedItemState.value = item
        selectedSellerState.value = seller
    }

    fun subQuantity() {
        if (quantity.value > 1) {
            quantityState.value -= 1
        }
    }

    /**
     * Resets the quantity to its starting value of 1, which disables the minus button again.
     */
    fun initQuantity() {
        quantityState.value = 1
    }
}
