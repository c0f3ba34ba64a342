package shaker.bar.com.presentation.view.shortcut.global_shipment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.promo.Banner
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import category.Category
import app.data.error.BannerPlacement
import event.EventType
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
) : BaseViewModel() {
    var nextPage: Int? = null
    val currentCategoryId: Int get() = currentCategory.id
    /**
     * -1 stands for "no subcategory selected".
     */
    val currentSubCategoryId: Int get() = currentSubCategory?.id ?: -1
    val currentSortText: String get() = SortOptions.getCheckedText(sortList)
    lateinit var currentCategory: Category
    var currentSubCategory: Category.SubCategory? = null

    private val _bannersFlow = MutableStateFlow<List<Banner>>(emptyList())
    val banners: StateFlow<List<Banner>> = _bannersFlow.asStateFlow()

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categoryListState: StateFlow<List<Category>> = _categories.asStateFlow()

    private val _categoryState = MutableSharedFlow<Category>()
    val categoryState: SharedFlow<Category> = _categoryState.asSharedFlow()

    private val _productsFlow = MutableStateFlow<Resource<*>>(Resource.Loading)
    val productsState: StateFlow<Resource<*>> = _productsFlow.asStateFlow()

    private val _appbarExpanded = MutableStateFlow<Boolean>(false)
    val isAppbarExpanded: StateFlow<Boolean> = _appbarExpanded.asStateFlow()

    val sortList = SortOptions.getSortOptions(SortOptions.PageType.GlobalShipment)

    private val _cartCount = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = _cartCount.asStateFlow()

    private var searchQuery: String = ""

    /**
     * -1 means no filter has been applied or cleared yet. Otherwise this holds the number of saved
     * selections.
     */
    private val _appliedFilterCount = MutableStateFlow(-1)
    val appliedFilterCount: StateFlow<Int> = _appliedFilterCount.asStateFlow()

    /**
     * This entry is looked up by its filterId of -1. Its optionValue is set to "1" when saved, and
     * isSelectedSoldOutFilter reads "1" as checked.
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
            // The first category becomes current, so currentCategory is initialised before any
            // later fetchProducts reads it.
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
            pageName = "해외직구 메인 페이지",
            option = sortOption
        )
    }

    /**
     * Resetting nextPage makes the new sort load from page 1 instead of continuing the old paging.
     */
    fun clickSort(sortId: String) {
        viewModelScope.launch {
            SortOptions.checkSort(sortList, sortId)
            nextPage = null
            fetchProducts()
            trackSortModalOption(SortOptions.getCheckedText(sortList))
        }
    }

    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent(
            pageName = "해외직구 메인 페이지"
        )
    }

    fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent(
            pageName = "해외직구 메인 페이지",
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

    fun fetchCartCount() {
        viewModelScope.launch {
            // When logged out, the cart count is not requested and keeps its last value, initially
            // 0.
            if (!isLogin()) return@launch

            val response = cartRepository.getCartCount()
            response.success { cartCount ->
                _cartCount.emit(cartCount.count)
            }.collect()
        }
    }

    /**
     * Cancelling the previous job first means only the latest request can write productsState, so
     * a slow earlier page or sort cannot overwrite a newer one.
     */
    fun fetchProducts() {
        job?.cancel()
        job = viewModelScope.launch {
            // A null nextPage starts from page 1. Each successful load stores page.next, so
            // repeated calls walk forward 50 items at a time.
            val nowPageNum = nextPage ?: 1
            val sortName = SortOptions.getCheckedId(sortList)
            // An id of -1 marks "all", and it is sent as null so no category filter is applied.
            val uiCategoryId =
                if (currentCategory.id == -1) null else currentCategory.id
            val uiSubCategoryId =
                currentSubCategory?.let { if (it.id == -1) null else it.id }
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

                // An empty page is reported as Idle instead of Success with no rows.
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

    /**
     * This loads banners and categories only. Products are fetched by later calls such as
     * selectedCategory or setFilter.
     */
    fun initPage() {
        viewModelScope.launch {
            SortOptions.reset(sortList)
            nextPage = 1
            fetchBanners()
            loadCategories()
        }
    }

    suspend fun isLogin(): Boolean {
        return accountRepository.isLogIn()
    }

    suspend fun isSelectedSoldOutFilter(): Boolean {
        val filters = filterUseCase.fetchSelections()
        val filterValue =
            filters.firstOrNull { it.filterId == soldOutFilter.filterId }?.optionValue
        return filterValue == "1"
    }

    fun nextPage() {
        viewModelScope.launch {
            fetchProducts()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            nextPage = 1
            fetchBanners()
            fetchProducts()
        }
    }

    /**
     * Any existing sold-out entry is removed first, so the list holds at most one. Unchecking
     * leaves it out entirely.
     */
    fun saveSoldOutFilter(isChecked: Boolean) {
        viewModelScope.launch {
            val list = filterUseCase.fetchSelections().toMutableList()
            val filter = list.firstOrNull { it.filterId == soldOutFilter.filterId }
            if (filter != null) list.remove(filter)
            if (isChecked) {
                soldOutFilter.optionValue = "1"
                list.add(soldOutFilter)
            }
            filterUseCase.save(list)
        }
    }

    /**
     * A category with subcategories does not load products here. Loading waits until
     * selectedSubCategory picks one.
     */
    fun selectedCategory(position: Int) {
        viewModelScope.launch {
            nextPage = null
            currentCategory = _categories.value[position]
            if (currentCategory.subCategories.isEmpty()) {
                currentSubCategory = null
                fetchProducts()
            }
            _categoryState.emit(currentCategory)
        }
    }

    fun selectedSubCategory(position: Int) {
        viewModelScope.launch {
            nextPage = null
            val subCategories = currentCategory.subCategories

            // An out-of-range position returns without fetching, but nextPage has already been
            // reset to null.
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
    fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            bannerId = banners.value[position].id,
            bannerTitle = banners.value[position].name,
            bannerTabCategories = EventType.BannerType.GlobalShipmentBannerType.type,
            isAd = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            bannerId = banners.value[position].id,
            bannerTitle = banners.value[position].name,
            bannerTabCategories = EventType.BannerType.GlobalShipmentBannerType.type,
            isAd = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            bannerId = banners.value[position].id,
            bannerTitle = banners.value[position].name,
            bannerTabCategories = EventType.BannerType.GlobalShipmentBannerType.type,
            isAd = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendFilterClickEvent(menuName: String) {
        trackEventUseCase.filterClickEvent(
            pageName = "해외직구 메인 페이지",
            filterMenu = menuName
        )
    }

    fun sendFilterSoldOutClickEvent(isChecked: Boolean, pageType: String) {
        trackEventUseCase.filterSoldOutClickEvent(
            pageType = pageType,
            isChecked = isChecked
        )
    }

    fun sendGlobalShipmentMainItemClickEvent(item: Item) {
        trackEventUseCase.globalShipmentMainItemClickEvent(item)
    }

    fun sendGlobalShipmentMainViewEvent() {
        trackEventUseCase.globalShipmentMainViewEvent()
    }

    /**
     * Clearing resets the query and count but does not refetch. Applying refetches from page 1.
     */
    fun setFilter(isClear: Boolean = false) {
        viewModelScope.launch {
            if (isClear) {
                filterUseCase.clearSelections()
                searchQuery = ""
                _appliedFilterCount.emit(0)
            } else {
                searchQuery = filterUseCase.getFilterQuery()
                _appliedFilterCount.emit(filterUseCase.fetchSelections().size)
                nextPage = 1
                fetchProducts()
            }
        }
    }

    fun setIsExpanded(isExpanded: Boolean) {
        _appbarExpanded.value = isExpanded
    }
}
