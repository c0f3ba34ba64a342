/*
 * Drives a map screen that shows where one item can be picked up from sellers. Init fetches the
 * selected location at once. The item and seller load only after the view calls
 * setIsInitializeMap(true). When both load, the per-service-type seller counts are fetched; that
 * success builds the tabs, marks the model initialized, clears loading and emits SellersLoaded.
 * fetchMarkers does nothing until then, and it queries the bounds last stored by setMapBound with
 * the current serviceType filter. The UI reads every result through read-only StateFlows plus one
 * SharedFlow of one-off events.
 */
package shaker.bar.com.presentation.view.map.pickup_seller

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

import analytics.TrackEventUseCase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import app.api2.ItemService
import app.api2.LocationApi
import app.api2.SellerService
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.map.MapBounds
import app.ui.state.UiState

import itemseller.ItemSeller

import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.seller.select.ServiceTypeAdapter

class PickupSellerMapViewModel @AssistedInject constructor(
    private val productRepository: ItemService,
    private val sellerRepository: SellerService,
    private val locationRepository: LocationApi,
    private val trackEventUseCase: TrackEventUseCase,
    @Assisted("itemId") val itemId: Int,
    @Assisted("sellerId") val sellerId: Int,
    @Assisted val itemEntryPath: String,
) : BaseViewModel() {

    @AssistedFactory
    interface AssistFactory {
        fun create(
            @Assisted("itemId") itemId: Int,
            @Assisted("sellerId") sellerId: Int,
            itemEntryPath: String,
        ): PickupSellerMapViewModel
    }

    /**
     * Adapts AssistFactory to ViewModelProvider so the caller's ids and path reach the view model,
     * and throws for any other requested class.
     */
    class Factory(
        private val assistFactory: AssistFactory,
        private val itemId: Int,
        private val sellerId: Int,
        private val itemEntryPath: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            if (modelClass.isAssignableFrom(PickupSellerMapViewModel::class.java)) {
                // The unchecked cast holds because the isAssignableFrom check above has passed.
                return assistFactory.create(itemId, sellerId, itemEntryPath) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    sealed class ViewEvent {
        object SellersLoaded : ViewEvent()
    }

    /**
     * All four bounds stay 0.0 until setMapBound runs, so a fetch before then sends a zero-size
     * box at 0,0.
     */
    private var topLeftLat = 0.0
    private var topLeftLon = 0.0
    private var bottomRightLat = 0.0
    private var bottomRightLon = 0.0
    var selectItemSeller = ItemSeller(Item(), Seller(), 0)
    /**
     * Null means no filter: fetchMarkers then sends a null service type, and the tab click event
     * falls back to a fixed default label.
     */
    var serviceType: ServiceType? = null

    /**
     * This flag starts the item and seller load, while initializedState only opens fetchMarkers
     * once the counts have arrived.
     */
    private val initializeMapState = MutableStateFlow(false)
    private val initializedState = MutableStateFlow(false)
    val isInitialized = initializedState.asStateFlow()

    private val locationState = MutableStateFlow(Location())
    val location = locationState.asStateFlow()

    private val sellerState = MutableStateFlow(Seller())
    val currentSeller = sellerState.asStateFlow()

    private val productState = MutableStateFlow(Item())
    val currentProduct = productState.asStateFlow()

    fun sellerCatalogMapServiceTabClickEvent() {
        trackEventUseCase.sellerCatalogMapServiceFilterClickEvent(serviceType?.brandName ?: "전체")
    }

    /**
     * Sends the screen's item and seller paired with a 0 count, the tapped card, the location
     * address, and whether the location has no radius.
     */
    fun sendSellerCatalogCardClickEvent(itemSeller: ItemSeller) {
        trackEventUseCase.sellerCatalogMapCardClickEvent(
            ItemSeller(currentProduct.value, currentSeller.value, 0),
            itemSeller,
            location.value.address,
            location.value.radius == null
        )
    }

    fun sendSellerCatalogMapViewEvent() {
        trackEventUseCase.sellerCatalogMapViewEvent(currentProduct.value, itemEntryPath)
    }

    private val itemsMutableState = MutableStateFlow<Resource<List<ItemSeller>>>(Resource.Loading)
    val itemsState = itemsMutableState.asStateFlow()

    /**
     * With no replay or buffer, emit waits for current collectors, and an event sent while nobody
     * collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<ViewEvent>()
    val event = eventFlow.asSharedFlow()

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    init {
        // Loading is cleared only in the count success path, so a failed item, seller or count
        // load leaves it true.
        loadingState.value = true
        viewModelScope.launch {
            locationState.value = locationRepository.fetchSelectedLocation()
        }
        viewModelScope.launch {
            // Once the map is ready, load the item and seller, then the seller counts per service type
            initializeMapState.collectLatest { isInitializeMap ->
                if (!isInitializeMap) return@collectLatest
                // zip pairs the two flows' emissions in order. If either value in a pair is not a
                // success, that pair is skipped and the counts are not requested.
                productRepository.getItem(itemId, sellerId)
                    .zip(sellerRepository.getSeller(sellerId, itemId)) { productResult, sellerResult ->
                        if (productResult !is UiState.SuccessState<Item> || sellerResult !is UiState.SuccessState<Seller>) return@zip
                        productState.value = productResult.data
                        sellerState.value = sellerResult.data
                        loadItemSellersCount()
                    }.collect()
            }
        }
    }

    fun setIsInitializeMap(isInitializeMap: Boolean) {
        initializeMapState.value = isInitializeMap
    }

    /**
     * Only stores the box; the view must call fetchMarkers to query it.
     */
    fun setMapBound(mapBounds: MapBounds) {
        topLeftLat = mapBounds.topLeftLat
        topLeftLon = mapBounds.topLeftLon
        bottomRightLat = mapBounds.bottomRightLat
        bottomRightLon = mapBounds.bottomRightLon
    }

    private val serviceTypeTabState = MutableStateFlow<List<ServiceTypeAdapter.MapServiceTypeTab>>(
        emptyList()
    )
    val serviceTypeTabList = serviceTypeTabState.asStateFlow()

    private fun loadItemSellersCount() {
        // The four ids are joined with the default ", " separator into a single parameter.
        val serviceTypes = listOf(
            ServiceType.Partner.id,
            ServiceType.Store.id,
            ServiceType.CU.id,
            ServiceType.CuBar.id,
        ).joinToString()

        viewModelScope.launch {
            productRepository.getItemSellersCount(itemId, serviceTypes)
                .success {
                    val serviceTypeTabs = mutableListOf<ServiceTypeAdapter.MapServiceTypeTab>()
                    var totalCount = 0

                    // For counts 3 and 5 this builds tabs 3 and 5 with a total of 8, neither tab
                    // selected yet.
                    it.onEach { itemSellerCount ->
                        totalCount += itemSellerCount.totalSellerCount
                        serviceTypeTabs.add(
                            ServiceTypeAdapter.MapServiceTypeTab(
                                ServiceType.getServiceTypeById(itemSellerCount.serviceType),
                                itemSellerCount.totalSellerCount,
                                false
                            )
                        )
                    }

                    // Inserts the all-types tab at index 0 with no service type, the total count,
                    // and the selected flag set. With counts 3 and 5 the result is [all 8
                    // selected, 3, 5].
                    serviceTypeTabs.add(
                        0,
                        ServiceTypeAdapter.MapServiceTypeTab(null, totalCount, true)
                    )

                    serviceTypeTabState.value = serviceTypeTabs

                    // The flag is set before the event is emitted, so a fetchMarkers call made on
                    // SellersLoaded passes the check below.
                    initializedState.value = true
                    loadingState.value = false
                    eventFlow.emit(ViewEvent.SellersLoaded)
                }
                .failure()
                .collect()
        }
    }

    fun fetchMarkers() {
        if (isInitialized.value == false) return
        // Cancelling the previous request keeps a slower, older response from overwriting markers
        // for newer bounds or filters.
        job?.cancel()

        job = viewModelScope.launch {
            // A null serviceType sends a null id, meaning every service type.
            productRepository.getItemSellersMap(
                itemId,
                topLeftLat,
                topLeftLon,
                bottomRightLat,
                bottomRightLon,
                null,
                serviceType?.id?.toString(),
                1
            ).onStart {
                // Runs before each request, so the markers show Loading again on every pan or
                // filter change.
                itemsMutableState.emit(Resource.Loading)
            }.success {
                itemsMutableState.emit(Resource.Success(it))
            }.failure()
                .collect()
        }
    }
}
