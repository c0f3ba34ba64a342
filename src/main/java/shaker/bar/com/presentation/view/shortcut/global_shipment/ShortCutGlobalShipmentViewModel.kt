/*
 * Backs the global shipment listing screen: it loads banners and categories, then fetches pages of
 * items filtered by category, subcategory, sort and the saved filter query, and publishes each
 * result through flows the view collects. initPage resets the sort and loads banners and
 * categories. Category and subcategory selection, sort clicks, setFilter and refresh reset
 * nextPage and call fetchProducts, which reads the shared currentCategory, currentSubCategory,
 * sortList and searchQuery. The sold-out toggle is stored as a filter selection with filterId -1
 * through FilterUseCase. Click and view handlers forward analytics events to TrackEventUseCase.
 */
package shaker.bar.com.presentation.view.shortcut.global_shipment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.promo.Banner
import app.ui.state.Page
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import category.Category
import shaker.bar.com.presentation.view.shortcut.shipment.ShipmentPageViewModel
import app.data.error.BannerPlacement
import analytics3.BannerAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.api2.BannerApi
import app.api2.CartApi
import app.api2.ItemService
import app.api2.UserApi
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType
import app.binding.SortOptions
import analytics.FilterUseCase
import analytics.TrackEventUseCase

@HiltViewModel
class ShortCutGlobalShipmentViewModel @Inject constructor(
    private val cartRepository: CartApi,
    private val productRepository: ItemService,
    private val accountRepository: UserApi,
    private val filterUseCase: FilterUseCase,
    private val bannerRepository: BannerApi,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel(), ShipmentPageViewModel {
    /**
     * fetchProducts treats null and 1 alike as the first page. After each successful fetch this
     * holds the server's next page value, which nextPage() then requests.
     */
    override var nextPage: Int? = null
    override val currentCategoryId: Int get() = currentCategory.id
    /**
     * -1 means no subcategory is chosen. This matches the -1 sentinel that fetchProducts turns
     * into a null id.
     */
    override val currentSubCategoryId: Int get() = currentSubCategory?.id ?: -1
    override val currentSortText: String get() = SortOptions.run { sortList.getCheckedText() }
    /**
     * Set only by loadCategories and selectedCategory, so fetchProducts and currentCategoryId need
     * one of them to have run first.
     */
    lateinit var currentCategory: Category
    var currentSubCategory: Category.SubCategory? = null

    private val _bannersFlow = MutableStateFlow<List<Banner>>(emptyList())
    override val banners: StateFlow<List<Banner>> = _bannersFlow.asStateFlow()

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    override val categoryListState: StateFlow<List<Category>> = _categories.asStateFlow()

    /**
     * Has no replay, so a category emitted while nothing collects is not delivered later.
     */
    private val _categoryState = MutableSharedFlow<Category>()
    override val categoryState: SharedFlow<Category> = _categoryState.asSharedFlow()

    private val _productsFlow = MutableStateFlow<Resource<Page<Item>>>(Resource.Loading)
    override val productsState: StateFlow<Resource<Page<Item>>> = _productsFlow.asStateFlow()

    private val _appbarExpanded = MutableStateFlow<Boolean>(false)
    override val isAppbarExpanded: StateFlow<Boolean> = _appbarExpanded.asStateFlow()

    override val sortList = SortOptions.getSortOptions(SortOptions.PageType.GlobalShipment)

    private val _cartCount = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = _cartCount.asStateFlow()

    private var searchQuery: String = ""

    /**
     * Stays -1 until setFilter first runs. After that it holds the number of saved selections, or
     * 0 after a clear.
     */
    private val _appliedFilterCount = MutableStateFlow(-1)
    override val appliedFilterCount: StateFlow<Int> = _appliedFilterCount.asStateFlow()

    /**
     * filterId -1 is how this selection is found among the saved ones. saveSoldOutFilter switches
     * optionValue to "1", and isSelectedSoldOutFilter counts only "1" as checked.
     */
    private val soldOutFilter = Filter.Selection(
        filterId = -1,
        optionValue = "0",
        filterName = "include_sold_out",
        optionName = "품절포함",
    )

    private fun loadCategories() {
        viewModelScope.launch {
            val result =
                productRepository.getCategories(serviceType = ServiceType.GlobalShipment.id)
            result.success { categories ->
                currentCategory = categories[0]
                _categories.emit(categories)
            }
                .failure()
                .collect()
        }
    }

    private fun trackSortModalOption(sortOption: String) {
        trackEventUseCase.sortModalOptionClickEvent(
            "해외직구 메인 페이지",
            sortOption
        )
    }

    override fun clickSort(sortId: String) {
        viewModelScope.launch {
            // The option is checked before the fetch, so fetchProducts and the tracking call both
            // use the new sort. nextPage is cleared so results restart at page 1.
            SortOptions.run { sortList.checkSort(sortId) }
            nextPage = null
            fetchProducts()
            trackSortModalOption(SortOptions.run { sortList.getCheckedText() })
        }
    }

    override fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent(
            "해외직구 메인 페이지"
        )
    }

    override fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent(
            "해외직구 메인 페이지",
        )
    }

    fun fetchBanners() {
        viewModelScope.launch {
            val result = bannerRepository.fetchBanners(BannerPlacement.GLOBAL_SHIPMENT.value)
            result.success { banners ->
                _bannersFlow.emit(banners)
            }
                .failure()
                .collect()
        }
    }

    override fun fetchCartCount() {
        viewModelScope.launch {
            // When logged out, cartCount keeps its previous value, which is 0 at start.
            if (!isLogin()) return@launch

            val response = cartRepository.getCartCount()
            response.success { cartCount ->
                _cartCount.emit(cartCount.count)
            }.collect()
        }
    }

    override fun fetchProducts() {
        // Cancels the previous fetch so that a slower, older request cannot overwrite results for
        // a newer category, sort or filter.
        job?.cancel()
        job = viewModelScope.launch {
            val nowPageNum = nextPage ?: 1
            val sortName = SortOptions.run { sortList.getCheckedId() }
            // -1 on either level means no filter. For example, category -1 with subcategory 12
            // sends null and 12, and a null currentSubCategory also sends null.
            val uiCategoryId =
                if (currentCategory.id == -1) null else currentCategory.id
            val uiSubCategoryId =
                currentSubCategory?.let { if (it.id == -1) null else it.id }
            // Requests 50 items per page for the global shipment service type, and passes the
            // current filter query last.
            val response = productRepository.getItems(
                nowPageNum,
                50,
                sortName,
                uiCategoryId,
                uiSubCategoryId,
                null,
                ServiceType.GlobalShipment.id,
                null,
                null,
                searchQuery
            )
            response.onStart {
                _productsFlow.emit(Resource.Loading)
            }.success { page ->
                nextPage = page.next

                // An empty page emits Idle instead of Success, so the view can tell "no items"
                // apart from loaded results.
                if (page.results.isNotEmpty()) {
                    val item = Resource.Success(page)
                    _productsFlow.emit(item)
                } else {
                    _productsFlow.emit(Resource.Idle)
                }
            }
                .failure()
                .collect()
        }
    }

    override fun initPage() {
        viewModelScope.launch {
            SortOptions.run { sortList.reset() }
            // Only prepares state. Products are fetched later, by a selection, sort, refresh or
            // nextPage call.
            nextPage = 1
            fetchBanners()
            loadCategories()
        }
    }

    override suspend fun isLogin(): Boolean {
        return accountRepository.isLogIn()
    }

    override suspend fun isSelectedSoldOutFilter(): Boolean {
        val filters = filterUseCase.fetchSelections()
        val filterValue =
            filters.firstOrNull { it.filterId == soldOutFilter.filterId }?.optionValue
        // Returns false when the sold-out selection is absent or holds any value other than "1".
        return filterValue == "1"
    }

    /**
     * Unlike refresh, this leaves nextPage as stored. Calling it again while a fetch is running
     * replaces that fetch.
     */
    fun nextPage() {
        viewModelScope.launch {
            fetchProducts()
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            nextPage = 1
            fetchBanners()
            fetchProducts()
        }
    }

    override fun saveSoldOutFilter(isChecked: Boolean) {
        viewModelScope.launch {
            val list = filterUseCase.fetchSelections().toMutableList()
            val filter = list.firstOrNull { it.filterId == soldOutFilter.filterId }
            // Any old sold-out entry is removed first, so the list never holds two. When
            // unchecked, the entry is simply left out.
            if (filter != null) list.remove(filter)
            if (isChecked) {
                soldOutFilter.optionValue = "1"
                list.add(soldOutFilter)
            }
            filterUseCase.save(list)
        }
    }

    override fun selectedCategory(position: Int) {
        viewModelScope.launch {
            nextPage = null
            currentCategory = _categories.value[position]
            // With no subcategories the fetch happens here. Otherwise currentSubCategory keeps its
            // old value and no fetch starts. The category is emitted in both cases.
            if (currentCategory.subCategories.isEmpty()) {
                currentSubCategory = null
                fetchProducts()
            }
            _categoryState.emit(currentCategory)
        }
    }

    override fun selectedSubCategory(position: Int) {
        viewModelScope.launch {
            nextPage = null
            val subCategories = currentCategory.subCategories

            // An out-of-range position returns without fetching, although nextPage has already
            // been cleared.
            if (subCategories.size <= position) {
                return@launch
            }

            if (subCategories.isNotEmpty()) {
                currentSubCategory = subCategories[position]
            }
            fetchProducts()
        }
    }

    /**
     * position indexes the current banners list. A banner counts as an ad when it carries a
     * obleRiaBundle.
     */
    override fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.GlobalShipment.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Sends the same four values as the click event, recorded as a partial view. position must lie
     * within banners.value.
     */
    override fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.GlobalShipment.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Sends the same fields as a full banner view.
     */
    override fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.GlobalShipment.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    override fun sendFilterClickEvent(menuName: String) {
        trackEventUseCase.filterClickEvent(
            "해외직구 메인 페이지",
            menuName
        )
    }

    /**
     * Unlike the other events, the page name comes from the caller.
     */
    override fun sendFilterSoldOutClickEvent(isChecked: Boolean, pageType: String) {
        trackEventUseCase.filterSoldOutClickEvent(
            pageType,
            isChecked
        )
    }

    fun sendGlobalShipmentMainItemClickEvent(item: Item) {
        trackEventUseCase.globalShipmentMainItemClickEvent(item)
    }

    fun sendGlobalShipmentMainViewEvent() {
        trackEventUseCase.globalShipmentMainViewEvent()
    }

    override fun setFilter(isClear: Boolean) {
        viewModelScope.launch {
            // Clearing resets the query and count but does not refetch or reset nextPage. The
            // apply branch below does both.
            if (isClear) {
                filterUseCase.clearSelections()
                searchQuery = ""
                _appliedFilterCount.emit(0)
            } else {
                searchQuery = filterUseCase.getFilterQuery()
                // The count is the number of saved selections, so a saved sold-out entry counts as
                // one.
                _appliedFilterCount.emit(filterUseCase.fetchSelections().size)
                nextPage = 1
                fetchProducts()
            }
        }
    }

    override fun setIsExpanded(isExpanded: Boolean) {
        // Set directly without a coroutine, so collectors see the new value at once.
        _appbarExpanded.value = isExpanded
    }
}
