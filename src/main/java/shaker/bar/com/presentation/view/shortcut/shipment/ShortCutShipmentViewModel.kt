/*
 * Backs the shipment main page: it loads banners, categories, the cart count and paged product
 * lists into flows that the screen observes, and forwards user actions to the analytics use case.
 * initPage resets the sort and loads banners and categories. Choosing a category, subcategory,
 * sort, filter or refresh updates the shared state and then calls fetchProducts, which reads that
 * state to build one request. nextPage and currentCategory are shared by every fetch, so
 * loadCategories must succeed before anything reads currentCategory.
 */
package shaker.bar.com.presentation.view.shortcut.shipment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import category.Category
import analytics.FilterUseCase
import analytics.TrackEventUseCase
import analytics3.BannerAdapter
import app.api2.BannerApi
import app.api2.CartApi
import app.api2.ItemService
import app.api2.UserApi
import app.binding.SortOptions
import app.data.error.BannerPlacement
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.promo.Banner
import app.ui.state.Page
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.constant.ServiceType

@HiltViewModel
class ShortCutShipmentViewModel @Inject constructor(
    private val cartRepository: CartApi,
    private val productRepository: ItemService,
    private val accountRepository: UserApi,
    private val filterUseCase: FilterUseCase,
    private val bannerRepository: BannerApi,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel(), ShipmentPageViewModel {
    /**
     * Page number for the next fetchProducts call; null is requested as page 1, and each
     * successful response replaces it with that response's next value.
     */
    override var nextPage: Int? = null

    /**
     * The banner event methods index this list by position, so a position outside it throws.
     */
    private val _banners = MutableStateFlow<List<Banner>>(listOf())
    override val banners = _banners.asStateFlow()

    private val _categoryListState = MutableStateFlow<List<Category>>(listOf())
    override val categoryListState = _categoryListState.asStateFlow()

    /**
     * Created without replay, so a category emitted while nothing collects is not delivered later.
     */
    private val _categoryState = MutableSharedFlow<Category>()
    override val categoryState = _categoryState.asSharedFlow() // 현재 카테고리

    /* 배송 - 메인 상품 */
    private val _productsState = MutableStateFlow<Resource<Page<Item>>>(Resource.Loading)
    override val productsState = _productsState.asStateFlow()

    private val _appbarExpanded = MutableStateFlow(false)
    override val isAppbarExpanded = _appbarExpanded.asStateFlow()

    override val sortList = SortOptions.getSortOptions(SortOptions.PageType.Shipment)

    private val _cartCount = MutableStateFlow(0)
    val cartCount = _cartCount.asStateFlow()

    /* 필터 관련 */
    private var searchKeyword = ""

    /**
     * Stays -1 until setFilter emits either the number of saved selections or 0 on clear.
     */
    private val _appliedFilterCount = MutableStateFlow(-1)
    override val appliedFilterCount = _appliedFilterCount.asStateFlow()

    // 품절 상품 포함 여부 필터
    private val soldOutSelection = Filter.Selection(
        filterId = -1,
        filterName = "include_sold_out",
        optionName = "품절포함",
        optionValue = "0",
    )

    /**
     * Resets the sort to its default and sets page 1 before loading banners and categories.
     */
    override fun initPage() {
        viewModelScope.launch {
            SortOptions.run { sortList.reset() }
            nextPage = 1

            fetchBanners()
            loadCategories()
        }
    }

    /**
     * Set from the first loaded category; reading it through currentCategoryId or fetchProducts
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var currentCategory: Category

    override val currentCategoryId
        get() = currentCategory.id

    override val currentSortText
        get() = SortOptions.run { sortList.getCheckedText() }

    var currentSubCategory: Category.SubCategory? = null
    /**
     * Returns -1 when no subcategory is chosen, the same value fetchProducts turns into a null
     * subcategory filter.
     */
    override val currentSubCategoryId
        get() = currentSubCategory?.id ?: -1

    override fun setIsExpanded(expanded: Boolean) {
        _appbarExpanded.value = expanded
    }

    private fun sendSortOptionClickEvent(sortOption: String) {
        trackEventUseCase.sortModalOptionClickEvent("택배 메인 페이지", sortOption)
    }

    override fun sendFilterClickEvent(menuName: String) {
        trackEventUseCase.filterClickEvent("택배 메인 페이지", menuName)
    }

    override fun sendFilterSoldOutClickEvent(isChecked: Boolean, pageType: String) {
        trackEventUseCase.filterSoldOutClickEvent(pageType, isChecked)
    }

    fun sendShipmentMainViewEvent() {
        trackEventUseCase.shipmentMainViewEvent()
    }

    fun sendShipmentMainItemClickEvent(item: Item) {
        trackEventUseCase.shipmentMainItemClickEvent(item)
    }

    /**
     * The last argument is true when the banner at this position has a non-null obleRiaBundle; the
     * part-view and click events below send the same four values.
     */
    override fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.Shipment.type,
            banners.value[position].obleRiaBundle != null,
        )
    }

    override fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.Shipment.type,
            banners.value[position].obleRiaBundle != null,
        )
    }

    override fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.Shipment.type,
            banners.value[position].obleRiaBundle != null,
        )
    }

    override fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("택배 메인 페이지")
    }

    override fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent("택배 메인 페이지")
    }

    override suspend fun isLogin(): Boolean = accountRepository.isLogIn()

    /**
     * Looks up the saved selection with the sold-out filterId (-1); a missing entry, or any
     * optionValue other than "1", gives false.
     */
    override suspend fun isSelectedSoldOutFilter(): Boolean {
        val selections = filterUseCase.fetchSelections()

        val selectedSoldOutItem = selections.firstOrNull { it.filterId == soldOutSelection.filterId }
        if (selectedSoldOutItem == null) {
            return false
        } else {
            return selectedSoldOutItem.optionValue == "1"
        }
    }

    /**
     * Removes any existing sold-out entry before adding one, so at most one is stored, and
     * unchecking only removes it. The shared soldOutSelection object is changed in place, so its
     * optionValue stays "1" after the first check.
     */
    override fun saveSoldOutFilter(isChecked: Boolean) {
        viewModelScope.launch {
            val selections = filterUseCase.fetchSelections().toMutableList()

            selections.firstOrNull { it.filterId == soldOutSelection.filterId }?.let {
                selections.remove(it)
            }

            if (isChecked) {
                soldOutSelection.optionValue = "1"
                selections.add(soldOutSelection)
            }

            filterUseCase.save(selections)
        }
    }

    /**
     * On failure the current banner list is kept as it is.
     */
    fun fetchBanners() {
        viewModelScope.launch {
            bannerRepository.fetchBanners(BannerPlacement.SHIPMENT.value).success {
                _banners.emit(it)
            }.failure().collect()
        }
    }

    /**
     * Skips the request when logged out, leaving the last count, 0 at first.
     */
    override fun fetchCartCount() {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) return@launch

            cartRepository.getCartCount().success {
                _cartCount.emit(it.count)
            }.collect()
        }
    }

    /**
     * Sets currentCategory to the first category before emitting the list, so observers reacting
     * to the list can already read it.
     */
    private fun loadCategories() {
        viewModelScope.launch {
            productRepository.getCategories(serviceType = ServiceType.Shipment.id).success {
                currentCategory = it[0]
                _categoryListState.emit(it)
            }.failure().collect()
        }
    }

    /**
     * Products are fetched here only when the category has no subcategories; otherwise the fetch
     * waits for selectedSubCategory. nextPage becomes null, so the fetch starts at page 1.
     */
    override fun selectedCategory(position: Int) {
        viewModelScope.launch {
            nextPage = null
            currentCategory = _categoryListState.value[position]
            // 중분류가 없는 카테고리는 바로 상품을 조회
            currentCategory.subCategories.let {
                if (it.isEmpty()) {
                    currentSubCategory = null
                    fetchProducts()
                }
            }
            _categoryState.emit(currentCategory)
        }
    }

    /**
     * A position past the end of the list returns without changing the subcategory or fetching.
     */
    override fun selectedSubCategory(position: Int) {
        viewModelScope.launch {
            nextPage = null

            val subCategories = currentCategory.subCategories
            if (subCategories.size <= position) return@launch
            if (subCategories.isNotEmpty()) currentSubCategory = subCategories[position]

            fetchProducts()
        }
    }

    /**
     * The sort is checked before the fetch so the request uses the new ordering, and the event
     * reports the newly checked text.
     */
    override fun clickSort(sortId: String) {
        viewModelScope.launch {
            SortOptions.run { sortList.checkSort(sortId) }
            nextPage = null
            fetchProducts()
            sendSortOptionClickEvent(SortOptions.run { sortList.getCheckedText() })
        }
    }

    /**
     * Loads the page stored in nextPage by the previous response; with no stored value it loads
     * page 1 again.
     */
    fun nextPage() {
        viewModelScope.launch {
            fetchProducts()
        }
    }

    /**
     * Goes back to page 1 and reloads banners and products, but not categories.
     */
    override fun refresh() {
        viewModelScope.launch {
            nextPage = 1
            fetchBanners()
            fetchProducts()
        }
    }

    /**
     * Applying a filter reads the keyword and selection count and reloads from page 1. Clearing
     * empties the saved selections and keyword but does not fetch, so the shown products stay
     * until the next fetch.
     */
    override fun setFilter(isClear: Boolean) {
        viewModelScope.launch {
            if (!isClear) {
                searchKeyword = filterUseCase.getFilterQuery()
                _appliedFilterCount.emit(filterUseCase.fetchSelections().size)
                nextPage = 1
                fetchProducts()
            } else {
                filterUseCase.clearSelections()
                searchKeyword = ""
                _appliedFilterCount.emit(0)
            }
        }
    }

    /**
     * Cancels the running request first, so only the most recent call can update productsState and
     * nextPage. A category or subcategory id of -1 is sent as null, so no filter is applied. For
     * example, with nextPage null and a response whose next is 2, page 1 is shown and the
     * following nextPage() call requests page 2.
     */
    override fun fetchProducts() {
        job?.cancel()
        job = (
            viewModelScope.launch {
                val currentPage = nextPage ?: 1
                val category = if (currentCategory.id == -1) null else currentCategory.id
                val subCategory = if (currentSubCategory?.id == -1) null else currentSubCategory?.id

                val orderingOption = SortOptions.run { sortList.getCheckedId() }

                val result = filterUseCase.let {
                    productRepository.getItems(
                        page = currentPage,
                        size = 50,
                        sorting = orderingOption,
                        categoryId = category,
                        subcategoryId = subCategory,
                        sellerId = null,
                        serviceType = ServiceType.Shipment.id,
                        couponId = null,
                        discountGroupId = null,
                        keyword = searchKeyword,
                    )
                }

                // A successful response with no results emits Idle instead of Success, so the
                // screen can treat it as an empty list.
                result.onStart {
                    _productsState.emit(Resource.Loading)
                }.success {
                    nextPage = it.next

                    if (it.results.isNotEmpty()) {
                        _productsState.emit(Resource.Success(it))
                    } else {
                        _productsState.emit(Resource.Idle)
                    }
                }.failure().collect()
            }
        )
    }
}
