/*
 * Holds the state of the partner main page: banners, categories, one page of products, the cart
 * badge count and the applied filter count. Each is exposed as a read-only flow over a private
 * mutable one. initPage resets sorting and loads banners and categories, which sets
 * currentCategory. Category, subcategory, sort and filter changes then reset the page cursor and
 * call fetchProducts, which builds its request from currentCategory, currentSubCategory, the
 * checked sort option and filterQuery. The remaining methods pass user actions to the analytics
 * use case or read and write stored preferences.
 */
package shaker.bar.com.presentation.view.partner

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.promo.Banner
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import category.Category
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.state.Page
import app.data.error.BannerPlacement
import app.api2.BannerApi
import app.api2.CartApi
import app.api2.ItemService
import app.api2.UserApi
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.SortOption
import shaker.bar.com.presentation.support.constant.ServiceType
import app.binding.SortOptions
import analytics3.BannerAdapter as TrackingType
import analytics.FilterUseCase
import analytics.PreferencesManager
import analytics.TrackEventUseCase

@HiltViewModel
class PartnerViewModel @Inject constructor(
    private val cartRepository: CartApi,
    private val productRepository: ItemService,
    private val accountRepository: UserApi,
    private val filterUseCase: FilterUseCase,
    private val bannerRepository: BannerApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    private val mutableBanners: MutableStateFlow<List<Banner>> = MutableStateFlow(listOf())
    val banners = mutableBanners.asStateFlow()

    private val mutableCategoryList: MutableStateFlow<List<Category>> = MutableStateFlow(listOf())
    val categoryListState = mutableCategoryList.asStateFlow()

    /**
     * Assigned from the first loaded category in loadCategories; reading it or currentCategoryId
     * before that throws, because it is lateinit.
     */
    lateinit var currentCategory: Category
    val currentCategoryId get() = currentCategory.id
    var currentSubCategory: Category.SubCategory? = null

    /**
     * Has no replay, so a category emitted while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val mutableCategoryState: MutableSharedFlow<Category> = MutableSharedFlow()
    val categoryState = mutableCategoryState.asSharedFlow()

    /**
     * Starts as Loading. fetchProducts replaces it with Loading, Success holding a single page, or
     * Idle when that page has no results, so pages are never accumulated here.
     */
    private val mutableProductsState: MutableStateFlow<Resource<Page<Item>>> =
        MutableStateFlow(Resource.Loading)
    val productsState = mutableProductsState.asStateFlow()

    private val mutableAppbarExpanded = MutableStateFlow(false)
    val isAppbarExpanded = mutableAppbarExpanded.asStateFlow()

    val sortList: ArrayList<SortOption> = SortOptions.getSortOptions(SortOptions.PageType.Partner)
    /**
     * Page cursor for fetchProducts: null is requested as page 1, and after each successful load
     * it holds the response's next value.
     */
    var nextPage: Int? = null

    private val mutableCartCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val cartCount: StateFlow<Int> = mutableCartCount.asStateFlow()

    private var filterQuery = ""
    /**
     * Starts at -1 before any filter is applied, which keeps it distinct from the 0 emitted after
     * a clear; otherwise it is the number of stored selections.
     */
    private val mutableAppliedFilterCount = MutableStateFlow(-1)
    val appliedFilterCount = mutableAppliedFilterCount.asStateFlow()

    suspend fun isLogin() = accountRepository.isLogIn()

    /**
     * Marker selection, recognised in the stored selections by filterId -1; its optionValue is
     * overwritten with "1" when it is saved.
     */
    private val soldOutFilter: Filter.Selection = Filter.Selection(
        filterId = -1,
        parameterName = "include_sold_out",
        optionName = "품절포함",
        optionValue = "0"
    )

    val currentSortText get() = SortOptions.run { sortList.getCheckedText() }

    private fun loadCategories() {
        viewModelScope.launch {
            // Expects a non-empty list: the first category becomes currentCategory before the list
            // is published.
            productRepository.getCategories(serviceType = ServiceType.Partner.id).success {
                currentCategory = it[0]
                mutableCategoryList.emit(it)
            }.failure().collect()
        }
    }

    fun fetchCartCount() {
        viewModelScope.launch {
            // Without a login the count keeps its last value, which is 0 at start.
            if (!accountRepository.isLogIn()) return@launch
            cartRepository.getCartCount().success {
                mutableCartCount.emit(it.count)
            }.collect()
        }
    }

    private fun trackSortOption(sortOption: String) {
        trackEventUseCase.sortModalOptionClickEvent("파트너 메인 페이지", sortOption)
    }

    fun fetchBanners() {
        viewModelScope.launch {
            bannerRepository.fetchBanners(BannerPlacement.PARTNER.value).success {
                mutableBanners.emit(it)
            }.failure().collect()
        }
    }

    /**
     * Restarts paging from page 1 with the current category, sort and filter, and reloads the
     * banners too.
     */
    fun refresh() {
        viewModelScope.launch {
            nextPage = 1
            fetchBanners()
            fetchProducts()
        }
    }

    /**
     * Loads no products itself, so the first product fetch comes from a category or subcategory
     * selection, a filter, a sort or a refresh.
     */
    fun initPage() {
        viewModelScope.launch {
            SortOptions.run { sortList.reset() }
            nextPage = 1

            fetchBanners()
            loadCategories()
        }
    }

    val currentSubCategoryId: Int
        get() {
            return currentSubCategory?.id ?: -1
        }

    fun fetchProducts() {
        // The previous request's job is cancelled before relaunching, so a slower earlier request
        // stops being collected once a newer one starts.
        job?.cancel()
        job = viewModelScope.launch {
            productRepository.getItems(
                        nextPage ?: 1,
                        50,
                        SortOptions.run { sortList.getCheckedId() },
                        if (currentCategory.id == -1) null else currentCategory.id,
                        if (currentSubCategory?.id == -1) null else currentSubCategory?.id,
                        null,
                        ServiceType.Partner.id,
                        null,
                        null,
                        filterQuery
                    ).onStart {
                        mutableProductsState.emit(Resource.Loading)
                    }
                .success {
                    // If page 2 returns next = 3, the following call requests page 3; if next is
                    // null, the following call requests page 1 again.
                    nextPage = it.next
                    if (it.results.isNotEmpty())
                        mutableProductsState.emit(Resource.Success(it))
                    else
                        mutableProductsState.emit(Resource.Idle)
                }
                .failure().collect()
        }
    }

    /**
     * Continues from the cursor stored by the previous response; calling it before any load
     * fetches page 1.
     */
    fun nextPage() {
        viewModelScope.launch {
            fetchProducts()
        }
    }

    fun setFilter(isClear: Boolean = false) {
        viewModelScope.launch {
            if (isClear.not()) {
                // Both the query and the count are read from the stored selections, so changes
                // made by saveSoldOutFilter only affect products once this runs.
                filterQuery = filterUseCase.getFilterQuery()
                mutableAppliedFilterCount.emit(filterUseCase.fetchSelections().size)
                nextPage = 1
                fetchProducts()
            } else {
                filterUseCase.clearSelections()
                filterQuery = ""
                mutableAppliedFilterCount.emit(0)
                nextPage = 1
                fetchProducts()
            }
        }
    }

    fun clickSort(sortId: String) {
        viewModelScope.launch {
            SortOptions.run { sortList.checkSort(sortId) }
            // null is requested as page 1, the same as the 1 set elsewhere.
            nextPage = null
            fetchProducts()
            // Records the label of the option just checked, because it is read after checkSort.
            trackSortOption(SortOptions.run { sortList.getCheckedText() })
        }
    }

    fun sendPartnerMainViewEvent() {
        trackEventUseCase.partnerMainViewEvent()
    }

    fun sendPartnerMainItemClickEvent(item: Item) {
        trackEventUseCase.partnerMainItemClickEvent(item)
    }

    fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent("파트너 메인 페이지")
    }

    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("파트너 메인 페이지")
    }

    fun sendFilterClickEvent(menuName: String) {
        trackEventUseCase.filterClickEvent("파트너 메인 페이지", menuName)
    }

    fun sendFilterSoldOutClickEvent(isChecked: Boolean, pageType: String) {
        trackEventUseCase.filterSoldOutClickEvent(pageType, isChecked)
    }

    fun selectedCategory(categoryIndex: Int) {
        viewModelScope.launch {
            nextPage = null
            // categoryIndex must be a valid index into the loaded category list.
            currentCategory = mutableCategoryList.value[categoryIndex]
            // When the category has subcategories, no products are fetched here, and
            // currentSubCategory keeps its old value until selectedSubCategory picks one.
            if (currentCategory.subCategories.isEmpty()) {
                currentSubCategory = null
                fetchProducts()
            }
            mutableCategoryState.emit(currentCategory)
        }
    }

    fun selectedSubCategory(subCategoryIndex: Int) {
        viewModelScope.launch {

            nextPage = null

            val subCategories = currentCategory.subCategories
            // An index past the end returns before fetching, which leaves nextPage null and the
            // shown products unchanged.
            if (subCategories.size <= subCategoryIndex) return@launch
            if (subCategories.isNotEmpty())
                currentSubCategory = subCategories[subCategoryIndex]
            fetchProducts()
        }
    }

    fun setIsExpanded(isExpanded: Boolean) {
        // Assigned directly rather than in a coroutine, so non-suspending callers can use it.
        mutableAppbarExpanded.value = isExpanded
    }

    /**
     * position must be a valid index into the current banners list, or this throws; the last
     * argument is true when the banner carries a obleRiaBundle.
     */
    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            TrackingType.BannerType.Partner.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Uses the same position rule and arguments as sendBannerViewEvent but reports a partial view.
     */
    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            TrackingType.BannerType.Partner.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            banners.value[position].id,
            banners.value[position].name,
            TrackingType.BannerType.Partner.type,
            banners.value[position].obleRiaBundle != null
        )
    }

    fun saveSoldOutFilter(currentState: Boolean) {
        viewModelScope.launch {
            // Only the first selection with the marker id is removed. When currentState is false
            // nothing is added back, so the sold-out option disappears from the saved selections.
            val selections = filterUseCase.fetchSelections().toMutableList()
            val filter = selections.firstOrNull { it.filterId == soldOutFilter.filterId }
            if (filter != null) selections.remove(filter)
            if (currentState) {
                soldOutFilter.optionValue = "1"
                selections.add(soldOutFilter)
            }
            filterUseCase.save(selections)
        }
    }

    /**
     * True only when a stored selection with the marker id has optionValue "1"; if there is no
     * such selection, the result is false.
     */
    suspend fun isSelectedSoldOutFilter() =
        filterUseCase.fetchSelections().firstOrNull { it.filterId == soldOutFilter.filterId }
            ?.optionValue == "1"

    fun setShowPickupGuideBottomSheet() {
        viewModelScope.launch {
            dataStoreUseCase.setShowPickupGuideBottomSheet()
        }
    }

    suspend fun isShowPickupGuideBottomSheet(): Boolean {
        // Any nonzero total payment amount hides the guide; otherwise the result is the negation
        // of the stored preference.
        if (accountRepository.getTotalPaymentAmount() != 0) {
            return false
        }
        return !dataStoreUseCase.isShowPickupGuideBottomSheet()
    }
}
