/*
 * Backs the seller detail screen. On creation it loads the seller with the given id, and from that
 * result it loads categories and sort options, plus banners and discount groups for the two CU
 * service types, each exposed through a read-only StateFlow. Product pages are requested with the
 * checked sort, the chosen category and subcategory positions, the seller id and a keyword taken
 * from the filter use case, while nextPage carries the paging cursor between calls. Bundle and
 * sold-out toggles rewrite the selection list held by the filter use case, and setFilter has to
 * run afterwards before they reach the product query and the applied-filter count. The remaining
 * methods forward analytics events, and the nested factories build the view model with its two
 * assisted arguments.
 */
package shaker.bar.com.presentation.view.seller.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import category.Category
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import cudomain.DiscountGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.state.Page
import app.data.error.BannerPlacement
import app.promo.Banner
import app.api2.BannerApi
import app.api2.CuDiscountGroupApi
import app.api2.EventInvitationApi
import app.api2.ItemService
import app.api2.SellerService
import app.binding.SortOptions
import analytics.FilterUseCase
import analytics.TrackEventUseCase
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.SortOption
import shaker.bar.com.presentation.support.constant.ServiceType

/**
 * sellerId and shouldShowBrand are passed in through the assisted factory when the screen creates
 * the view model; every other dependency is injected.
 */
class SellerViewModel @AssistedInject constructor(
    private val productRepository: ItemService,
    private val sellerRepository: SellerService,
    private val eventRepository: EventInvitationApi,
    private val filterUseCase: FilterUseCase,
    private val bannerRepository: BannerApi,
    private val cuRepository: CuDiscountGroupApi,
    private val trackEventUseCase: TrackEventUseCase,
    @Assisted private val sellerId: Int,
    @Assisted private val shouldShowBrand: Boolean
) : BaseViewModel() {
    /**
     * Set from the invitation response when it succeeds; until then it stays 0.
     */
    var rewardPoint = 0
    /**
     * Page to request next; null means start again at page 1, and each successful load stores the
     * response's next value here.
     */
    var nextPage: Int? = null
    /**
     * Last states set by the toggle methods, used only as the values reported in analytics events.
     */
    private var soldOutChecked = false
    private var bundleChecked = false

    private val sellerMutableStateFlow = MutableStateFlow<Seller?>(null)
    val seller: StateFlow<Seller?> = sellerMutableStateFlow.asStateFlow()

    private val isLoadingMutableStateFlow = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = isLoadingMutableStateFlow.asStateFlow()

    private val categoryListMutableStateFlow =
        MutableStateFlow(listOf<Category>())
    val categoryList: StateFlow<List<Category>> =
        categoryListMutableStateFlow.asStateFlow()

    private val productsStateMutableStateFlow =
        MutableStateFlow<Resource<Page<Item>>>(Resource.Loading)
    val productsState: StateFlow<Resource<Page<Item>>> =
        productsStateMutableStateFlow.asStateFlow()

    private val isExpandableMutableStateFlow = MutableStateFlow(false)
    val isExpandable: StateFlow<Boolean> = isExpandableMutableStateFlow.asStateFlow()

    private val bannersMutableStateFlow = MutableStateFlow(listOf<Banner>())
    val banners: StateFlow<List<Banner>> = bannersMutableStateFlow.asStateFlow()

    private val cuDiscountGroupsMutableStateFlow =
        MutableStateFlow(listOf<DiscountGroup>())
    val cuDiscountGroups =
        cuDiscountGroupsMutableStateFlow.asStateFlow()

    /**
     * Keyword sent with every product request; only setFilter changes it, either reading it from
     * the filter use case or resetting it to empty on clear.
     */
    private var searchQuery = ""

    /**
     * Starts at -1 and stays there until setFilter emits either 0 on clear or the number of stored
     * selections.
     */
    private val appliedFilterCountMutableStateFlow = MutableStateFlow(-1)
    val appliedFilterCount: StateFlow<Int> =
        appliedFilterCountMutableStateFlow.asStateFlow()

    /**
     * Filled once the seller loads, according to its service type; clickSort marks one option as
     * checked through SortOptions.
     */
    var sorts = arrayListOf<SortOption>()
        private set

    private val bundleFilter = Filter.Selection()
    /**
     * Its optionValue starts as "0" and is switched to "1" when saved as checked, which is the
     * value isSelectedSoldOutFilter looks for.
     */
    private val soldOutFilter = Filter.Selection(filterId = -1, optionName = "품절포함", optionValue = "0", parameterName = "include_sold_out")

    init {
        // Tag selection used as the bundle filter
        bundleFilter.apply {
            this.filterId = 4
            this.filterType = "select"
            this.parameterName = "tags"
            this.optionName = "번들"
            this.optionValue = "27"
            this.optionSelected = true
        }

        // Stored selections are cleared so the page starts with no filters from the use case's
        // saved state.
        viewModelScope.launch {
            filterUseCase.clearSelections()
        }

        // Seller and invitation loads run in separate coroutines; no products are requested here.
        fetchSeller(sellerId)
        fetchInvitation()
    }

    /**
     * isLoading is set true when collection starts and set false only inside the success branch.
     */
    private fun fetchSeller(sellerId: Int) {
        viewModelScope.launch {
            sellerRepository.getSeller(sellerId, null).onStart {
                isLoadingMutableStateFlow.value = true
            }.success {
                // Categories are requested with the id from the response, in their own coroutine,
                // before the seller is emitted.
                fetchCategories(it.id)
                sellerMutableStateFlow.emit(it)
                handleSeller(it)
                populateSorts(it)
                // The brand-change event is sent only when the screen was opened with
                // shouldShowBrand and the loaded seller has a brand.
                isLoadingMutableStateFlow.value = false
                if (shouldShowBrand) {
                    sendBrandBranchChangeComplete(it)
                }
            }.failure().collect()
        }
    }

    /**
     * Only the CU and CuBar service types trigger extra loads, each with its own banner placement;
     * any other type leaves the banner and discount group lists empty.
     */
    private fun handleSeller(seller: Seller) {
        when (seller.serviceType) {
            ServiceType.CU.id -> {
                fetchBanners(BannerPlacement.SELLER_CU)
                fetchCuDiscountGroups(seller.id)
            }

            ServiceType.CuBar.id -> {
                fetchBanners(BannerPlacement.SELLER_CU_BAR)
                fetchCuDiscountGroups(seller.id)
            }

            else -> {}
        }
    }

    /**
     * A successful result replaces the whole banner list that the banner event methods index into.
     */
    private fun fetchBanners(bannerPlacement: BannerPlacement) {
        viewModelScope.launch {
            bannerRepository.fetchBanners(bannerPlacement.value).success {
                bannersMutableStateFlow.emit(it)
            }.failure().collect()
        }
    }

    private fun fetchCategories(sellerId: Int) {
        viewModelScope.launch {
            productRepository.getCategories(sellerId).success {
                categoryListMutableStateFlow.emit(it)
            }.failure().collect()
        }
    }

    private fun fetchCuDiscountGroups(sellerId: Int) {
        viewModelScope.launch {
            cuRepository.getCuDiscountGroups(sellerId).success {
                cuDiscountGroupsMutableStateFlow.emit(it)
            }.failure().collect()
        }
    }

    /**
     * Only the reward point is kept from the invitation response.
     */
    private fun fetchInvitation() {
        viewModelScope.launch {
            eventRepository.fetchInvitation().success {
                rewardPoint = it.rewardPoint
            }.collect()
        }
    }

    fun getCategoryOrNull(position: Int): Category? {
        return categoryList.value.getOrNull(position)
    }

    /**
     * Page name sent with banner events; it is empty for any service type other than CU and CuBar,
     * and also before the seller has loaded.
     */
    private fun getPageName(): String {
        return when (seller.value?.serviceType) {
            ServiceType.CU.id -> "CU 오늘 판매처 페이지"
            ServiceType.CuBar.id -> "CU 예약 판매처 페이지"
            else -> ""
        }
    }

    /**
     * Reports the bundle state last set by saveBundleFilter or removeBundleFilter.
     */
    private fun onBundleFilterChanged() {
        trackEventUseCase.filterBundleClickEvent(bundleChecked)
    }

    private fun onSoldOutFilterChanged() {
        trackEventUseCase.filterSoldOutClickEvent("판매처 페이지", soldOutChecked)
    }

    private fun sendBrandBranchChangeComplete(seller: Seller) {
        seller.sellerBrand?.let {
            trackEventUseCase.sellerBrandBranchChangeComplete(
                sellerBrand = it.name,
                sellerId = seller.id,
                sellerName = seller.name
            )
        }
    }

    private fun sendSortClickEvent(sort: String) {
        trackEventUseCase.sellerSortClickEvent(sortName = sort)
    }

    /**
     * Chooses the sort option set by service type; Store, CU and CuBar, for example, all get the
     * recommend set. A type not listed adds nothing, and options are appended rather than
     * replaced.
     */
    private fun populateSorts(seller: Seller) {
        when (seller.serviceType) {
            ServiceType.Partner.id, ServiceType.Shipment.id, ServiceType.GlobalShipment.id -> {
                sorts.addAll(SortOptions.getSortOptions(SortOptions.PageType.SellerPopular))
            }
            ServiceType.Store.id, ServiceType.CU.id, ServiceType.CuBar.id -> {
                sorts.addAll(SortOptions.getSortOptions(SortOptions.PageType.SellerRecommend))
            }
            ServiceType.TelvaTroShop.id -> {
                sorts.addAll(SortOptions.getSortOptions(SortOptions.PageType.SellerNewProduct))
            }
        }
    }

    /**
     * With clear, the stored selections, keyword and count are reset to empty and 0. Otherwise
     * keyword and count are read back from the filter use case, so two stored selections give a
     * count of 2. In both cases paging restarts and products reload.
     */
    fun setFilter(clear: Boolean = false, categoryPosition: Int? = null, subCategoryPosition: Int? = null) {
        viewModelScope.launch {
            if (clear) {
                filterUseCase.clearSelections()
                searchQuery = ""
                appliedFilterCountMutableStateFlow.emit(0)
            } else {
                searchQuery = filterUseCase.getFilterQuery()
                val selections = filterUseCase.fetchSelections()
                appliedFilterCountMutableStateFlow.emit(selections.size)
            }
            // Resetting the cursor makes the following load request page 1 instead of continuing
            // the old list.
            nextPage = null
            fetchProducts(categoryPosition = categoryPosition, subCategoryPosition = subCategoryPosition)
        }
    }

    /**
     * Marks the chosen sort, restarts paging, reports the newly checked sort text and reloads with
     * the same category positions.
     */
    fun clickSort(sortId: String, categoryPosition: Int, subCategoryPosition: Int) {
        viewModelScope.launch {
            SortOptions.run { sorts.checkSort(sortId) }
            nextPage = null
            sendSortClickEvent(sort = getCurrentSortText())
            fetchProducts(categoryPosition = categoryPosition, subCategoryPosition = subCategoryPosition)
        }
    }

    /**
     * Positions are indexes into categoryList and its subcategories, not ids, and are turned into
     * ids here; a subcategory id is sent only when both positions are given.
     */
    fun fetchProducts(categoryPosition: Int? = null, subCategoryPosition: Int? = null) {
        // Cancelling the previous load stops an older request from writing its results or cursor
        // after a newer one has started.
        job?.cancel()
        job = viewModelScope.launch {
            // Page size is fixed at 50, and sellerId is read from seller.value, so it is null when
            // this runs before the seller has loaded.
            productRepository.getItems(
                page = nextPage ?: 1,
                size = 50,
                sorting = SortOptions.run { sorts.getCheckedId() },
                categoryId = categoryPosition?.let { getCategoryIdOrNull(it) },
                subcategoryId = if (categoryPosition != null && subCategoryPosition != null) {
                    getSubCategoryIdOrNull(
                        categoryPosition,
                        subCategoryPosition
                    )
                } else null,
                sellerId = seller.value?.id,
                null,
                null,
                null,
                keyword = searchQuery
            ).onStart {
                productsStateMutableStateFlow.emit(Resource.Loading)
            }.success {
                // The cursor is saved before emitting so the next call continues from it; a page
                // with no results emits Idle instead of Success.
                nextPage = it.next
                if (it.results.isNotEmpty()) productsStateMutableStateFlow.emit(
                    Resource.Success(it)
                ) else productsStateMutableStateFlow.emit(Resource.Idle)
            }.failure().collect()

        }
    }

    /**
     * An id of -1 counts as no category, and so does a position outside the list; either way no
     * category id is sent.
     */
    fun getCategoryIdOrNull(position: Int): Int? {
        return categoryList.value.getOrNull(position)?.id.run {
            if (this == -1) null else this
        }
    }

    fun getCurrentSortText() =
        SortOptions.run { sorts.getCheckedText() }

    /**
     * For position 0 and subPosition 2 this returns the id of the first category's third
     * subcategory; an id of -1 or any missing level gives null.
     */
    fun getSubCategoryIdOrNull(position: Int, subPosition: Int): Int? {
        return getCategoryOrNull(position)?.subCategories?.getOrNull(subPosition)?.id.let {
            if (it == -1) null else it
        }
    }

    /**
     * Matches on both filterId and optionValue, so a stored selection with the same filterId but a
     * different value does not count.
     */
    suspend fun isSelectedBundleFilter(): Boolean {
        val selections = filterUseCase.fetchSelections()
        val currentSelection = selections.firstOrNull { it.filterId == bundleFilter.filterId && it.optionValue == bundleFilter.optionValue }
        return currentSelection != null
    }

    /**
     * True only when the stored sold-out selection has optionValue "1"; with no such selection
     * stored it returns false.
     */
    suspend fun isSelectedSoldOutFilter(): Boolean {
        return filterUseCase.fetchSelections().firstOrNull { it.filterId == soldOutFilter.filterId }?.optionValue == "1"
    }

    /**
     * Saves the stored list without the bundle selection, or unchanged if none matches; the
     * product query only changes after setFilter.
     */
    fun removeBundleFilter() {
        viewModelScope.launch {
            bundleChecked = false
            val selections = filterUseCase.fetchSelections()
            val selectionsMutable = selections.toMutableList()
            val currentSelection = selections.firstOrNull { it.filterId == bundleFilter.filterId && it.optionValue == bundleFilter.optionValue }
            if (currentSelection != null) {
                selectionsMutable.remove(currentSelection)
            }
            filterUseCase.save(selectionsMutable)
            onBundleFilterChanged()
        }
    }

    /**
     * Appends the bundleFilter object to the stored list and saves it.
     */
    fun saveBundleFilter() {
        viewModelScope.launch {
            bundleChecked = true
            val selections = filterUseCase.fetchSelections()
            val selectionsMutable = selections.toMutableList()
            selectionsMutable.add(bundleFilter)
            filterUseCase.save(selectionsMutable)
            onBundleFilterChanged()
        }
    }

    /**
     * Any stored sold-out selection is removed first and re-added only when checked, so unchecking
     * leaves it out of the saved list.
     */
    fun saveSoldOutFilter(checked: Boolean) {
        viewModelScope.launch {
            soldOutChecked = checked
            val selections = filterUseCase.fetchSelections()
            val selectionsMutable = selections.toMutableList()
            val currentSelection = selections.firstOrNull { it.filterId == soldOutFilter.filterId }
            if (currentSelection != null) {
                selectionsMutable.remove(currentSelection)
            }
            if (checked) {
                soldOutFilter.optionValue = "1"
                selectionsMutable.add(soldOutFilter)
            }
            filterUseCase.save(selectionsMutable)
            onSoldOutFilterChanged()
        }
    }

    /**
     * position has to be a valid index into banners, or the lookup throws; the last argument
     * reports whether obleRiaBundle is set.
     */
    fun sendBannerClickEvent(position: Int) {
        banners.value[position].let {
            trackEventUseCase.bannerClickEvent(it.id, it.name, getPageName(), it.obleRiaBundle != null)
        }
    }

    fun sendBannerPartViewEvent(position: Int) {
        banners.value[position].let {
            trackEventUseCase.bannerPartViewEvent(it.id, it.name, getPageName(), it.obleRiaBundle != null)
        }
    }

    fun sendBannerViewEvent(position: Int) {
        banners.value[position].let {
            trackEventUseCase.bannerViewEvent(it.id, it.name, getPageName(), it.obleRiaBundle != null)
        }
    }

    fun sendFilterClickEvent() {
        trackEventUseCase.filterClickEvent("판매처 페이지", "전체")
    }

    /**
     * Sends nothing when the seller or its brand is missing; a missing service type is looked up
     * as -1.
     */
    fun sendSellerBrandBranchChangeClickEvent() {
        seller.value?.sellerBrand?.let {
            val serviceTypeName = ServiceType.getServiceTypeNameById(seller.value?.serviceType ?: -1)
            trackEventUseCase.sellerBrandBranchChangeClickEvent(
                sellerBrand = it.name,
                serviceType = serviceTypeName
            )
        }
    }

    fun sendSellerCategoryClickEvent(categoryId: Int, categoryName: String) {
        trackEventUseCase.sellerCategoryClickEvent(
            categoryId = categoryId,
            categoryName = categoryName
        )
    }

    fun sendSellerItemClickEvent(item: Item) {
        seller.value?.let {
            trackEventUseCase.sellerItemClickEvent(item, it)
        }
    }

    fun sendSellerLowSearchClickEvent() {
        trackEventUseCase.sellerLowSearchClickEvent()
    }

    fun sendSellerUpSearchClickEvent() {
        trackEventUseCase.sellerUpSearchClickEvent()
    }

    fun sendSellerViewEvent() {
        seller.value?.let {
            trackEventUseCase.sellerViewEvent(it)
        }
    }

    fun setIsExpandable(isExpandable: Boolean) {
        isExpandableMutableStateFlow.value = isExpandable
    }

    /**
     * Dagger generates this so sellerId and shouldShowBrand can be supplied at creation while the
     * other constructor arguments are injected.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(sellerId: Int, shouldShowBrand: Boolean): SellerViewModel
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val assistedFactory: AssistedFactory,
        private val sellerId: Int,
        private val shouldShowBrand: Boolean
    ) : ViewModelProvider.Factory {
        /**
         * Works only when SellerViewModel or one of its supertypes is requested; any other class
         * throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SellerViewModel::class.java)) {
                return assistedFactory.create(sellerId, shouldShowBrand) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
