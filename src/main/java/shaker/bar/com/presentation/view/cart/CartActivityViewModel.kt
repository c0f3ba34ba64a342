/*
 * Loads the per-service cart counts once, when the view model is created, and hands them to the
 * cart screen through flows. The block given to success stores each count in cartTabMap and
 * publishes it as a (service, count) pair on cartCount. After all seven counts are stored, it
 * emits a single SelectTab event on eventFlow.
 */
package shaker.bar.com.presentation.view.cart

import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.api2.CartApi
import shaker.bar.com.presentation.support.constant.ServiceType

@HiltViewModel
class CartActivityViewModel @Inject constructor(
    private val cartRepository: CartApi
) : BaseViewModel() {
    /**
     * This holds null until the first count arrives, and as a StateFlow it keeps only the latest
     * pair, so a late collector sees just the CuBar pair; cartTabMap holds the full set.
     */
    private val mutableCartCount = MutableStateFlow<Pair<ServiceType, Int>?>(null)
    val cartCount = mutableCartCount.asStateFlow()

    sealed class CartUiState {
        data object SelectTab : CartUiState()
    }

    /**
     * This has no replay or buffer, so a SelectTab emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    private val mutableEvents = MutableSharedFlow<CartUiState>()
    val eventFlow = mutableEvents.asSharedFlow()

    val cartTabMap = hashMapOf<ServiceType, Int>()

    init {
        viewModelScope.launch {
            // Store the count of every service tab, then ask the screen to select a tab
            failure(success(cartRepository.getCartCount()) { cartCount ->
                setCartCount(cartCount.partnerCartCount, ServiceType.Partner)
                setCartCount(cartCount.storeCartCount, ServiceType.Store)
                setCartCount(cartCount.cuCartCount, ServiceType.CU)
                setCartCount(cartCount.shipmentCartCount, ServiceType.Shipment)
                setCartCount(cartCount.telvaTroShopCartCount, ServiceType.TelvaTroShop)
                setCartCount(cartCount.globalShipmentCartCount, ServiceType.GlobalShipment)
                setCartCount(cartCount.cuBarCartCount, ServiceType.CuBar)
                // This is emitted only after every count is stored, so a collector reacting to
                // SelectTab finds cartTabMap complete.
                mutableEvents.emit(CartUiState.SelectTab)
            }).collect()
        }
    }

    suspend fun setCartCount(count: Int, serviceType: ServiceType) {
        // The map is written before the emit, so a cartCount collector can already read this
        // service's entry from cartTabMap.
        cartTabMap[serviceType] = count
        mutableCartCount.emit(Pair(serviceType, count))
    }
}
