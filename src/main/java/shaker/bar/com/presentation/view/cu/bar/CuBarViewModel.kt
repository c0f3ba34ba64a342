/*
 * Runs a product list screen for one service type. It loads banners and categories, then fetches
 * pages of items for the current category, subcategory, sort option and saved filter query, and
 * publishes each result through read-only state flows. initPage must run first, because
 * loadCategories sets the lateinit currentCategory, which fetchProducts and selectedSubCategory
 * read. Paging lives in nextPage: category, subcategory and sort changes null it so the next fetch
 * starts at page 1, and each successful fetch stores the next page it gets back. Filter selections
 * are stored through the filter use case, and the remaining methods pass analytics events on.
 */
package shaker.bar.com.presentation.view.cu.bar

import analytics.FilterUseCase
import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.api2.BannerApi
import app.api2.ItemService
import app.api2.UserApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import category.Category
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.state.Page
import app.data.error.BannerPlacement
import app.promo.Banner
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.SortOption
import shaker.bar.com.presentation.support.constant.ServiceType
import app.binding.SortOptions
import analytics3.BannerAdapter

@HiltViewModel
class CuBarViewModel @Inject constructor(
    private val productRepository: ItemService,
    private val accountRepository: UserApi,
    private val filterUseCase: FilterUseCase,
    private val bannerRepository: BannerApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {
    /**
     * Holds the banner list set by fetchBanners. The banner tracking methods index into its
     * current value.
     */
    private val categoriesFlow = MutableStateFlow<List<Banner>>(emptyList())
    val banners = categoriesFlow.asStateFlow()

    private val mutableCategoryList = MutableStateFlow<List<Category>>(emptyList())
    val categoryListState = mutableCategoryList.asStateFlow()

    /**
     * A shared flow with no replay, so a category emitted while nothing collects is dropped rather
     * than kept for a later collector.
     */
    private val categoryEvents = MutableSharedFlow<Category>()
    val categoryState: SharedFlow<Category> = categoryEvents.asSharedFlow()

    /**
     * Starts as Loading and also returns to Loading whenever a fetch starts. Idle marks a page
     * that came back with no results.
     */
    private val mutableProducts = MutableStateFlow<Resource<Page<Item>>>(Resource.Loading)
    val productsState = mutableProducts.asStateFlow()
    private val mutableAppbarExpanded = MutableStateFlow(false)
    val isAppbarExpanded = mutableAppbarExpanded.asStateFlow()
    val sortList: ArrayList<SortOption> = SortOptions.getSortOptions(SortOptions.PageType.CuBar)
    private var searchKeyword = ""
    /**
     * Stays -1 until setFilter first runs, which sets it to 0 on clear or to the number of saved
     * selections otherwise.
     */
    private val mutableAppliedFilterCount = MutableStateFlow(-1)
    val appliedFilterCount = mutableAppliedFilterCount.asStateFlow()

    // Selection stored for the "include sold out" filter toggle
    private val soldOutSelection =
        Filter.Selection(
            -1,
            "",
            "",
            "include_sold_out",
            0f,
            0f,
            0f,
            0f,
            0f,
            false,
            "품절포함",
            "0",
        )

    /**
     * Reading this before loadCategories or selectedCategory assigns it throws, because it is
     * lateinit.
     */
    lateinit var currentCategory: Category
    var currentSubCategory: Category.SubCategory? = null
    var nextPage: Int? = null
    val currentCategoryId get() = currentCategory.id
    /**
     * Returns -1 when no subcategory is chosen. This matches the -1 that fetchProducts treats as
     * "no filter".
     */
    val currentSubCategoryId get() = currentSubCategory?.id ?: -1
    val currentSortText: String
        get() = SortOptions.run { sortList.getCheckedText() }

    /**
     * The first category returned becomes current, so an empty result would make it[0] throw
     * before the list is emitted.
     */
    private fun loadCategories() {
        viewModelScope.launch {
            productRepository.getCategories(null, ServiceType.CuBar.id, null).success {
                currentCategory = it[0]
                mutableCategoryList.emit(it)
            }.failure().collect()
        }
    }

    private fun trackSortOption(sortOption: String) {
        trackEventUseCase.sortModalOptionClickEvent("CU 예약 메인 페이지", sortOption)
    }

    fun clickSort(sortId: String) {
        viewModelScope.launch {
            // Marks the chosen sort as checked. Clearing nextPage makes the refetch start from
            // page 1.
            SortOptions.run { sortList.checkSort(sortId) }
            nextPage = null
            fetchProducts()
            // fetchProducts only launches its own coroutine, so the sort event is tracked without
            // waiting for the new results.
            trackSortOption(currentSortText)
        }
    }

    fun fetchBanners() {
        viewModelScope.launch {
            bannerRepository.fetchBanners(BannerPlacement.CU_BAR.value)
                .success {
                    categoriesFlow.emit(it)
                }.failure().collect()
        }
    }

    fun fetchProducts() {
        // Cancels any fetch still running, so a slow older request cannot overwrite the state with
        // stale results.
        job?.cancel()
        job = viewModelScope.launch {
            // A null nextPage (after a sort or category change) means page 1. Each request asks
            // for 50 items.
            val page = nextPage ?: 1
            val checkedId = SortOptions.run { sortList.getCheckedId() }
            // An id of -1 is sent as null, so the request is not narrowed by that category level.
            val categoryId = currentCategory.id.takeIf { it != -1 }
            val subCategoryId = currentSubCategory?.id?.takeIf { it != -1 }
            productRepository.getItems(
                page,
                50,
                checkedId,
                categoryId,
                subCategoryId,
                null,
                ServiceType.CuBar.id,
                null,
                null,
                searchKeyword,
            ).onStart { mutableProducts.emit(Resource.Loading) }.success {
                // Stores the next page from the response, which the next call to nextPage() will
                // request.
                nextPage = it.next
                // An empty page emits Idle instead of Success, so collectors can tell "no items"
                // apart from a loaded list.
                if (it.results.isNotEmpty()) {
                    mutableProducts.emit(Resource.Success(it))
                } else {
                    mutableProducts.emit(Resource.Idle)
                }
            }.failure().collect()
        }
    }

    fun initPage() {
        viewModelScope.launch {
            // Resets sorting and paging and loads banners and categories. Products are not fetched
            // here.
            SortOptions.run { sortList.reset() }
            nextPage = 1
            fetchBanners()
            loadCategories()
        }
    }

    suspend fun isSelectedSoldOutFilter(): Boolean {
        // Counts as selected only if a saved selection with the sold-out filterId has optionValue
        // "1". If there is no such selection the result is false.
        return filterUseCase.fetchSelections().find { it.filterId == soldOutSelection.filterId }?.let { it.optionValue == "1" } ?: false
    }

    suspend fun isShowPickupGuideBottomSheet(): Boolean {
        // The amount is converted to Int. Only a total of exactly 0 can show the guide, and then
        // only when the stored flag says it has not been shown.
        val amount = accountRepository.getTotalPaymentAmount().toInt()
        return if (amount == 0) {
            !dataStoreUseCase.isShowPickupGuideBottomSheet()
        } else {
            false
        }
    }

    /**
     * Unlike refresh or a sort change, this leaves nextPage as the last response set it, so the
     * following page is requested.
     */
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
     * Any existing sold-out entry is removed first, so the saved list never holds it twice.
     * Deselecting saves the list without it.
     */
    fun saveSoldOutFilter(isSelected: Boolean) {
        viewModelScope.launch {
            val list = filterUseCase.fetchSelections().toMutableList()
            val filter = list.find { it.filterId == soldOutSelection.filterId }
            filter?.let {
                list.remove(it)
            }
            if (isSelected) {
                // This mutates the shared soldOutSelection instance before it is added.
                soldOutSelection.optionValue = "1"
                list.add(soldOutSelection)
            }
            filterUseCase.save(list)
        }
    }

    fun selectedCategory(position: Int) {
        viewModelScope.launch {
            nextPage = null
            // The position must be inside the current category list, or this throws.
            currentCategory = mutableCategoryList.value[position]
            // Products are fetched right away only for a category without subcategories. Otherwise
            // currentSubCategory keeps its old value until selectedSubCategory runs.
            if (currentCategory.subCategories.isEmpty()) {
                currentSubCategory = null
                fetchProducts()
            }
            categoryEvents.emit(currentCategory)
        }
    }

    fun selectedSubCategory(position: Int) {
        viewModelScope.launch {
            nextPage = null
            // Ignores a position past the end of the subcategory list, leaving the old subcategory
            // and the products unchanged.
            if (currentCategory.subCategories.size <= position) return@launch
            if (currentCategory.subCategories.isNotEmpty()) {
                currentSubCategory = currentCategory.subCategories[position]
            }
            fetchProducts()
        }
    }

    /**
     * Banner data is read by position from the current banner list, so the position has to match
     * what the adapter shows.
     */
    fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.CuBar.type,
            banners.value[position].obleRiaBundle != null,
        )
    }

    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.CuBar.type,
            banners.value[position].obleRiaBundle != null,
        )
    }

    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            banners.value[position].id,
            banners.value[position].name,
            BannerAdapter.BannerType.CuBar.type,
            banners.value[position].obleRiaBundle != null,
        )
    }

    fun sendCubarMainItemClickEvent(item: Item) {
        trackEventUseCase.cubarMainItemClickEvent(item)
    }

    fun sendCubarMainViewEvent() {
        trackEventUseCase.cubarMainViewEvent()
    }

    fun sendFilterClickEvent(
        menuName: String,
        pageType: String,
    ) {
        trackEventUseCase.filterClickEvent(pageType, menuName)
    }

    fun sendFilterSoldOutClickEvent(
        isChecked: Boolean,
        pageType: String,
    ) {
        trackEventUseCase.filterSoldOutClickEvent(pageType, isChecked)
    }

    fun setFilter(isClear: Boolean = false) {
        viewModelScope.launch {
            // Clearing resets the keyword and the count but does not refetch products.
            if (isClear) {
                filterUseCase.clearSelections()
                searchKeyword = ""
                mutableAppliedFilterCount.emit(0)
            } else {
                searchKeyword = filterUseCase.getFilterQuery()
                // The count is the number of saved selections, including the sold-out toggle when
                // it is saved.
                mutableAppliedFilterCount.emit(filterUseCase.fetchSelections().size)
                nextPage = 1
                fetchProducts()
            }
        }
    }

    fun setIsExpanded(isExpanded: Boolean) {
        // Set directly rather than emitted, so no coroutine is needed.
        mutableAppbarExpanded.value = isExpanded
    }

    fun setShowPickupGuideBottomSheet() {
        viewModelScope.launch {
            dataStoreUseCase.setShowPickupGuideBottomSheet()
        }
    }
}
