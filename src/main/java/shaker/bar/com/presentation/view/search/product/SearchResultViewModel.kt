/*
 * Drives a product search results screen: paged keyword search, a second paged list ordered by
 * daily order count, banners, location text and a one-time hint flag. Each loader runs in its own
 * viewModelScope coroutine and publishes into a private mutable flow that the screen reads through
 * a read-only view. fetchSearch uses whatever searchKeyword holds when it runs. The paging cursors
 * are plain vars that advance on each success, so calling a fetch again loads the next page.
 */
package shaker.bar.com.presentation.view.search.product

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.state.Page as PagedResult
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.domain.usecase.AccountUseCase
import shaker.bar.com.domain.usecase.BannerUseCase
import shaker.bar.com.domain.usecase.LocationUseCase
import shaker.bar.com.domain.usecase.ProductUseCase
import shaker.bar.com.domain.usecase.SearchUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import shaker.bar.com.presentation.support.constant.PageType
import usecase.DataStoreUseCase as CompareSortingStore
import app.promo.Banner
import app.domain.model.Resource

@HiltViewModel
class SearchResultViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    private val productUseCase: ProductUseCase,
    private val locationUseCase: LocationUseCase,
    private val bannerUseCase: BannerUseCase,
    private val accountUseCase: AccountUseCase,
    private val dataStoreUseCase: CompareSortingStore
) : BaseViewModel() {

    var isNonPurchaseUser: Boolean = false
    /**
     * Null means request page 1. On success it takes the response's next value, so a response with
     * next = 3 makes the following call ask for page 3, and a null next sends it back to page 1.
     */
    var nextPage: Int? = null
    var dailyOrderNextPage: Int? = null
    var isFirstSearchCompleted = false

    /**
     * Starts as Loading rather than Idle because init always starts a search.
     */
    private val mutableProductsState = MutableStateFlow<Resource<PagedResult<Item>>>(Resource.Loading)
    val productsState = mutableProductsState.asStateFlow()

    private val mutableAddress = MutableStateFlow("")
    val address = mutableAddress.asStateFlow()

    private val mutableRadius = MutableStateFlow("")
    val radius = mutableRadius.asStateFlow()

    private val mutableTotalCount = MutableStateFlow<Int>(0)
    val totalCount = mutableTotalCount.asStateFlow()

    private val mutableMoveToScrollTop = MutableSharedFlow<Boolean>()
    val moveToScrollTop = mutableMoveToScrollTop.asSharedFlow()

    private val mutableSearchKeyword = MutableStateFlow("")
    val searchKeyword = mutableSearchKeyword.asStateFlow()

    private val mutableSeller = MutableStateFlow<Seller?>(null)
    val seller = mutableSeller.asStateFlow()

    /**
     * Starts as Idle because init never loads this list, so it stays Idle until
     * fetchDailyOrderProducts is called.
     */
    private val mutableDailyOrderProductsState =
        MutableStateFlow<Resource<PagedResult<Item>>>(Resource.Idle)
    val dailyOrderProductsState = mutableDailyOrderProductsState.asStateFlow()

    private val mutableBanners = MutableStateFlow<List<Banner>>(emptyList())
    val banners = mutableBanners.asStateFlow()

    private var mutableHideGenTooText = MutableStateFlow(false)
    val isHideGenTooText = mutableHideGenTooText.asStateFlow()

    private fun getGenTooTextState() {
        viewModelScope.launch {
            mutableHideGenTooText.value = dataStoreUseCase.isFirstOpenGenToo()
        }
    }

    private fun setLocationInfo() {
        viewModelScope.launch {
            locationUseCase.fetchLocationFlow()
                .collectLatest {
                    mutableAddress.emit(it.address)
                    mutableRadius.emit(it.radiusText)
                }
        }
    }

    private fun setUserInfo() {
        viewModelScope.launch {
            // Logged-out users stay false. A logged-in user is true only when the total payment
            // amount converts to the Int 0.
            isNonPurchaseUser = if (accountUseCase.isLogIn().not()) false else accountUseCase.getTotalPaymentAmount().toInt() == 0
        }
    }

    fun fetchBanners() {
        viewModelScope.launch {
            // onStart is empty, so banners keep their previous list while loading.
            bannerUseCase.fetchBanners(PageType.SEARCH_RESULT.value)
                .onStart {

                }.onSuccess {
                    mutableBanners.emit(it)
                }.onFailure()
                .collect()
        }
    }

    fun fetchDailyOrderProducts() {
        viewModelScope.launch {
            // Requests 50 items per page, using the "-daily_order_count" sort string as given.
            productUseCase.fetchItems(dailyOrderNextPage ?: 1, 50, "-daily_order_count")
                .onStart {
                    mutableDailyOrderProductsState.emit(Resource.Loading)
                }.onSuccess {
                    dailyOrderNextPage = it.next
                    mutableDailyOrderProductsState.emit(Resource.Success(it))
                }.onFailure()
                .collect()
        }
    }

    fun fetchSearch() {
        viewModelScope.launch {
            searchUseCase.fetchSearch(searchKeyword.value, nextPage ?: 1, 50, null)
                .onStart {
                    mutableProductsState.emit(Resource.Loading)
                }.onSuccess {
                    // Set only on success, so a failed first search leaves it false.
                    isFirstSearchCompleted = true
                    nextPage = it.next
                    mutableTotalCount.emit(it.count)
                    mutableProductsState.emit(Resource.Success(it))
                }.onFailure()
                .collect()
        }
    }

    /**
     * All five loaders start concurrently, so isNonPurchaseUser and the location values may still
     * be unset when search results arrive.
     */
    fun init() {
        setUserInfo()
        setLocationInfo()
        fetchSearch()
        fetchBanners()
        getGenTooTextState()
    }

    fun setFirstOpenGenToo() {
        viewModelScope.launch {
            dataStoreUseCase.setFirstOpenGenToo()
            // Assigned only after the store call returns, so if that call throws, the text stays
            // visible.
            mutableHideGenTooText.value = true
        }
    }

    fun setSearchKeyword(keyword: String) {
        viewModelScope.launch {
            mutableSearchKeyword.emit(keyword)
        }
    }
}
