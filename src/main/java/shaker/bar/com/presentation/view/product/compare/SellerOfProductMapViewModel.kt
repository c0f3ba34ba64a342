/*
 * Backs a map screen that lists the sellers of one item, holds the chosen item, seller and
 * quantity, checks whether payment is possible, and adds the choice to the cart. Each call
 * launches a use-case flow in viewModelScope and pushes its result into a StateFlow or SharedFlow
 * that the UI observes. selectedItem and selectedSeller start as empty objects, so the caller
 * assigns them before fetchPaymentsPayAvailable, saveCart or clearAndAddingCart. Quantity stays
 * within 1 to 99, and the button-enable flows are derived from it.
 */
package shaker.bar.com.presentation.view.product.compare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import analytics2.KakaoAdEvents as AnalyticsTracker2
import analytics2.FacebookEvents as CartAnalytics
import itemseller.ItemSeller
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.CartUseCase
import shaker.bar.com.domain.usecase.PaymentUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.ServiceType
import app.domain.model.Resource

/**
 * The assisted location, item and seller are supplied when the factory creates the instance;
 * item.id is what fetchItems queries.
 */
class SellerOfProductMapViewModel
@AssistedInject
constructor(
    private val productUseCase: ProductUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val cartUseCase: CartUseCase,
    @Assisted("location") val location: Location,
    @Assisted("item") val item: Item,
    @Assisted("seller") val seller: Seller,
) : BaseViewModel() {
    // Read by the payment check and cart save, so assign these first or the calls use blank ids.
    var selectedItem: Item = Item()
    var selectedSeller: Seller = Seller()
    private val quantityState = MutableStateFlow(1)
    val quantity = quantityState.asStateFlow()
    // Starts as Loading, so observers see a loading state before the first fetch completes.
    private val itemsFlow = MutableStateFlow<Resource<List<ItemSeller>>>(Resource.Loading)
    val itemsState = itemsFlow.asStateFlow()

    // With no replay or buffer, an event emitted while nothing collects is dropped.
    private val eventFlow = MutableSharedFlow<CartEvent>()
    val event = eventFlow.asSharedFlow()

    private val loadingFlow = MutableStateFlow(false)
    val isLoading = loadingFlow.asStateFlow()

    // Carries the amount that passed the check rather than a flag, so the UI knows which amount to
    // pay.
    private val paymentAvailableFlow = MutableSharedFlow<Int>()
    val paymentAvailable = paymentAvailableFlow.asSharedFlow()

    var from = ""

    // Lazily starts with true, so both buttons read enabled until first collected; afterwards a
    // quantity of 1 gives plus true and minus false, and 99 gives plus false.
    val isEnablePlusButton =
        quantity.map { it < 99 }.stateIn(viewModelScope, SharingStarted.Lazily, true)
    val isEnableMinusButton =
        quantity.map { it > 1 }.stateIn(viewModelScope, SharingStarted.Lazily, true)

    // The two corner coordinates and onlyAvailable go to the use case unchanged along with
    // item.id, and Loading is re-emitted at the start of every call.
    fun fetchItems(lat1: Double, lng1: Double, lat2: Double, lng2: Double, onlyAvailable: Boolean? = null) {
        viewModelScope.launch {
            productUseCase
                .fetchItemSellersMap(item.id, lat1, lng1, lat2, lng2, onlyAvailable)
                .onStart { itemsFlow.emit(Resource.Loading) }
                .onSuccess { items ->
                    itemsFlow.emit(Resource.Success(items))
                }
                .onFailure()
                .collect()
        }
    }

    fun fetchPaymentsPayAvailable(amount: Int, useBalance: Boolean) {
        viewModelScope.launch {
            // useBalance is forwarded as isGift, and the service type comes from selectedItem.
            paymentUseCase.checkPaymentsPayAvailable(selectedItem.id, selectedSeller.id, amount, serviceType = selectedItem.serviceType, isGift = useBalance)
                .onStart { loadingFlow.emit(true) }
                .onSuccess {
                    // The amount is emitted before loading clears, so the UI can react while the
                    // spinner is still shown.
                    paymentAvailableFlow.emit(amount)
                    loadingFlow.emit(false)
                }
                .onFailure { loadingFlow.emit(false) }
                .collect()
        }
    }

    fun addQuantity() {
        // At 99 this does nothing, so the maximum is 99.
        if(quantityState.value<99) quantityState.value += 1
    }

    fun subQuantity() {
        if(quantityState.value>1) quantityState.value -= 1
    }

    fun initQuantity() {
        quantityState.value = 1
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(@Assisted("location") location: Location, @Assisted("item") item: Item, @Assisted("seller") seller: Seller): SellerOfProductMapViewModel
    }

    class Factory (
        private val assistFactory: AssistedFactory,
        private val location: Location,
        private val item: Item,
        private val seller: Seller,
    ) : ViewModelProvider.Factory {
        /**
         * Builds through the assisted factory with the stored arguments and ignores extras.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            if(modelClass.isAssignableFrom(SellerOfProductMapViewModel::class.java)) {
                return assistFactory.create(location, item, seller) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    // Clears the carts of service type CU and calls saveCart only after that succeeds, so the new
    // line goes into an emptied cart.
    fun clearAndAddingCart() {
        viewModelScope.launch {
            cartUseCase.clearCarts(ServiceType.CU.id)
                .onSuccess {
                    saveCart()
                }
                .onFailure()
                .collect()
        }
    }

    fun saveCart() {
        viewModelScope.launch {
            // Saves the quantity value current at launch time.
            cartUseCase.saveCart(selectedItem.id, selectedSeller.id, quantity.value)
                .onSuccess {
                    // The UI event is emitted first, then the add-to-cart analytics go to both
                    // trackers.
                    eventFlow.emit(CartEvent.AddedToCart)
                    AnalyticsTracker2.sendAddToCartEvent(selectedItem.id)
                    CartAnalytics.sendAddToCartEvent(selectedItem.id, selectedItem.category, selectedItem.subcategory)
                }
                .onFailure()
                .collect()
        }
    }

    sealed class CartEvent {
        object AddedToCart: CartEvent()
    }
}
