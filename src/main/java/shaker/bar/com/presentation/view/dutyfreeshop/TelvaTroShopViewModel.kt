/*
 * Drives a shop main screen: it loads banners, categories and paged product lists through injected
 * repositories, exposes them as flows for the UI to collect, and forwards user actions to the
 * event tracker. initPage must run first, because loadCategories sets currentCategory, a lateinit
 * that fetchProducts and the selection methods read. Category, subcategory, sort and filter
 * changes each reset nextPage and call fetchProducts. fetchProducts cancels any request still
 * running, so a newer query replaces an older one. Filter selections live in FilterUseCase; this
 * class keeps only the derived query string and selection count.
 */
package shaker.bar.com.presentation.view.dutyfreeshop

import analytics.FilterUseCase
import analytics.PreferencesManager
import analytics.TrackEventUseCase
import analytics3.BannerAdapter
import androidx.lifecycle.viewModelScope
import app.api2.BannerApi
import app.api2.CartApi
import app.api2.DepartureScheduleApi
import app.api2.ItemService
import app.api2.UserApi
import app.binding.SortOptions
import category.Category
import app.data.error.BannerPlacement
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.promo.Banner
import app.travel.model.ExchangeRateToday
import app.ui.state.Page
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.SortOption
import shaker.bar.com.presentation.support.constant.ServiceType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TelvaTroShopViewModel @Inject constructor(
    private val cartRepository: CartApi,
    private val productRepository: ItemService,
    private val accountRepository: UserApi,
    private val filterUseCase: FilterUseCase,
    private val bannerRepository: BannerApi,
    private val telvaTroShopRepository: DepartureScheduleApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {
    /**
     * Holds banners despite its name; fetchBanners fills it and the banner event methods index
     * into its current value.
     */
    private val categoriesState = MutableStateFlow(listOf<Banner>())
    val banners: StateFlow<List<Banner>> = categoriesState.asStateFlow()
    private val categoryListFlow = MutableStateFlow(listOf<Category>())
    val categoryListState: StateFlow<List<Category>> = categoryListFlow.asStateFlow()
    /**
     * Has no replay, so a collector sees only categories chosen after it subscribes.
     */
    private val categoryFlow = MutableSharedFlow<Category>()
    val categoryState: SharedFlow<Category> = categoryFlow.asSharedFlow()

    /**
     * fetchProducts sets Loading before each request, then Success for a page with results or Idle
     * for an empty page.
     */
    private val productsFlow: MutableStateFlow<Resource<Page<Item>>> =
        MutableStateFlow(Resource.Loading)
    val productsState = productsFlow.asStateFlow()

    private val appbarExpandedFlow = MutableStateFlow(false)
    val isAppbarExpanded = appbarExpandedFlow.asStateFlow()

    /**
     * SortOptions extensions keep this list's checked state: initPage resets it, clickSort checks
     * one entry, and fetchProducts reads the checked id.
     */
    val sortList: ArrayList<SortOption> = SortOptions.getSortOptions(SortOptions.PageType.TelvaTroShop)

    /**
     * null and 1 both make fetchProducts request page 1; after each success it takes the
     * response's next value.
     */
    var nextPage: Int? = null

    private val cartCountFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val cartCount = cartCountFlow.asStateFlow()

    private val exchangeRateFlow = MutableSharedFlow<ExchangeRateToday>()
    val exchangeRate = exchangeRateFlow.asSharedFlow()

    lateinit var currentCategory: Category
    /**
     * Throws if read before loadCategories succeeds or selectedCategory runs, since
     * currentCategory is lateinit.
     */
    val currentCategoryId get() = currentCategory.id

    var currentSubCategory: Category.SubCategory? = null
    /**
     * -1 is the same "none" value that fetchProducts drops before calling getItems.
     */
    val currentSubCategoryId get() = currentSubCategory?.id ?: -1
    val currentSortText get() = SortOptions.run { sortList.getCheckedText() }

    private var searchQuery: String = ""
    /**
     * Starts at -1, a value setFilter never emits, since it emits only 0 or a selection count.
     */
    private val appliedFilterCountFlow: MutableStateFlow<Int> = MutableStateFlow(-1)
    val appliedFilterCount = appliedFilterCountFlow.asStateFlow()
    /**
     * One mutable instance: saveSoldOutFilter sets its optionValue to "1" and adds this same
     * object to the saved list, and isSelectedSoldOutFilter finds entries by its filterId of -1.
     */
    private val soldOutSelection =
        Filter.Selection(
            filterId = -1,
            filterName = "include_sold_out",
            optionName = "품절포함",
            optionValue = "0"
        )

    /**
     * Resets sort and paging, then starts banner and category loads; no product request is made
     * here.
     */
    fun initPage() {
        viewModelScope.launch {
            SortOptions.run { sortList.reset() }
            nextPage = 1
            fetchBanners()
            loadCategories()
        }
    }

    /**
     * Loads the page in nextPage; the result replaces productsState's value.
     */
    fun nextPage() {
        viewModelScope.launch {
            fetchProducts()
        }
    }

    /**
     * Keeps category, sort and filter and restarts at page 1; categories are not reloaded.
     */
    fun refresh() {
        viewModelScope.launch {
            nextPage = 1
            fetchBanners()
            fetchProducts()
        }
    }

    suspend fun isLogin() = accountRepository.isLogIn()

    fun sendFilterClickEvent(menuName: String) {
        trackEventUseCase.filterClickEvent(
            pageType = "면세점 메인 페이지",
            menuName = menuName
        )
    }

    fun sendFilterSoldOutClickEvent(isChecked: Boolean, pageType: String) {
        trackEventUseCase.filterSoldOutClickEvent(
            pageType = pageType,
            isClick = isChecked
        )
    }

    /**
     * index must be within categoryListState's list. For a category with subcategories nothing is
     * fetched and the previous subcategory stays set, so products load only through
     * selectedSubCategory.
     */
    fun selectedCategory(index: Int) {
        viewModelScope.launch {
            nextPage = null
            currentCategory = categoryListFlow.value[index]
            if (currentCategory.subCategories.isEmpty()) {
                currentSubCategory = null
                fetchProducts()
            }
            categoryFlow.emit(currentCategory)
        }
    }

    fun selectedSubCategory(index: Int) {
        viewModelScope.launch {
            nextPage = null
            // An index past the end returns without fetching, although nextPage has already been
            // reset to null.
            if (currentCategory.subCategories.size <= index) return@launch
            if (currentCategory.subCategories.isNotEmpty()) {
                currentSubCategory = currentCategory.subCategories[index]
            }
            fetchProducts()
        }
    }

    /**
     * The response must hold at least one category, because the first becomes currentCategory
     * before the list is published.
     */
    private fun loadCategories() {
        viewModelScope.launch {
            val response = productRepository.getCategories(
                serviceType = ServiceType.TelvaTroShop.id
            )

            response.success {
                currentCategory = it[0]
                categoryListFlow.emit(it)
            }.failure().collect()
        }
    }

    /**
     * exchangeRate has no replay, so only collectors already subscribed receive the rate.
     */
    fun fetchExchangeRate() {
        viewModelScope.launch {
            telvaTroShopRepository.getTelvaTroShopExchangeRateToday().apply {
                success {
                    exchangeRateFlow.emit(it)
                }.failure().collect()
            }
        }
    }

    fun fetchBanners() {
        viewModelScope.launch {
            bannerRepository.fetchBanners(BannerPlacement.TELVATRO.value)
                .success { banners ->
                    categoriesState.emit(banners)
                }.failure().collect()
        }
    }

    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("예시상점 메인 페이지")
    }

    fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent("예시상점 메인 페이지")
    }

    /**
     * Does nothing for logged-out users, leaving cartCount at its last value, which starts at 0.
     */
    fun fetchCartCount() {
        viewModelScope.launch {
            if (!accountRepository.isLogIn()) return@launch
            cartRepository.getCartCount().apply {
                success {
                    cartCountFlow.emit(it.count)
                }.collect()
            }
        }
    }

    /**
     * Example: category id 5, no subcategory and nextPage null give getItems(1, 50, checked sort
     * id, 5, null, null, the TelvaTroShop id, null, null, searchQuery). A category id of -1 is
     * sent as null.
     */
    fun fetchProducts() {
        job?.cancel()
        job = viewModelScope.launch {
            val categoryId = currentCategory.id.takeIf { it != -1 }
            val subCategoryId = currentSubCategory?.takeIf { it.id != -1 }?.id
            productRepository.getItems(
                nextPage ?: 1,
                50,
                SortOptions.run { sortList.getCheckedId() },
                categoryId,
                subCategoryId,
                null,
                ServiceType.TelvaTroShop.id,
                null,
                null,
                searchQuery
            ).onStart {
                productsFlow.emit(Resource.Loading)
            }.success {
                // Stored before emitting, so a later nextPage() call asks for the page this
                // response reported.
                nextPage = it.next
                if (it.results.isNotEmpty()) {
                    productsFlow.emit(Resource.Success(it))
                } else {
                    productsFlow.emit(Resource.Idle)
                }
            }.failure().collect()
        }
    }

    /**
     * nextPage becomes null, so the fetch starts at page 1; the tracked text is that of the newly
     * checked option.
     */
    fun clickSort(sortId: String) {
        viewModelScope.launch {
            SortOptions.run { sortList.checkSort(sortId) }
            nextPage = null
            fetchProducts()
            trackSortEvent(SortOptions.run { sortList.getCheckedText() })
        }
    }

    /**
     * Clearing resets the query and count but does not refetch products. Otherwise it reads both
     * from FilterUseCase and reloads from page 1.
     */
    fun setFilter(isClear: Boolean = false) {
        viewModelScope.launch {
            if (isClear) {
                filterUseCase.clearSelections()
                searchQuery = ""
                appliedFilterCountFlow.emit(0)
                return@launch
            }
            searchQuery = filterUseCase.getFilterQuery()
            appliedFilterCountFlow.emit(filterUseCase.fetchSelections().size)

            nextPage = 1
            fetchProducts()
        }
    }

    /**
     * True only when a selection with filterId -1 has optionValue "1".
     */
    suspend fun isSelectedSoldOutFilter(): Boolean {
        return filterUseCase.fetchSelections()
            .find { it.filterId == soldOutSelection.filterId }
            ?.optionValue == "1"
    }

    /**
     * Removes the first existing sold-out entry, so checking again does not add a duplicate, and
     * unchecking just drops it. Saving does not touch searchQuery or products until setFilter
     * runs.
     */
    fun saveSoldOutFilter(isChecked: Boolean) {
        viewModelScope.launch {
            val selections = filterUseCase.fetchSelections().toMutableList()
            selections.find { it.filterId == soldOutSelection.filterId }
                ?.let { item ->
                    selections.remove(item)
                }

            if (isChecked) {
                soldOutSelection.optionValue = "1"
                selections.add(soldOutSelection)
            }

            filterUseCase.save(selections)
        }
    }

    fun setIsExpanded(isExpanded: Boolean) {
        appbarExpandedFlow.value = isExpanded
    }

    /**
     * True only when the account's total payment amount is 0 and the stored flag is not yet set.
     * setShowPickupGuideBottomSheet sets that flag.
     */
    suspend fun isShowPickupGuideBottomSheet(): Boolean {
        if (accountRepository.getTotalPaymentAmount() != 0) return false
        return !dataStoreUseCase.isShowPickupGuideBottomSheet()
    }

    fun setShowPickupGuideBottomSheet() {
        viewModelScope.launch {
            dataStoreUseCase.setShowPickupGuideBottomSheet()
        }
    }

    private fun trackSortEvent(sortOption: String) {
        trackEventUseCase.sortModalOptionClickEvent(
            pageType = "면세점 메인 페이지",
            option = sortOption
        )
    }

    /**
     * position must be a valid index into banners. A non-null obleRiaBundle is reported as
     * isNoneBrandShaker.
     */
    fun sendBannerClickEvent(position: Int) {
        // Reads banners.value once per argument, so the list must not change between those reads
        // for the four fields to describe the same banner.
        trackEventUseCase.bannerClickEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.TelvaTroShop.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Uses the same position rule and banner fields as sendBannerClickEvent.
     */
    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.TelvaTroShop.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Uses the same position rule and banner fields as sendBannerClickEvent.
     */
    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.TelvaTroShop.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendTelvaTroShopMainItemClickEvent(item: Item) {
        trackEventUseCase.telvaTroShopMainItemClickEvent(item)
    }

    fun sendTelvaTroShopMainViewEvent() {
        trackEventUseCase.telvaTroShopMainViewEvent()
    }
}
