/*
 * Backs the product search result screen by holding its state in state flows and sending its
 * analytics events. fetchSearch first counts the items that match filterQueryMap, then loads a
 * page of search results only when that count is positive, and afterwards loads similar items. The
 * keyword, sort choice, filters and next page are shared fields that fetchSearch reads on each
 * call, so set them before calling it. init starts the location and banner loads, and
 * fetchDailyOrderProducts pages through its own list with dailyOrderNextPage. Several events are
 * guarded by flags so they are sent only once per instance.
 */
package shaker.bar.com.presentation.view.search.product

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import analytics3.BannerAdapter
import app.api2.BannerApi
import app.api2.ItemService
import app.api2.LocationApi
import app.binding.SortOptions
import app.data.error.BannerPlacement
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.promo.Banner
import app.ui.state.Page
import androidx.lifecycle.viewModelScope
import app.model.CheckableItem as CheckableListItem
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

@HiltViewModel
class SearchProductResultViewModel @Inject constructor(
    private val productRepository: ItemService,
    private val locationRepository: LocationApi,
    private val bannerRepository: BannerApi,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {
    /**
     * Starts as Loading, so the screen shows loading before the first search finishes.
     */
    private val productsFlow = MutableStateFlow<Resource<Page<Item>>>(Resource.Loading)
    val productsState: StateFlow<Resource<Page<Item>>> = productsFlow.asStateFlow()

    /**
     * Starts as Idle and returns to Idle when a similar-items response has a count of zero.
     */
    private val similarProductsFlow = MutableStateFlow<Resource<Page<Item>>>(Resource.Idle)
    val similarProductsState: StateFlow<Resource<Page<Item>>> = similarProductsFlow.asStateFlow()

    private val addressFlow = MutableStateFlow("")
    val address: StateFlow<String> = addressFlow.asStateFlow()

    private val radiusTextFlow = MutableStateFlow("")
    val radius: StateFlow<String> = radiusTextFlow.asStateFlow()

    private val searchKeywordFlow = MutableStateFlow("")
    val searchKeyword: StateFlow<String> = searchKeywordFlow.asStateFlow()

    private val sellerFlow = MutableStateFlow<Seller?>(null)
    val seller: StateFlow<Seller?> = sellerFlow.asStateFlow()

    private val dailyOrderProductsFlow = MutableStateFlow<Resource<Page<Item>>>(Resource.Idle)
    val dailyOrderProductsState: StateFlow<Resource<Page<Item>>> = dailyOrderProductsFlow.asStateFlow()

    private val bannersFlow = MutableStateFlow<List<Banner>>(emptyList())
    val banners: StateFlow<List<Banner>> = bannersFlow.asStateFlow()

    /**
     * Whichever entry is checked supplies the ordering for each search request.
     */
    val sortList = SortOptions.getSortOptions(SortOptions.PageType.SearchResult)

    /**
     * Set from the search page's count and reset to 0 when nothing matches;
     * sendSearchResultCompleteEvent reads it to report an empty result.
     */
    var totalCount: Int = 0
    var hasSoldOutItem: Boolean = false
    /**
     * When null, the count request gets an empty map but the search and similar-item requests get
     * null.
     */
    var filterQueryMap: Map<String, String>? = null

    /**
     * Clearing nextPage makes fetchSearch request page 1 with the newly checked ordering instead
     * of continuing the old paging.
     */
    fun clickSort(sortId: String) {
        viewModelScope.launch {
            SortOptions.run { sortList.checkSort(sortId) }
            nextPage = null
            fetchSearch()
        }
    }

    fun fetchBanners() {
        viewModelScope.launch {
            bannerRepository.fetchBanners(BannerPlacement.SEARCH_RESULT.value)
                .success {
                    bannersFlow.emit(it)
                }
                .failure()
                .collect()
        }
    }

    /**
     * The page fetchSearch asks for next, where null means page 1; it is set from each result's
     * next value.
     */
    var nextPage: Int? = null

    /**
     * Neither flag is ever cleared, so each of these two events is sent at most once per view
     * model, whatever the keyword is later.
     */
    var isSimilarViewEventSent = false
        private set
    var isSimilarScrollCompleteEventSent = false
        private set

    fun sendSearchResultSimilarViewEvent() {
        if (isSimilarViewEventSent == false) {
            isSimilarViewEventSent = true
            trackEventUseCase.searchResultSimilarViewEvent(searchKeyword.value)
        }
    }

    fun sendSearchResultSimilarScrollCompleteEvent() {
        if (isSimilarScrollCompleteEventSent == false) {
            isSimilarScrollCompleteEventSent = true
            trackEventUseCase.searchResultSimilarScrollCompleteEvent(searchKeyword.value)
        }
    }

    /**
     * Asks for 50 items per page with the "-daily_order_count" ordering, starting at
     * dailyOrderNextPage or page 1.
     */
    fun fetchDailyOrderProducts() {
        viewModelScope.launch {
            productRepository.getItems(
                dailyOrderNextPage ?: 1,
                50,
                "-daily_order_count",
                null,
                null,
                null,
                null,
                null,
                null,
                ""
            )
                .onStart {
                    dailyOrderProductsFlow.emit(Resource.Loading)
                }
                .success {
                    // Storing next lets a later call continue from the following page, and each
                    // page replaces the previous one in the flow.
                    dailyOrderNextPage = it.next
                    dailyOrderProductsFlow.emit(Resource.Success(it))
                }
                .failure()
                .collect()
        }

    }

    var dailyOrderNextPage: Int? = null

    // Counts the matches first; the result page and similar items are loaded only when there are any.
    fun fetchSearch() {
        viewModelScope.launch {
            // Both flows are built up front with the current fields but collected only below, the
            // search one only when the count is positive.
            val productsCountFlow = productRepository.getItemsCountWithFilter(
                filterQueryMap = filterQueryMap ?: emptyMap()
            )

            val searchResultFlow = productRepository.getItemsSearch(
                query = searchKeyword.value,
                page = nextPage ?: 1,
                pageSize = 50,
                sellerId = null,
                ordering = SortOptions.run { sortList.getCheckedId() },
                filterQueryMap = filterQueryMap
            )

            // Stays 0 unless the count request succeeds, so a failed count takes the same path as
            // an empty result.
            var itemCount = 0

            val productsCountDeferred = async {
                productsCountFlow
                    .onStart {
                        productsFlow.emit(Resource.Loading)
                    }
                    .success {
                        itemCount = it.count
                        hasSoldOutItem = it.hasSoldOutItem
                    }
                    .failure()
                    .collect()
            }

            // Awaiting right after async makes the count finish before itemCount is checked, so
            // the two requests run in sequence.
            productsCountDeferred.await()

            // For example, a count of 12 loads the page and then similar items, while a count of 0
            // emits Idle and skips both.
            if(itemCount > 0) {
                val productsDeferred = async {
                    searchResultFlow
                        .success {
                            totalCount = it.count
                            // A later fetchSearch without a sort change asks for this next page,
                            // and the emitted page replaces the shown one rather than adding to
                            // it.
                            nextPage = it.next
                            productsFlow.emit(Resource.Success(it))
                        }
                        .failure()
                        .collect()
                }

                productsDeferred.await()
            } else {
                totalCount = 0
                nextPage = null
                productsFlow.emit(Resource.Idle)
            }

            // The completion event is sent only after the first search, with totalCount == 0
            // marking an empty result.
            sendSearchResultCompleteEvent()

            if(itemCount > 0) {
                fetchSimilarItems()
            }
        }
    }

    /**
     * Loads the first 20 similar items for the current keyword and filters.
     */
    private suspend fun fetchSimilarItems() {
         productRepository.getSimilarItems(
             query = searchKeyword.value,
             page = 1,
             pageSize = 20,
             filterQueryMap = filterQueryMap
        )
            .onStart {
                similarProductsFlow.emit(Resource.Loading)
            }
            .success {
                // An empty result becomes Idle instead of a Success that holds no items.
                if (it.count == 0) {
                    similarProductsFlow.emit(Resource.Idle)
                    return@success
                }
                similarProductsFlow.emit(Resource.Success(it))
            }
            .failure()
            .collect()
    }

    private fun observeLocation() {
        viewModelScope.launch {
            // Every location update overwrites both the address and the radius text.
            locationRepository.fetchLocationFlow().collectLatest {
                addressFlow.emit(it.address)
                radiusTextFlow.emit(it.radiusText)
            }
        }
    }

    private var searchResultCompleteEventFlag = false

    private fun sendSearchResultCompleteEvent() {
        if (searchResultCompleteEventFlag == false) {
            searchResultCompleteEventFlag = true
            trackEventUseCase.searchResultCompleteEvent(searchKeyword.value, totalCount == 0)
        }
    }

    /**
     * Recomputed on each read from whichever sort option is checked.
     */
    val currentSortText get() = SortOptions.run { sortList.getCheckedText() }

    /**
     * Builds a new list on every read that copies each option's id, text and checked state.
     */
    val sortListItems
        get() = sortList.map {
            CheckableListItem(
                characterId = it.id,
                text = it.text,
                checked = it.checked
            )
        }

    /**
     * Every call starts another location collector and another banner request.
     */
    fun init() {
        observeLocation()
        fetchBanners()
    }

    /**
     * The keyword is read by fetchSearch, fetchSimilarItems and the events that send it.
     */
    fun setSearchKeyword(keyword: String) {
        viewModelScope.launch {
            searchKeywordFlow.emit(keyword)
        }
    }

    fun sendSearchResultTodayBestClickEvent() {
        trackEventUseCase.searchResultTodayBestClickEvent()
    }

    fun sendSearchResultRecommendedItemClick() {
        trackEventUseCase.searchResultSimilarItemClickEvent(searchKeyword.value)
    }

    fun sendSearchResultStoreSearchClickEvent() {
        trackEventUseCase.searchResultStoreSearchClickEvent(searchKeyword.value)
    }

    /**
     * position indexes the current banners list and must be within its size.
     */
    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.SearchResultTop.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.SearchResultTop.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.SearchResultTop.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    /**
     * Sends the clicked item together with the current keyword.
     */
    fun sendSearchResultClickEvent(item: Item) {
        trackEventUseCase.searchResultClickEvent(
            item = item,
            searchKeyword = searchKeyword.value,
        )
    }
}
