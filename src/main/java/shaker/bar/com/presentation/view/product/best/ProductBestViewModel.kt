/*
 * Keeps the screen state for a ranked product list and loads that list through the injected use
 * cases, exposing results as StateFlows and SharedFlows. Category, subcategory, ordering, filter
 * query and page are held in plain fields that the select, click and filter methods change before
 * calling fetchProducts. fetchProducts reads all of them into one request, and each new request
 * cancels the one still running. The order and category lists must be loaded first: initOrderList
 * fills the sort options, and fetchCategories fills the list that selectedCategory indexes into.
 */
package shaker.bar.com.presentation.view.product.best

import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.util.getFormatThousands
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.CartUseCase
import shaker.bar.com.domain.usecase.CategoryUseCase
import shaker.bar.com.domain.usecase.FilterUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.dialog.SortOption as OrderOption
import category.Category

@HiltViewModel
class ProductBestViewModel @Inject constructor(
    private val categoryUseCase: CategoryUseCase,
    private val cartUseCase: CartUseCase,
    private val productUseCase: ProductUseCase,
    private val accountUseCase: AccountUseCase,
    private val filterUseCase: FilterUseCase
) : BaseViewModel() {

    private val _title = MutableStateFlow("")
    val title = _title.asStateFlow()

    /**
     * Has no replay, so a page emitted while nothing is collecting is lost rather than held for a
     * later collector.
     */
    private val _products = MutableSharedFlow<List<Item>>()
    val productsState = _products.asSharedFlow()

    private val _categories = MutableStateFlow<List<Category>>(listOf())
    val categoriesState = _categories.asStateFlow()

    private val _selectedCategoryEvent = MutableSharedFlow<Category>()
    val selectedCategoryEvent = _selectedCategoryEvent.asSharedFlow()

    private val _selectedSubCategoryEvent = MutableSharedFlow<Int>()
    val selectedSubCategoryEvent = _selectedSubCategoryEvent.asSharedFlow()

    private val _orderName = MutableStateFlow("")
    val orderName = _orderName.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()

    /**
     * Holds the formatted total with its unit suffix; it keeps the initial zero text until the
     * first successful fetch.
     */
    private val _totalCount = MutableStateFlow<String>("0개")
    val totalCount = _totalCount.asStateFlow()

    private val _cartCount = MutableStateFlow(0)
    val cartCount = _cartCount.asStateFlow()

    private var categoryPosition = 0
    private var currentCategory: Category = Category()
    private var subCategory: Category.SubCategory? = null

    val currentCategoryId: Int
        get() = currentCategory.id

    val currentSubCategoryId: Int
        get() = subCategory?.id ?: -1

    /**
     * Stays empty until initOrderList runs; clickOrder only changes options that are in this list.
     */
    val orderItems = ArrayList<OrderOption>()
    private val categoryList = arrayListOf<Category>()
    private var orderId: String = ""

    var categoryIdInCategoryTab: Int = -1
    var subCategoryIdInCategoryTab: Int = -1

    /**
     * Holds the next page number returned by the last response; null falls back to 1, so after the
     * last page the next fetch starts again from the first page.
     */
    var page: Int? = 1

    /**
     * Starts at -1 until setFilter first runs, so "never set" differs from "cleared", which emits
     * 0.
     */
    private val _appliedFilterCount = MutableStateFlow(-1)
    val appliedFilterCount = _appliedFilterCount.asStateFlow()

    var appliedFilterQuery: String = ""

    /**
     * If no option has this id, the name does not change, but the id is still used as the
     * ordering.
     */
    fun clickOrder(id: String) {
        viewModelScope.launch {
            orderItems.forEach {
                if (it.id == id) {
                    it.checked = true
                    _orderName.emit(it.text)
                } else
                    it.checked = false
            }
            orderId = id
            page = 1
            fetchProducts()
        }
    }

    /**
     * When logged out, nothing is fetched and cartCount keeps its previous value.
     */
    fun fetchCartCount() {
        viewModelScope.launch {
            if (!accountUseCase.isLogIn())
                return@launch

            cartUseCase.fetchCartCount().onSuccess {
                _cartCount.emit(it.count)
            }.collect()
        }
    }

    fun fetchCategories() {
        viewModelScope.launch {
            categoryUseCase.fetchCategories(null).onSuccess {
                categoryList.clear()
                categoryList.addAll(it)
                _categories.emit(it)
            }.onFailure().collect()
        }
    }

    fun fetchProducts() {
        // Cancels any request still running so that an older response cannot emit over a newer
        // selection.
        job?.cancel()
        job = viewModelScope.launch {

            // Fields are copied into locals so the request uses the values from launch time. With
            // category id -1 and no subcategory, both ids become null, and the request carries no
            // category limit.
            val p = page ?: 1
            val order = orderId
            val category = if (currentCategory.id == -1) null else currentCategory.id
            val subCategory = if (subCategory?.id == -1) null else subCategory?.id

            productUseCase.fetchItems(
                page = p, 50, ordering = order, categoryId = category, subcategoryId = subCategory,
                filterQuery = appliedFilterQuery
            ).onStart {
                _loading.emit(true)
            }.onSuccess {
                _loading.emit(false)
                _totalCount.emit("${getFormatThousands(it.count)}개")
                _products.emit(it.results)
                // For example, a response with next = 2 makes the following call request page 2.
                page = it.next
            }.onFailure().onCompletion {
                // A cancelled request leaves the loading flag alone, because the request that
                // replaced it has already set the flag to true.
                if (it !is CancellationException) _loading.emit(false)
            }.collect()
        }
    }

    /**
     * Returns 0 both for a match at the first index and for no match, so callers cannot tell the
     * two cases apart.
     */
    fun indexOfCategory(categoryId: Int): Int {
        categoryList.forEachIndexed { index, category ->
            if (category.id == categoryId)
                return index
        }
        return 0
    }

    /**
     * Searches only the current category's subcategories and returns 0 when none match.
     */
    fun indexOfSubCategory(subCategoryId: Int): Int {
        currentCategory.subCategories.forEachIndexed { index, subCategory ->
            if (subCategory.id == subCategoryId)
                return index
        }
        return 0
    }

    fun initData(title: String, categoryId: Int, subCategoryId: Int) {
        viewModelScope.launch {
            categoryIdInCategoryTab = categoryId
            subCategoryIdInCategoryTab = subCategoryId
            _title.emit(title)
        }
    }

    fun initOrderList() {
        viewModelScope.launch {
            orderItems.clear()
            orderId = "-daily_order_count"
            _orderName.emit("일간 판매순")
            orderItems.apply {
                add(OrderOption("-daily_order_count", "일간 판매순", true))
                add(OrderOption("-weekly_order_count", "주간 판매순", false))
                add(OrderOption("-order_count", "누적 판매순", false))
            }
        }
    }

    /**
     * The position must be valid for the list loaded by fetchCategories, or the index lookup
     * throws.
     */
    fun selectedCategory(position: Int) {
        viewModelScope.launch {
            page = 1
            currentCategory = categoryList[position]
            categoryPosition = position

            // A category with subcategories does not fetch here; the fetch waits until
            // selectedSubCategory is called.
            if (currentCategory.subCategories.isEmpty()) {
                subCategory = null
                fetchProducts()
            }

            _selectedCategoryEvent.emit(currentCategory)
        }
    }

    fun selectedSubCategory(position: Int) {
        viewModelScope.launch {
            page = 1

            currentCategory.subCategories.let {
                if (it.isNotEmpty()) {
                    subCategory = it[position]
                    // Emits the parent category's position, not the subcategory position.
                    _selectedSubCategoryEvent.emit(categoryPosition)
                }
            }

            // Runs even when there are no subcategories, in which case the previous subcategory is
            // kept.
            fetchProducts()
        }
    }

    /**
     * With isClear, the query and count are reset but products are not refetched; only the apply
     * path resets paging and fetches.
     */
    fun setFilter(isClear: Boolean = false) {
        viewModelScope.launch {
            if (isClear) {
                filterUseCase.clearSelections()
                appliedFilterQuery = ""
                _appliedFilterCount.emit(0)
            } else {
                val selections = filterUseCase.fetchSelections()
                Log.e("Test", "setFilter: "+selections.size )
                appliedFilterQuery = filterUseCase.getFilterQuery()
                _appliedFilterCount.emit(filterUseCase.fetchSelections().size)
                page = 1
                fetchProducts()
            }
        }
    }

    private val soldOutFilter = Filter.Selection(
        filterId = -1, filterType = "include_sold_out",
        optionDisplayName = "품절포함", optionValue = "0"
    )

    /**
     * Replaces any stored entry with the sold-out filter id; when isSoldOut is false the entry is
     * only removed, so no selection is left for it.
     */
    fun saveSoldOutFilter(isSoldOut: Boolean) {
        viewModelScope.launch {
            val selections = filterUseCase.fetchSelections().toMutableList()
            selections.find { it.filterId == soldOutFilter.filterId }?.let {
                selections.remove(it)
            }
            if (isSoldOut) {
                soldOutFilter.optionValue = "1"
                selections.add(soldOutFilter)
            }
            filterUseCase.save(selections)
        }
    }

    /**
     * Returns false when no entry with the sold-out filter id is stored.
     */
    suspend fun isSelectedSoldOutFilter(): Boolean {
        val selections = filterUseCase.fetchSelections()
        val selected = selections.find { it.filterId == soldOutFilter.filterId } ?: return false
        Log.e("Test", "isSoldOutFilter: $selected", )
        return selected.optionValue == "1"
    }
}
