/*
 * Holds the product list state for a category screen: the sort choice, the paging position and the
 * filter map, with items requested through the product use case. The sort options are built once
 * at creation, with the first one selected. Choosing another option through clickOrder resets
 * paging to page 1 and fetches again. fetchProducts cancels any running request, then publishes
 * the loading flag, the formatted total and the item list through the observed flows, and stores
 * the next page number.
 */
package shaker.bar.com.presentation.view.product.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.dialog.SortOption as OrderOption
import app.util.TextUtils2 as PriceFormatter

/**
 * Created with an assisted category id through AssistFactory, which Factory wraps for
 * ViewModelProvider.
 */
class ProductCategoryFragmentViewModel @AssistedInject constructor(
    private val productUseCase: ProductUseCase,
    @Assisted private val categoryId: Int
) : BaseViewModel() {

    private val _loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Has no replay, so a list emitted while nothing is collecting is never delivered later.
     */
    private val _products = MutableSharedFlow<List<Item>>()
    val productsState: SharedFlow<List<Item>> = _products.asSharedFlow()

    private val _orderName = MutableStateFlow("")
    val orderName: StateFlow<String> = _orderName.asStateFlow()

    /**
     * Starts as a zero count with the item suffix until the first successful fetch replaces it.
     */
    private val _totalCount = MutableStateFlow("0개")
    val totalCount: StateFlow<String> = _totalCount.asStateFlow()

    val orderItems = ArrayList<OrderOption>()

    /**
     * Nullable because it takes the next-page value from each response; fetchProducts falls back
     * to page 1 when it is null.
     */
    var page: Int? = 1
    private var sortOrder = ""

    var filterQueryMap = mapOf<String, String>()

    init {
        initOrderList()
    }

    private fun initOrderList() {
        viewModelScope.launch {
            orderItems.run {
                clear()

                // Keeps the query sort in step with the option that is marked checked below.
                sortOrder = "-id"
                add(OrderOption("-id", "신상품순", true))
                add(OrderOption("-review_count", "리뷰 많은순", false))
                add(OrderOption("-discount_percent", "할인율 높은순", false))
                add(OrderOption("price", "낮은 가격순", false))
                add(OrderOption("-price", "높은 가격순", false))
            }

            _orderName.emit("신상품순")
        }
    }

    fun clickOrder(id: String) {
        viewModelScope.launch {
            // When the id matches, exactly one option ends up checked; with no match, all options
            // are unchecked and the label is unchanged, yet sortOrder still takes the id.
            orderItems.forEach {
                if (it.id == id) {
                    it.checked = true
                    _orderName.emit(it.text)
                } else {
                    it.checked = false
                }
            }

            sortOrder = id

            page = 1
            fetchProducts()
        }
    }

    fun fetchProducts() {
        // Cancel a request that is still running before starting a new one
        job?.cancel()

        job = viewModelScope.launch {
            // Requests 50 items per page, using the current sort and filter map.
            productUseCase.fetchItemsWithFilter(page ?: 1, 50, sortOrder, filterQueryMap)
                .onStart { _loading.emit(true) }
                .onSuccess {
                    _loading.emit(false)

                    _totalCount.emit(PriceFormatter.getFormatThousands(it.count) + "개")

                    _products.emit(it.results)

                    // Set after the list is emitted, so the next call asks for the following page.
                    page = it.next
                }
                .onFailure()
                .collect()
        }
    }

    /**
     * The button text and the message both switch on whether any filter is set.
     */
    fun getEmptyViewButtonText() = if (filterQueryMap.isEmpty()) "홈으로 가기" else "전체상품 보기"
    fun getEmptyViewMessage(): String {
        return if (filterQueryMap.isEmpty()) "판매 중인 상품이 없습니다.\n픽업지역을 변경해보세요. "
            else "조건에 맞는 상품이 없습니다."
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(categoryId: Int): ProductCategoryFragmentViewModel
    }

    class Factory(
        private val assistFactory: AssistFactory,
        private val categoryId: Int
    ) : ViewModelProvider.Factory {
        /**
         * Builds only this view model class or one of its supertypes; any other requested class
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(
                    ProductCategoryFragmentViewModel::class.java
                )
            ) {
                return assistFactory.create(categoryId) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
