/*
 * Loads a paged, sorted and filtered product list for one tag or category section and exposes it
 * to the UI as flows. The sort options are chosen from categoryType at construction, reset in
 * init, and changed by clickOrder, which goes back to page 1 and refetches. fetchProducts reads
 * the current page, the checked sort id and the filter map merged with tagId. It then pushes the
 * loading state, total count and results into the flows and stores the next page for the following
 * call. Filters set through setFilterQueryMap are used only from the next fetch on.
 */
package product.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ItemService
import app.binding.SortOptions
import app.data.error.HomeSection
import app.domain.model.BaseViewModel
import app.util.TextUtils2
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.presentation.dialog.SortOption

class ProductCategoryFragmentViewModel @AssistedInject constructor(
    private val productRepository: ItemService,
    @Assisted private val tagId: String,
    @Assisted private val categoryIndex: Int,
    @Assisted private val categoryType: HomeSection
) : BaseViewModel() {

    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()

    /**
     * No replay is configured, so a result emitted while nothing collects is not kept for later
     * collectors.
     */
    private val _products = MutableSharedFlow<List<Any>>()
    val productsState = _products.asSharedFlow()

    private val _orderName = MutableStateFlow("")
    val orderName = _orderName.asStateFlow()

    private val _totalCount = MutableStateFlow("0개")
    val totalCount = _totalCount.asStateFlow()

    /**
     * Page for the next fetch; it is replaced by the response's next value, and null is read as
     * page 1.
     */
    var page: Int? = 1

    private val _filterQueryMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Sections other than CategorySection and BestSection, TodayPopularProductsSection included,
     * use the ItemTag options.
     */
    val orderItems: ArrayList<SortOption> =
        when(categoryType){
            HomeSection.CategorySection -> SortOptions.getSortOptions(SortOptions.PageType.ItemCategory)
            HomeSection.BestSection -> SortOptions.getSortOptions(SortOptions.PageType.ItemBest)
            else -> SortOptions.getSortOptions(SortOptions.PageType.ItemTag)
        }

    // Appends fixTagId to any existing "fix_tag_id" entry, separated by a comma
    private fun withFixTagId(
        map: Map<String, String>,
        fixTagId: String
    ): Map<String, String> {
        // Works on a copy, so _filterQueryMap is never changed; for example, an existing "3" plus
        // tagId "7" gives "3,7".
        if (fixTagId.isEmpty()) return map
        val bmap = map.toMutableMap()
        var fix_tag_id = bmap.get("fix_tag_id") ?: ""
        if (fix_tag_id.isNotEmpty()) fix_tag_id += ","
        fix_tag_id += fixTagId
        bmap.put("fix_tag_id", fix_tag_id)
        return bmap.toMap()
    }

    init {
        resetSort()
    }

    private fun resetSort() {
        viewModelScope.launch {
            with(SortOptions) { orderItems.reset() }
            // For this section orderName is left at its empty initial value.
            if (categoryType != HomeSection.TodayPopularProductsSection)
                _orderName.emit(with(SortOptions) { orderItems.getCheckedText() })
        }
    }

    fun clickOrder(id: String) {
        viewModelScope.launch {
            with(SortOptions) { orderItems.checkSort(id) }
            // A new sort order starts from the first page again.
            page = 1
            _orderName.emit(with(SortOptions) { orderItems.getCheckedText() })

            fetchProducts()
        }
    }


    fun fetchProducts() {
        // Cancels any fetch still running so an older response cannot overwrite newer results or
        // page.
        job?.cancel()

        job = viewModelScope.launch {
            val pageNum = page ?: 1
            val where = with(SortOptions) { orderItems.getCheckedId() }

            // Asks for 50 items per page.
            productRepository.getItemsWithFilter(
                pageNum,
                50,
                where,
                payload = withFixTagId(_filterQueryMap, tagId)
            )
                .onStart { _loading.emit(true) }
                .onCompletion { cause -> if (cause !is CancellationException) _loading.emit(false) }
                .success {
                    _loading.emit(false)

                    // The count is passed through TextUtils2.getFormatThousands and given the "개"
                    // suffix.
                    _totalCount.emit(TextUtils2.getFormatThousands(it.count) + "개")

                    _products.emit(it.results)
                    page = it.next
                }
                .failure()
                .collect()
        }
    }

    /**
     * Does not reset page or refetch, so the caller must do both for the new filters to show from
     * the start.
     */
    fun setFilterQueryMap(queryMap: Map<String, String>) {
        _filterQueryMap.clear()
        _filterQueryMap.putAll(queryMap)
    }

    /**
     * An empty filter map means no filters are applied, so the message points to the pickup region
     * instead of the conditions.
     */
    val emptyViewMessage: String
        get() = if (_filterQueryMap.isEmpty()) {
            "판매 중인 상품이 없습니다.\n픽업지역을 변경해보세요. "
        } else {
            "조건에 맞는 상품이 없습니다."
        }

    val emptyViewButtonText: String
        get() = if (_filterQueryMap.isEmpty()) {
            "홈으로 가기"
        } else {
            "전체상품 보기"
        }

    class Factory(
        private val assistFactory: AssistFactory,
        private val tagId: String,
        private val categoryIndex: Int,
        private val categoryType: HomeSection
    ) : ViewModelProvider.Factory {
        /**
         * Passes the stored runtime arguments to the assisted factory and rejects any other
         * ViewModel class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val viewModel: T
            if (modelClass.isAssignableFrom(ProductCategoryFragmentViewModel::class.java)) {
                viewModel = assistFactory.create(
                    tagId,
                    categoryIndex,
                    categoryType
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return viewModel
        }
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(
            tagId: String,
            categoryIndex: Int,
            categoryType: HomeSection
        ): ProductCategoryFragmentViewModel
    }
}
