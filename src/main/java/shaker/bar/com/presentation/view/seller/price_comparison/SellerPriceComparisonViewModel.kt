/*
 * Backs a screen that compares the sellers of one product across three service-type tabs.
 * Construction starts two coroutines: one loads the selected location, and the other loads the
 * current item-seller, picks its tab and then loads per-tab seller counts, after which
 * isInitialized turns true. Filter, sort and tab changes write into the current tab's header,
 * clear the paging cursors and call fetchItemSellers, which publishes Loading and then Success
 * through itemSellersState. Tab, header and sort data sit in parallel lists indexed by
 * tabPosition, and the analytics calls read that same shared state.
 */
package shaker.bar.com.presentation.view.seller.price_comparison

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import itemseller.ItemSeller
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.state.Page
import app.api2.ItemService
import app.api2.LocationApi
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.presentation.dialog.SortAdapter
import shaker.bar.com.presentation.support.constant.ServiceType
import app.util.getFormatThousands

/**
 * productId and sellerId are tagged separately because both are Int; assisted injection needs
 * distinct tags to tell two arguments of the same type apart.
 */
class SellerPriceComparisonViewModel @AssistedInject constructor(
    private val locationRepository: LocationApi,
    private val productRepository: ItemService,
    private val trackEventUseCase: TrackEventUseCase,
    @Assisted("productId") private val productId: Int,
    @Assisted("sellerId") private val sellerId: Int,
    @Assisted private val itemEntryPath: String,
) : BaseViewModel() {

    @AssistedFactory
    interface AssistFactory {
        fun create(@Assisted("productId") productId: Int, @Assisted("sellerId") sellerId: Int, itemEntryPath: String): SellerPriceComparisonViewModel
    }

    /**
     * Hands the runtime arguments to the assisted factory, so the ViewModel can be built through
     * the standard provider machinery.
     */
    class Factory(
        val assistFactory: AssistFactory,
        val productId: Int,
        val sellerId: Int,
        val itemEntryPath: String,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Only this ViewModel class, or a supertype of it, can be created here; any other
            // class throws, so the unchecked cast on the next line matches the request.
            if (modelClass.isAssignableFrom(SellerPriceComparisonViewModel::class.java)) {
                return assistFactory.create(productId, sellerId, itemEntryPath) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * These are paging cursors taken from the last successful response. fetchItemSellers asks for
     * nextPage, or page 1 when it is null, so every filter change clears them first to start again
     * from page 1.
     */
    var nextPage: Int? = null
        private set
    var prevPage: Int? = null
        private set

    /**
     * This turns true only after the seller counts load successfully, so the tab labels that use
     * those counts are filled by then.
     */
    private val mutableIsInitialized = MutableStateFlow(false)
    val isInitialized = mutableIsInitialized.asStateFlow()

    private val mutableLocation = MutableStateFlow(Location())
    val location = mutableLocation.asStateFlow()

    /**
     * This is assigned only when getItemSeller succeeds; reading it before then, as the send*Event
     * methods do, throws UninitializedPropertyAccessException.
     */
    lateinit var currentItemSeller: ItemSeller

    private val mutableItemSellersState = MutableStateFlow<Resource<Page<ItemSeller>>>(Resource.Loading)
    val itemSellersState = mutableItemSellersState.asStateFlow()

    private var tabPosition = 0

    /**
     * Changing the tab through this setter resets paging and reloads the list. The init block
     * writes tabPosition directly, so choosing the opening tab triggers no fetch.
     */
    var currentTabPosition: Int
        get() = tabPosition
        set(position) {
            nextPage = null
            prevPage = null
            tabPosition = position
            fetchItemSellers()
        }

    /**
     * headers and tabList both hold three entries in the same order, so tabPosition must stay
     * within 0 to 2 for these getters.
     */
    val currentHeader
        get() = headers[tabPosition]

    val currentTab
        get() = tabList[tabPosition]

    /**
     * Returns the first entry flagged as checked. If no entry in the current header is checked,
     * first throws NoSuchElementException, so clickSort always leaves exactly one entry checked.
     */
    private fun getSelectedSort() = currentHeader.sortList.first { it.checked }

    sealed class UiEvent {
        class TabNameChanged(val position: Int, val tabName: String) : UiEvent()
    }

    /**
     * serviceTypeQuery uses joinToString's default ", " separator, so the first tab sends its four
     * ids as one comma-separated string.
     */
    val tabList = arrayListOf(
        ServiceTab(
            name = "파트너 / 스토어 / CU",
            availableSellerCount = 0,
            totalSellerCount = 0,
            serviceTypeQuery = listOf(
                ServiceType.Partner.id,
                ServiceType.Store.id,
                ServiceType.CU.id,
                ServiceType.CuBar.id
            ).joinToString(),
        ),
        ServiceTab(
            name = "해외직구 / 택배",
            availableSellerCount = 0,
            totalSellerCount = 0,
            serviceTypeQuery = listOf(
                ServiceType.GlobalShipment.id,
                ServiceType.Shipment.id,
            ).joinToString(),
        ),
        ServiceTab(
            name = "면세점",
            availableSellerCount = 0,
            totalSellerCount = 0,
            serviceTypeQuery = listOf(
                ServiceType.TelvaTroShop.id
            ).joinToString(),
        )
    )

    /**
     * The three sort lists are built separately so that each tab keeps its own checked state. They
     * differ only in the fourth argument of the "distance" entry, which is true just for the first
     * tab.
     */
    private val sortItemsPartner = arrayListOf(
        SortAdapter.Sort(
            "price",
            "낮은 가격순",
            false,
            true,
            "",
            true,
        ),
        SortAdapter.Sort(
            "-price",
            "높은 가격순",
            false,
            true,
            "",
            false,
        ),
        SortAdapter.Sort(
            "distance",
            "가까운순",
            true,
            true,
            "파트너, 스토어, CU 서비스에서만 선택 가능합니다.",
            false,
        )
    )

    private val sortItemsShipment = arrayListOf(
        SortAdapter.Sort(
            "price",
            "낮은 가격순",
            false,
            true,
            "",
            true,
        ),
        SortAdapter.Sort(
            "-price",
            "높은 가격순",
            false,
            true,
            "",
            false,
        ),
        SortAdapter.Sort(
            "distance",
            "가까운순",
            true,
            false,
            "파트너, 스토어, CU 서비스에서만 선택 가능합니다.",
            false,
        )
    )

    private val sortItemsTelvaTro = arrayListOf(
        SortAdapter.Sort(
            "price",
            "낮은 가격순",
            false,
            true,
            "",
            true,
        ),
        SortAdapter.Sort(
            "-price",
            "높은 가격순",
            false,
            true,
            "",
            false,
        ),
        SortAdapter.Sort(
            "distance",
            "가까운순",
            true,
            false,
            "파트너, 스토어, CU 서비스에서만 선택 가능합니다.",
            false,
        )
    )

    /**
     * Each header holds one tab's filter and sort choices, kept apart so that switching tabs does
     * not carry them across.
     */
    private val headers = arrayListOf(
        ItemSellerListHeader(
            sortList = sortItemsPartner
        ),
        ItemSellerListHeader(
            sortList = sortItemsShipment
        ),
        ItemSellerListHeader(
            sortList = sortItemsTelvaTro
        )
    )

    data class ServiceTab(
        val name: String,
        var availableSellerCount: Int,
        var totalSellerCount: Int,
        val serviceTypeQuery: String?,
    )

    data class ItemSellerListHeader(
        var isIncludeSoldOutChecked: Boolean = false,
        var isSamePriceGroupChecked: Boolean = false,
        val isVisibleSamePriceGroupFilter: Boolean = true,
        val isAvailableSortSelect: Boolean = true,
        val sortList: ArrayList<SortAdapter.Sort>,
    )

    /**
     * A plain MutableSharedFlow has no replay, so a TabNameChanged emitted while nothing is
     * collecting is lost.
     */
    private val mutableEventFlow = MutableSharedFlow<UiEvent>()
    val eventFlow = mutableEventFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            locationRepository.fetchSelectedLocation().also {
                mutableLocation.value = it
            }
        }
        // The tab is chosen before the counts are fetched. A service type that matches no branch
        // leaves tabPosition at 0.
        viewModelScope.launch {
            productRepository.getItemSeller(
                itemId = productId,
                sellerId = sellerId
            ).success {
                currentItemSeller = it
                // Open the tab that contains the service type of the current seller
                when (currentItemSeller.item.serviceType) {
                    ServiceType.Partner.id, ServiceType.Store.id, ServiceType.CU.id, ServiceType.CuBar.id -> {
                        tabPosition = 0
                    }
                    ServiceType.Shipment.id -> {
                        tabPosition = 1
                    }
                    ServiceType.TelvaTroShop.id -> {
                        tabPosition = 2
                    }
                    // Global shipment shares tab 1 with domestic shipment, matching the second
                    // tab's query.
                    ServiceType.GlobalShipment.id -> {
                        tabPosition = 1
                    }
                }
                fetchSellerCounts()
            }.failure().collect()
        }
    }

    /**
     * The request passes null as the second argument, and the result arrives as one entry per
     * service type. Entries are summed into their tab: for example, Partner with 3 available and
     * CU with 2 available gives tab 0 an available count of 5. Because the counts are added and
     * not assigned, each successful run adds to the totals already held.
     */
    private fun fetchSellerCounts() {
        viewModelScope.launch {
            productRepository.getItemSellersCount(productId, null)
                .success { sellerCounts ->
                    sellerCounts.forEach { sellerCount ->
                        when (sellerCount.serviceType) {
                            ServiceType.Partner.id, ServiceType.Store.id, ServiceType.CU.id, ServiceType.CuBar.id -> {
                                tabList[0].availableSellerCount += sellerCount.availableSellerCount
                                tabList[0].totalSellerCount += sellerCount.totalSellerCount
                            }
                            ServiceType.Shipment.id, ServiceType.GlobalShipment.id -> {
                                tabList[1].availableSellerCount += sellerCount.availableSellerCount
                                tabList[1].totalSellerCount += sellerCount.totalSellerCount
                            }
                            ServiceType.TelvaTroShop.id -> {
                                tabList[2].availableSellerCount += sellerCount.availableSellerCount
                                tabList[2].totalSellerCount += sellerCount.totalSellerCount
                            }
                        }
                    }
                    mutableIsInitialized.value = true
                }.failure().collect()
        }
    }

    /**
     * This runs in a coroutine because emitting to the event flow suspends. The label is the tab
     * name plus the formatted count: the total count when sold-out items are included, and the
     * available count otherwise.
     */
    fun clickIncludeSoldOut(isIncludeSoldOutChecked: Boolean) {
        viewModelScope.launch {
            nextPage = null
            prevPage = null
            currentHeader.isIncludeSoldOutChecked = isIncludeSoldOutChecked
            val tabName = if (currentHeader.isIncludeSoldOutChecked) {
                currentTab.name + " " + getFormatThousands(currentTab.totalSellerCount)
            } else {
                currentTab.name + " " + getFormatThousands(currentTab.availableSellerCount)
            }
            // currentTabPosition is read through its getter here, so no fetch is triggered. The UI
            // gets the new label before the list reloads.
            mutableEventFlow.emit(UiEvent.TabNameChanged(currentTabPosition, tabName))
            fetchItemSellers()
            trackSoldOutFilter()
        }
    }

    fun clickSamePriceGroup(isSamePriceGroupChecked: Boolean) {
        nextPage = null
        prevPage = null
        currentHeader.isSamePriceGroupChecked = isSamePriceGroupChecked
        fetchItemSellers()
        trackSamePriceGroupFilter()
    }

    fun clickSort(sort: SortAdapter.Sort) {
        prevPage = null
        nextPage = null
        // Marks only the entry whose id matches, and clears every other entry, so getSelectedSort
        // finds exactly one checked entry.
        currentHeader.sortList.forEach {
            it.checked = it.id == sort.id
        }
        trackSortOption(sort)
        fetchItemSellers()
    }

    /**
     * Each call cancels the previous request job, so only the latest filter state can write to
     * itemSellersState. A call made without clearing nextPage fetches the following page; for
     * example, after a response whose next value is 2, the next call requests page 2.
     */
    fun fetchItemSellers() {
        viewModelScope.launch {
            // Only the request for the latest filter state keeps running
            job?.cancel()
            job = launch {
                productRepository.getItemSellers(
                    page = nextPage ?: 1,
                    itemId = productId,
                    price = null,
                    ordering = getSelectedSort().id,
                    includeSoldOut = if (currentHeader.isIncludeSoldOutChecked) 1 else 0,
                    serviceType = currentTab.serviceTypeQuery,
                    groupSamePrice = if (currentHeader.isSamePriceGroupChecked) 1 else 0,
                ).onStart {
                    // onStart emits Loading before the request is collected, so the UI clears its
                    // state on every fetch, including paging fetches.
                    mutableItemSellersState.emit(Resource.Loading)
                }.success {
                    // The cursors are updated only on success; a failure leaves the previous
                    // cursors in place.
                    prevPage = it.previous
                    nextPage = it.next
                    mutableItemSellersState.emit(Resource.Success(it))
                }.failure().collect()
            }
        }
    }

    fun sendSellerCatalogCardClickEvent(itemSeller: ItemSeller) {
        trackEventUseCase.sellerCatalogCardClickEvent(
            currentItemSeller = currentItemSeller,
            listItemSeller = itemSeller,
            userAddress = location.value.address,
            isUserSelectedAllLocation = location.value.radius == null
        )
    }

    fun sendSellerCatalogViewEvent() {
        trackEventUseCase.sellerCatalogViewEvent(
            item = currentItemSeller.item,
            itemEntryPath = itemEntryPath
        )
    }

    fun sendTabClickEvent() {
        trackEventUseCase.sellerCatalogServiceTabClickEvent(tabName = currentTab.name)
    }

    private fun trackSamePriceGroupFilter() {
        // This reports the header's state after the change, because clickSamePriceGroup sets the
        // flag before it calls this method.
        trackEventUseCase.filterGroupSamePriceClickEvent(isClick = currentHeader.isSamePriceGroupChecked)
    }
    private fun trackSoldOutFilter() {
        trackEventUseCase.filterSoldOutClickEvent(
            pageType = "판매처 가격비교 페이지",
            isClick = currentHeader.isIncludeSoldOutChecked
        )
    }

    private fun trackSortOption(sortItem: SortAdapter.Sort) {
        trackEventUseCase.sortModalOptionClickEvent(
            pageType = "판매처 가격비교 페이지",
            option = sortItem.text,
        )
    }
}
