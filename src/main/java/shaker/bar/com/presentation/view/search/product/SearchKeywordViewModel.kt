/*
 * Backs a product-search screen with read-only StateFlows that the UI observes: recent,
 * recommended and top keywords, paged auto-complete results, a placeholder, best-selling items,
 * banners and recently viewed items. On construction it starts collecting the recently viewed
 * items and recent keywords, then starts one-shot loads for the placeholder, best sellers, banners
 * and a stored flag. Typed text goes into searchKeyword. searchKeywordState debounces it and
 * toggles isLayoutSearchAutoVisible. fetchAutoComplete reads the current keyword and pages through
 * results with nextPage, which initPage resets. Keyword additions and deletions go through
 * SearchUseCase, and the list shown comes from its fetchRecentlySearchKeyword stream.
 */
package shaker.bar.com.presentation.view.search.product

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

import search.SearchResultItem as AutoCompleteItem
import shaker.bar.com.domain.model.search.SearchPlaceholder as SearchPlaceHolder
import search.TopSearchKeyword
import app.ui.state.Page as PagedResult
import usecase.DataStoreUseCase as CompareSortingStore
import app.promo.Banner
import resource.Resource

import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.usecase.BannerUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.domain.usecase.SearchUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.PageType

@HiltViewModel
class SearchKeywordViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    private val productUseCase: ProductUseCase,
    private val bannerUseCase: BannerUseCase,
    private val dataStoreUseCase: CompareSortingStore,
) : BaseViewModel() {

    /**
     * Page number for the next auto-complete request, where null means page 1. Each successful
     * result overwrites it with that result's next value, so a null next sends the following
     * request back to page 1.
     */
    var nextPage: Int? = null
        private set

    private val _searchRecentlyKeywords: MutableStateFlow<List<String>> =
        MutableStateFlow(listOf())
    val searchRecentlyKeywords = _searchRecentlyKeywords.asStateFlow()

    private val _recommendSearchKeywords: MutableStateFlow<List<String>> =
        MutableStateFlow(listOf())
    val recommendSearchKeywords = _recommendSearchKeywords.asStateFlow()

    private val _topSearchKeywords: MutableStateFlow<List<TopSearchKeyword>> =
        MutableStateFlow(listOf())
    val topSearchKeywords = _topSearchKeywords.asStateFlow()

    private val _autoCompleteList: MutableStateFlow<Resource<PagedResult<AutoCompleteItem>>> =
        MutableStateFlow(Resource.Loading)
    val autoCompleteList = _autoCompleteList.asStateFlow()

    private val _placeHolder: MutableStateFlow<SearchPlaceHolder?> = MutableStateFlow(null)
    val placeHolder = _placeHolder.asStateFlow()

    private val _bestProducts: MutableStateFlow<List<Item>> =
        MutableStateFlow(listOf())
    val bestProducts = _bestProducts.asStateFlow()

    private val _banners: MutableStateFlow<List<Banner>> = MutableStateFlow(listOf())
    val banners = _banners.asStateFlow()

    private val _recentlyProducts: MutableStateFlow<List<Item>> =
        MutableStateFlow(listOf())
    val recentlyProducts = _recentlyProducts.asStateFlow()

    val searchKeyword: MutableStateFlow<String> = MutableStateFlow("")

    // Shows the auto-complete layout once the debounced keyword is not blank
    val searchKeywordState: Flow<String> =
        searchKeyword.debounce(300)
            .onEach {
                // Trimming keeps whitespace-only input such as "  " from showing the layout. This
                // side effect runs only while something collects searchKeywordState, because the
                // debounced flow is cold.
                isLayoutSearchAutoVisible.value = it.trim().isNotEmpty()
            }

    private val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()
    /**
     * Declared below searchKeywordState but read only inside its onEach lambda, which runs on
     * collection after construction.
     */
    val isLayoutSearchAutoVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _hideGenTooText: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isHideGenTooText = _hideGenTooText.asStateFlow()

    init {
        viewModelScope.launch {
            // With SharingStarted.Lazily the upstream starts at the first subscriber, and the
            // collect just below is that subscriber, so loading begins right away.
            val flow = productUseCase.fetchRecentlyItems().stateIn(viewModelScope, SharingStarted.Lazily, listOf())
            flow.collect {
                _recentlyProducts.emit(it)
            }
        }
        viewModelScope.launch {
            val flow = searchUseCase.fetchRecentlySearchKeyword().stateIn(viewModelScope, SharingStarted.Lazily, listOf())
            flow.collect {
                // Stores a copy of each emitted list rather than the list instance itself.
                _searchRecentlyKeywords.emit(it.toMutableList())
            }
        }

        fetchPlaceHolder()
        fetchDailyOrderProducts()
        fetchBanners()
        getGenTooTextState()
    }

    private fun fetchPlaceHolder() {
        viewModelScope.launch {
            searchUseCase.fetchSearchPlaceHolder()
                .onSuccess {
                    _placeHolder.emit(it)
                }
                .onFailure()
                .collect()
        }
    }

    private fun fetchBanners() {
        viewModelScope.launch {
            bannerUseCase.fetchBanners(PageType.SEARCH.value)
                .onSuccess {
                    _banners.emit(it)
                }
                .onFailure()
                .collect()
        }
    }

    private fun fetchDailyOrderProducts() {
        viewModelScope.launch {
            // Requests ten items with this ordering. Loading is set true on start and false on
            // both success and failure, so the indicator clears even when the request fails.
            productUseCase.fetchItems(pageSize = 10, ordering = "-daily_order_count")
                .onStart {
                    _loading.emit(true)
                }
                .onSuccess {
                    _loading.emit(false)
                    _bestProducts.emit(it.results)
                }
                .onFailure {
                    _loading.emit(false)
                }
                .collect()
        }
    }

    private fun getGenTooTextState() {
        viewModelScope.launch {
            // The stored value is used directly, so true hides the text.
            _hideGenTooText.value = dataStoreUseCase.isFirstOpenGenToo()
        }
    }

    fun addRecentlySearchKeyword(keyword: String) {
        viewModelScope.launch {
            searchUseCase.addRecentlySearchKeyword(keyword)
        }
    }

    fun clearSearchKeyword() {
        viewModelScope.launch {
            // Hides the layout immediately instead of waiting for the 300 ms debounce to deliver
            // the empty keyword.
            searchKeyword.value = ""
            isLayoutSearchAutoVisible.value = false
        }
    }

    fun deleteAllRecentlySearchKeyword() {
        viewModelScope.launch {
            searchUseCase.deleteAllRecentlySearchKeyword()
        }
    }

    fun deleteRecentlySearchKeyword(keyword: String) {
        viewModelScope.launch {
            searchUseCase.deleteRecentlySearchKeyword(keyword)
        }
    }

    /**
     * Although marked suspend, this only launches a coroutine and returns before the request
     * completes. The keyword is read before the launch, so typing during the request does not
     * change it. For example, with nextPage null it asks for page 1, and if that result's next is
     * 2, the following call asks for page 2.
     */
    suspend fun fetchAutoComplete() {
        val keyword = searchKeyword.value
        viewModelScope.launch {
            searchUseCase.fetchAutoComplete(keyword, nextPage ?: 1)
                .onStart {
                    _autoCompleteList.emit(Resource.Loading)
                }
                .onSuccess {
                    // An empty page is published as Resource.Empty in place of the previous value,
                    // not appended to it.
                    if (it.results.isEmpty()) {
                        _autoCompleteList.emit(Resource.Empty)
                    } else {
                        _autoCompleteList.emit(Resource.Success(it))
                    }

                    nextPage = it.next
                }
                .onFailure()
                .collect()
        }
    }

    /**
     * Call before searching a new keyword so paging restarts at page 1.
     */
    fun initPage() {
        nextPage = null
    }

    fun setFirstOpenGenToo() {
        viewModelScope.launch {
            dataStoreUseCase.setFirstOpenGenToo()
            // Set only after the store write returns, so the UI hides the text without reading the
            // store again.
            _hideGenTooText.value = true
        }
    }
}
