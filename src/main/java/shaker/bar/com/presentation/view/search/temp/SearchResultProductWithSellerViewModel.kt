/*
 * Loads a seller's items from the item service for the current keyword, page by page, and
 * publishes them with the total count, the location's address and radius text, and analytics
 * events. The caller sets seller, then calls init, which starts location collection and loads the
 * first page. Later fetchSearch calls request the page stored in nextPage and append its results
 * to those already shown.
 */
package shaker.bar.com.presentation.view.search.temp

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.api2.ItemService
import app.api2.LocationApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.state.Page
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

@HiltViewModel
class SearchResultProductWithSellerViewModel @Inject constructor(
    private val productRepository: ItemService,
    private val locationRepository: LocationApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    // The completion event is tracked only once, on the first successful result.
    private var sellerSearchResultCompleteEventSent: Boolean = false

    private val _itemsState = MutableStateFlow<Resource<Page<Item>>>(Resource.Loading)
    val itemsState: StateFlow<Resource<Page<Item>>> = _itemsState.asStateFlow()

    private val _address = MutableStateFlow("")
    val address: StateFlow<String> = _address.asStateFlow()

    private val _radius = MutableStateFlow("")
    val radius: StateFlow<String> = _radius.asStateFlow()

    private val _totalCount = MutableStateFlow(0)
    val totalCount: StateFlow<Int> = _totalCount.asStateFlow()

    private val _moveToScrollTop = MutableSharedFlow<Unit>()
    val moveToScrollTop: SharedFlow<Unit> = _moveToScrollTop.asSharedFlow()

    private val _searchKeyword = MutableStateFlow("")
    val searchKeyword: StateFlow<String> = _searchKeyword.asStateFlow()

    /**
     * Its id is sent with every search request and it goes into the analytics events, so it must
     * be set before init or fetchSearch.
     */
    var seller: Seller = Seller()
    /**
     * Null before any response arrives, which makes fetchSearch request page 1; each success
     * overwrites it with the response's next value.
     */
    var nextPage: Int? = null

    /**
     * The empty flag is read from the total count, which fetchSearch sets before calling this, so
     * it reflects the result that triggered the event.
     */
    private fun sendSellerSearchResultCompleteEvent() {
        trackEventUseCase.sellerSearchResultCompleteEvent(
            seller,
            searchKeyword.value,
            _totalCount.value == 0,
        )
    }

    fun init() {
        observeLocation()
        fetchSearch()
    }

    private fun observeLocation() {
        viewModelScope.launch {
            locationRepository.fetchLocationFlow().collectLatest { location ->
                _address.emit(location.address)
                _radius.emit(location.radiusText)
            }
        }
    }

    fun setSearchKeyword(keyword: String) {
        viewModelScope.launch {
            _searchKeyword.emit(keyword)
        }
    }

    fun fetchSearch() {
        // Captured before the state is reset to Loading, because the earlier pages can't be read
        // back after that. Example: with 20 items loaded, page 2 returns 20 more with a non-null
        // previous, so the new state holds 40 items.
        val loaded = (_itemsState.value as? Resource.Success)?.data?.results.orEmpty()
        _itemsState.value = Resource.Loading
        viewModelScope.launch {
            productRepository.getSearch(
                page = nextPage ?: 1,
                keyword = searchKeyword.value,
                sellerId = seller.id,
            ).success { itemInfo ->
                _totalCount.value = itemInfo.count
                nextPage = itemInfo.next
                // A later page is joined to the items already loaded, so the state holds every page.
                _itemsState.value = Resource.Success(
                    if (itemInfo.previous == null) itemInfo else itemInfo.copy(results = loaded + itemInfo.results)
                )

                if (!sellerSearchResultCompleteEventSent) {
                    sendSellerSearchResultCompleteEvent()
                    sellerSearchResultCompleteEventSent = true
                }
            }.failure().collect()
        }
    }

    fun sendSellerSearchResultClickEvent(item: Item) {
        trackEventUseCase.sellerSearchResultClickEvent(
            item = item,
            seller = seller,
            searchKeyword = searchKeyword.value,
        )
    }

    /**
     * Uses the seller passed in, not the seller property.
     */
    fun sendSellerSearchViewEvent(seller: Seller) {
        trackEventUseCase.sellerSearchViewEvent(
            seller = seller,
        )
    }
}
