/*
 * Loads and pages the products a coupon can be applied to. init fetches the coupon, and the coupon
 * fetches its categories only if remainDay is not negative. Category, sub-category, sort and
 * filter changes each reset the paging and call fetchProducts, which reads the shared coupon,
 * category, sort and filter state. Results go out through state flows. Because every product
 * request sends coupon.value.id, fetchCoupon must succeed before products for the right coupon can
 * load.
 */
package shaker.bar.com.presentation.view.coupon.product

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.FilterUseCase
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.CartApi
import app.api2.CouponApi
import app.api2.ItemService
import app.api2.UserApi
import app.binding.SortOptions
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.ui.state.Page
import shaker.bar.com.domain.model.product.Item
import category.Category
import category.Category.SubCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.coupon.Coupon
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.presentation.dialog.SortOption

@HiltViewModel
class CouponAvailableProductListViewModel @Inject constructor(
    private val productRepository: ItemService,
    private val cartRepository: CartApi,
    private val couponRepository: CouponApi,
    private val accountRepository: UserApi,
    private val filterUseCase: FilterUseCase,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {
    /**
     * This is assigned by fetchCategories or selectedCategory. fetchProducts checks isInitialized,
     * so a request made before categories arrive sends no category id.
     */
    lateinit var currentCategory: Category
    var currentSubCategory: SubCategory? = null
    /**
     * The flow starts with a default Coupon(), so any product request made before fetchCoupon
     * succeeds uses that default's id.
     */
    private val mutableCoupon = MutableStateFlow(Coupon())
    val coupon = mutableCoupon.asStateFlow()
    private val mutableCategoryList = MutableStateFlow<List<Category>>(emptyList())
    val categoryListState: StateFlow<List<Category>> = mutableCategoryList.asStateFlow()
    /**
     * There is no replay here. emit on a MutableSharedFlow() with no collector returns at once,
     * and that category is not delivered later.
     */
    private val mutableCategoryState = MutableSharedFlow<Category>()
    val categoryState: SharedFlow<Category> = mutableCategoryState.asSharedFlow()
    private val mutableProductsState = MutableStateFlow<Resource<Page<Item>>>(Resource.Loading)
    val productsState = mutableProductsState.asStateFlow()
    private val mutableIsAppbarExpanded = MutableStateFlow(false)
    val isAppbarExpanded = mutableIsAppbarExpanded.asStateFlow()
    private val mutableCartCount = MutableStateFlow(0)
    val cartCount = mutableCartCount.asStateFlow()
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading = mutableIsLoading.asStateFlow()
    val sortList: ArrayList<SortOption> = SortOptions.getSortOptions(SortOptions.PageType.CouponAvailableProductList)
    /**
     * Both null and FIRST_PAGE load page 1. After each successful response this holds that
     * response's next value.
     */
    var nextPage: Int? = null
    private var filterQuery: String = ""
    /**
     * The count starts at -1, a value setFilter never emits, since it emits only 0 or the size of
     * the selections.
     */
    private val mutableAppliedFilterCount = MutableStateFlow(-1)
    val appliedFilterCount = mutableAppliedFilterCount.asStateFlow()

    // Selection that makes the product list include sold-out items
    private val soldOutSelection = Filter.Selection(
        filterId = -1,
        parameterName = "include_sold_out",
        filterName = "품절포함",
        optionValue = "0"
    )

    private fun fetchCategories() {
        viewModelScope.launch {
            productRepository.getCategories(couponId = coupon.value.id)
                .success {
                    // An empty response falls back to a default Category(), so currentCategory is
                    // always initialized after a success.
                    currentCategory = it.firstOrNull() ?: Category()

                    // With no categories nothing calls fetchProducts, so the product state is
                    // moved off its initial Loading to Idle here.
                    if (it.isEmpty()) {
                        mutableProductsState.emit(Resource.Idle)
                    }

                    mutableCategoryList.emit(it)
                }
                .failure()
                .collect()
        }
    }

    private fun fetchCoupon(couponId: Int) {
        viewModelScope.launch {
            couponRepository.getCoupon(couponId)
                .success {
                    mutableCoupon.emit(it)
                    // For a coupon with a negative remainDay, categories are not fetched and the
                    // product state stays Loading.
                    if (it.remainDay >= 0) {
                        fetchCategories()
                    }
                }
                .failure()
                .collect()
        }
    }

    /**
     * Clearing resets the stored selections, the query and the count, but does not refetch.
     * Applying reads the query, restarts at page 1 and reloads.
     */
    fun setFilter(isClear: Boolean = false) {
        viewModelScope.launch {
            if (isClear) {
                filterUseCase.clearSelections()
                filterQuery = ""
                mutableAppliedFilterCount.emit(0)
            } else {
                filterQuery = filterUseCase.getFilterQuery()
                mutableAppliedFilterCount.emit(filterUseCase.fetchSelections().size)
                nextPage = FIRST_PAGE
                fetchProducts()
            }
        }
    }

    fun clickSort(sortId: String) {
        viewModelScope.launch {
            // checkSort marks the chosen option as checked, and fetchProducts later reads it back
            // through getCheckedId. Setting nextPage to null restarts the list from page 1.
            SortOptions.run { sortList.checkSort(sortId) }
            nextPage = null
            fetchProducts()
        }
    }

    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("쿠폰 적용 상품 페이지")
    }

    fun clickToolbarSearchButton() {
        trackEventUseCase.searchButtonClickEvent("쿠폰 적용 상품 페이지")
    }

    fun fetchCartCount() {
        viewModelScope.launch {
            // When logged out, the count keeps its last value, which is 0 if it was never fetched.
            if (!accountRepository.isLogIn()) return@launch

            cartRepository.getCartCount()
                .success {
                    mutableCartCount.emit(it.count)
                }
                .collect()
        }
    }

    fun fetchProducts() {
        viewModelScope.launch {
            val sort = SortOptions.run { sortList.getCheckedId() }
            // ALL_CATEGORY (-1) is sent as null. For example, a sub-category with id -1 gives
            // null, and a null sub-category also gives null, because null?.id is null.
            val category = if (::currentCategory.isInitialized && currentCategory.id != ALL_CATEGORY) currentCategory.id else null
            val subCategory = if (currentSubCategory?.id != ALL_CATEGORY) currentSubCategory?.id else null
            val couponId = coupon.value.id

            productRepository.getItems(
                nextPage ?: FIRST_PAGE,
                PAGE_SIZE,
                sort,
                category,
                subCategory,
                null,
                null,
                couponId,
                null,
                filterQuery
            )
                .onStart {
                    mutableProductsState.emit(Resource.Loading)
                    mutableIsLoading.emit(true)
                }
                .success {
                    // A null next means the following fetchProducts call, including one made
                    // through nextPage(), loads FIRST_PAGE again.
                    nextPage = it.next

                    // An empty page emits Idle whether it is the first page or a later one.
                    if (it.results.isNotEmpty()) {
                        mutableProductsState.emit(Resource.Success(it))
                    } else {
                        mutableProductsState.emit(Resource.Idle)
                    }

                    mutableIsLoading.emit(false)
                }
                .failure()
                .onCompletion {
                    // Error, not Idle: Idle would clear the loaded pages and show the empty view.
                    if (mutableProductsState.value is Resource.Loading) {
                        // If the state is still Loading at completion, the success block never
                        // ran, so the request failed or emitted no value.
                        mutableProductsState.emit(Resource.Error(Throwable()))
                    }
                    mutableIsLoading.emit(false)
                }
                .collect()
        }
    }

    fun getCurrentSortText(): String = SortOptions.run { sortList.getCheckedText() }

    /**
     * This returns true only when a stored selection with the sold-out filterId has optionValue
     * "1". A missing selection counts as false.
     */
    suspend fun isSelectedSoldOutFilter(): Boolean {
        val selection = filterUseCase.fetchSelections()
            .find { it.filterId == soldOutSelection.filterId }

        return if (selection == null) {
            false
        } else {
            selection.optionValue == "1"
        }
    }

    fun nextPage() {
        viewModelScope.launch {
            fetchProducts()
        }
    }

    /**
     * Any existing sold-out selection is removed first, so the list keeps at most one. Unchecking
     * only removes it. Nothing is refetched here; the saved selections take effect the next time
     * setFilter reads the query.
     */
    fun saveSoldOutFilter(isChecked: Boolean) {
        viewModelScope.launch {
            val selections = filterUseCase.fetchSelections().toMutableList()

            val oldSelection = selections.find { it.filterId == soldOutSelection.filterId }

            if (oldSelection != null) {
                selections.remove(oldSelection)
            }

            if (isChecked) {
                // The shared soldOutSelection object is changed in place, so its optionValue stays
                // "1" from then on.
                soldOutSelection.optionValue = "1"
                selections.add(soldOutSelection)
            }

            filterUseCase.save(selections)
        }
    }

    /**
     * The index must be within categoryListState, or the list lookup throws. A category that has
     * sub-categories does not load products here; that waits for selectedSubCategory.
     * categoryState is emitted in both cases.
     */
    fun selectedCategory(index: Int) {
        viewModelScope.launch {
            nextPage = null
            currentCategory = mutableCategoryList.value[index]

            if (currentCategory.subCategories.isEmpty()) {
                currentSubCategory = null
                fetchProducts()
            }

            mutableCategoryState.emit(currentCategory)
        }
    }

    /**
     * If the current category has no sub-categories, currentSubCategory keeps its previous value,
     * and products are fetched anyway.
     */
    fun selectedSubCategory(index: Int) {
        viewModelScope.launch {
            nextPage = null
            val subCategories = currentCategory.subCategories

            if (subCategories.isNotEmpty()) {
                currentSubCategory = subCategories[index]
            }

            fetchProducts()
        }
    }

    fun sendFilterSoldOutClickEvent(isChecked: Boolean, pageType: String) {
        trackEventUseCase.filterSoldOutClickEvent(pageType, isChecked)
    }

    /**
     * The value is set directly instead of through emit, so no coroutine is needed.
     */
    fun setIsExpanded(isExpanded: Boolean) {
        mutableIsAppbarExpanded.value = isExpanded
    }

    /**
     * This is the entry point for a screen. The coupon, categories and the first product load all
     * follow from this call.
     */
    fun init(couponId: Int) {
        fetchCoupon(couponId)
    }

    companion object {
        /**
         * The first page is 1 and each request asks for 50 items. An id of -1 means "all" and is
         * never sent as a filter.
         */
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 50
        private const val ALL_CATEGORY = -1
    }
}
