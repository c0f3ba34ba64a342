/*
 * Backs a product search screen: at start it loads recent keywords, recently viewed items, a
 * search placeholder, a best-product list and a placement code, each into its own state flow that
 * the screen observes. Text written to searchKeyword passes through a 300 ms debounce that toggles
 * the autocomplete layout. fetchAutoComplete reads the same keyword and requests suggestions page
 * by page through nextPage, which initPage resets so a new query starts from page 1. Keyword add
 * and delete calls go to the recent-search repository, and the analytics methods forward to the
 * tracking use case.
 */
package shaker.bar.com.presentation.view.search.product

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.util.onSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.state.Page
import search.SearchResultItem
import shaker.bar.com.domain.model.search.SearchPlaceholder
import app.data.error.PlacementType
import app.api2.ItemService
import app.api2.ObleRiaApi
import app.api2.RecentSearchApi
import shaker.bar.com.domain.model.product.Item
import analytics.TrackEventUseCase

@HiltViewModel
class SearchProductViewModel @Inject constructor(
    private val searchRepository: RecentSearchApi,
    private val productRepository: ItemService,
    private val obleRiaRepository: ObleRiaApi,
    private val trackEventUseCase: TrackEventUseCase,
) : BaseViewModel() {

    private val recentlySearchKeywordsState: MutableStateFlow<List<String>> =
        MutableStateFlow(emptyList<String>())
    val searchRecentlyKeywords = recentlySearchKeywordsState.asStateFlow()

    private val autoCompleteState: MutableStateFlow<Resource<Page<SearchResultItem>>> =
        MutableStateFlow(Resource.Loading)
    val autoCompleteList = autoCompleteState.asStateFlow()

    private val placeHolderState: MutableStateFlow<SearchPlaceholder?> = MutableStateFlow(null)
    val placeHolder = placeHolderState.asStateFlow()

    private val bestProductsState: MutableStateFlow<List<Item>> = MutableStateFlow(emptyList())
    val bestProducts = bestProductsState.asStateFlow()

    private val recentlyProductsState: MutableStateFlow<List<Item>> = MutableStateFlow(emptyList())
    val recentlyProducts = recentlyProductsState.asStateFlow()

    /**
     * Holds an empty string until the placement request succeeds, and also when it returns no
     * placement or one without a code.
     */
    private val placementCodeState = MutableStateFlow("")
    val placementCode = placementCodeState.asStateFlow()

    val searchKeyword = MutableStateFlow("")

    /**
     * Cold flow: the onEach side effect runs only while init collects it. Typing "a" then "ab"
     * within 300 ms emits only "ab"; a keyword of only spaces trims to empty and hides the
     * autocomplete layout.
     */
    val searchKeywordState = searchKeyword.debounce(300L).onEach {
        isLayoutSearchAutoVisible.value = it.trim().isNotEmpty()
    }

    /**
     * Page to request next in fetchAutoComplete; null means the first page, and after each
     * response it takes the response's next value.
     */
    var nextPage: Int? = null
        private set

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    val isLayoutSearchAutoVisible = MutableStateFlow(false)

    fun initPage() {
        nextPage = null
    }

    /**
     * Sits after every property initializer, so all the flows it touches already exist when these
     * coroutines start.
     */
    init {
        viewModelScope.launch {
            searchKeywordState.collect()
        }
        viewModelScope.launch {
            // stateIn starts with an empty list, so the screen first receives an empty list and
            // then each list the repository emits.
            productRepository.fetchRecentlyItems()
                .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
                .collect {
                    recentlyProductsState.emit(it)
                }
        }
        viewModelScope.launch {
            searchRepository.fetchRecentlySearchKeyword()
                .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
                .collect {
                    // Copies the list before emitting it into the state.
                    recentlySearchKeywordsState.emit(it.toMutableList())
                }
        }
        fetchPlaceHolder()
        fetchDailyOrderProducts()
        fetchObleRia()
    }

    /**
     * Sets loadingState to true when the request starts and back to false on success or failure,
     * so the indicator does not stay on after an error.
     */
    private fun fetchDailyOrderProducts() {
        viewModelScope.launch {
            productRepository.getItems(
                1,
                10,
                "-daily_order_count",
                null,
                null,
                null,
                null,
                null,
                null,
                ""
            ).onStart {
                loadingState.emit(true)
            }.success {
                loadingState.emit(false)
                bestProductsState.emit(it.results)
            }.failure {
                loadingState.emit(false)
            }.collect()
        }
    }

    private fun fetchObleRia() {
        viewModelScope.launch {
            obleRiaRepository.getObleRiaPlacements(PlacementType.SEARCH_TOP.value).onSuccess {
                // Keeps only the first placement returned; later ones are ignored.
                placementCodeState.value = it.firstOrNull()?.placementCode ?: ""
            }.collect()
        }
    }

    private fun fetchPlaceHolder() {
        viewModelScope.launch {
            productRepository.getSearchPlaceHolder().success {
                placeHolderState.emit(it)
            }.failure().collect()
        }
    }


    fun addRecentlySearchKeyword(keyword: String) {
        viewModelScope.launch {
            searchRepository.addRecentlySearchKeyword(keyword)
        }
    }

    /**
     * Hides the layout at once instead of waiting for the debounced empty keyword to do it.
     */
    fun clearSearchKeyword() {
        viewModelScope.launch {
            searchKeyword.value = ""
            isLayoutSearchAutoVisible.value = false
        }
    }

    fun deleteAllRecentlySearchKeyword() {
        viewModelScope.launch {
            searchRepository.deleteAllRecentlySearchKeyword()
        }
    }

    fun deleteRecentlySearchKeyword(keyword: String) {
        viewModelScope.launch {
            searchRepository.deleteRecentlySearchKeyword(keyword)
        }
    }

    /**
     * Reads the keyword before launching, so the request uses the text at call time even if it
     * changes later; the function returns without waiting for the response.
     */
    suspend fun fetchAutoComplete() {
        val keyword = searchKeyword.value
        viewModelScope.launch {
            // With nextPage null, as after initPage, this asks for page 1.
            productRepository.getItemAutoComplete(keyword, nextPage ?: 1, null)
                .onStart {
                    autoCompleteState.emit(Resource.Loading)
                }.success {
                    // An empty result page sets Idle rather than a Success with no items, so the
                    // screen can tell "nothing found" apart from a list.
                    if (it.results.isEmpty()) {
                        autoCompleteState.emit(Resource.Idle)
                    } else {
                        autoCompleteState.emit(Resource.Success(it))
                    }

                    nextPage = it.next
                }.failure().collect()
        }
    }

    /** Analytics */
    fun sendSearchViewEvent() = trackEventUseCase.searchViewEvent()
    /**
     * Each banner event below passes the same fixed screen label along with the ad id and, where
     * given, the played duration.
     */
    fun sendVideoBannerClickEvent(adId: Long) =
        trackEventUseCase.videoBannerClickEvent("검색 페이지", adId)

    fun sendVideoBannerMoreClickEvent(adId: Long, playedDuration: Int) =
        trackEventUseCase.videoBannerMoreClickEvent("검색 페이지", adId, playedDuration)

    fun sendVideoBannerPlayCompleteEvent(adId: Long, playedDuration: Int) =
        trackEventUseCase.videoBannerPlayCompleteEvent("검색 페이지", adId, playedDuration)

    fun sendVideoBannerPlayEvent(adId: Long) =
        trackEventUseCase.videoBannerPlayEvent("검색 페이지", adId)

    fun sendVideoBannerPlayStopEvent(adId: Long, playedDuration: Int) =
        trackEventUseCase.videoBannerPlayStopEvent("검색 페이지", adId, playedDuration)

    fun sendVideoBannerViewEvent(adId: Long) =
        trackEventUseCase.videoBannerViewEvent("검색 페이지", adId)

    companion object
}
