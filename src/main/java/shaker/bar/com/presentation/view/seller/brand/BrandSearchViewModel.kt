/*
 * A brand-scoped search screen model: text written to searchEditText is debounced, and a non-empty
 * keyword starts parallel region and seller autocomplete lookups whose combined outcome is
 * published through searchResult. An empty keyword instead emits an event telling the screen to
 * show recent history. That history is a stream built in init for sellerBrandId. Selecting,
 * deleting and clearing history go through the seller service, always tagged with the BRAND search
 * type. Factory hands the keyword and brand id to the assisted factory, so both stay fixed for the
 * model's lifetime.
 */
package shaker.bar.com.presentation.view.seller.brand

import analytics.TrackEventUseCase
import app.api2.RecentSearchApi
import app.api2.SellerService
import app.data.error.SearchSellerType
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.map.Region
import app.ui.state.UiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*
import shaker.bar.com.domain.model.search.RegionAndSeller
import shaker.bar.com.domain.model.seller.Seller

class BrandSearchViewModel @AssistedInject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val searchRepository: RecentSearchApi,
    private val sellerRepository: SellerService,
    @Assisted val keyword: String,
    @Assisted val sellerBrandId: Int,
): BaseViewModel() {
    /**
     * It is assigned only inside the second init coroutine, so it must not be read before that
     * coroutine has run.
     */
    lateinit var recentHistory: Flow<List<RegionAndSeller>>

    private val searchType = SearchSellerType.BRAND

    sealed class SearchEvent {
        data object ClearSearchEditText : SearchEvent()
        data object ShowAutoCompleteResult : SearchEvent()
        data object ShowRecentHistory : SearchEvent()
        data object Close : SearchEvent()
    }

    /**
     * It holds Loading until the first lookup finishes and goes back to Loading at the start of
     * each new lookup.
     */
    private val mutableSearchResult = MutableStateFlow<Resource<Pair<List<Region>, List<Seller>>>>(Resource.Loading)

    val searchResult = mutableSearchResult.asStateFlow()

    /**
     * With no replay buffer, an event emitted while the screen is not collecting is dropped rather
     * than queued.
     */
    private val mutableEvent = MutableSharedFlow<SearchEvent>()
    val eventState = mutableEvent.asSharedFlow()

    /**
     * It is seeded with the assisted keyword, so an initial non-empty keyword runs one lookup
     * after the debounce delay.
     */
    val searchEditText = MutableStateFlow(keyword)
    /**
     * Only a value left unchanged for 300 ms passes through; typing "a" and then "ab" quickly
     * yields a single lookup for "ab".
     */
    val searchKeyword = searchEditText.debounce(300L).onEach {
        if (it.isNotEmpty()) {
            loadAutoComplete(it)
            mutableEvent.emit(SearchEvent.ShowAutoCompleteResult)
        } else {
            mutableEvent.emit(SearchEvent.ShowRecentHistory)
        }
    }

    init {
        viewModelScope.launch {
            // The flow is cold, so this empty collect is what keeps the onEach side effects
            // running while viewModelScope is alive.
            searchKeyword.collect()
        }
        viewModelScope.launch {
            // With Lazily, the repository stream starts at the first subscriber, and readers see
            // an empty list until it emits.
            recentHistory = sellerRepository.fetchRecentRegionAndSellerListByBrandId(sellerBrandId)
                .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
        }
    }

    private var autoCompleteJob: Job? = null

    private fun loadAutoComplete(keyword: String) {
        // Cancelling the previous job stops results for an older keyword from overwriting those
        // for the newer one.
        autoCompleteJob?.cancel()
        autoCompleteJob = viewModelScope.launch {
            val regionsAutoComplete = searchRepository.getRegionsAutoComplete(keyword, 1, 5)
            val sellersAutoComplete = sellerRepository.getSellersAutoComplete(keyword, 1, 50, null, null, sellerBrandId)

            // Both lookups must succeed; an error in either one fails the combined result
            val result = success(
                regionsAutoComplete.zip(sellersAutoComplete) { regions, sellers ->
                    when {
                        // zip pairs the nth emission of each lookup; any pair that is neither both
                        // success nor has an error maps to LoadingState.
                        regions is UiState.SuccessState && sellers is UiState.SuccessState -> UiState.SuccessState(regions.data.results to sellers.data.results)
                        regions is UiState.ErrorState || sellers is UiState.ErrorState -> UiState.ErrorState(message = "알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다.")
                        else -> UiState.LoadingState
                    }
                }.onStart { mutableSearchResult.emit(Resource.Loading) }
            ) { pair ->
                if (pair.first.isEmpty() && pair.second.isEmpty()) {
                    // When both lists are empty, the state is Idle rather than a Success with
                    // empty lists.
                    mutableSearchResult.emit(Resource.Idle)
                } else {
                    mutableSearchResult.emit(Resource.Success(pair))
                }
            }
            failure(result).collect()
        }
    }

    @AssistedFactory
    interface AssistFactory {
        fun create(keyword: String, sellerBrandId: Int): BrandSearchViewModel
    }

    class Factory(
        private val assistFactory: AssistFactory,
        private val keyword: String,
        private val sellerBrandId: Int,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This also accepts a request for any supertype of BrandSearchViewModel, such as
            // ViewModel itself.
            if (modelClass.isAssignableFrom(BrandSearchViewModel::class.java))
                return assistFactory.create(keyword, sellerBrandId) as T

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    fun selectAutoComplete(regionId: Int? = null, name: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            sellerRepository.saveRecentAndSeller(searchType, RegionAndSeller(regionId, name, latitude, longitude, null, sellerBrandId))
        }
    }

    fun clearSearchEditText() {
        viewModelScope.launch {
            // If the text is already empty, StateFlow ignores the equal value, so no new
            // ShowRecentHistory event follows.
            searchEditText.value = ""
            mutableEvent.emit(SearchEvent.ClearSearchEditText)
        }
    }

    fun close() {
        viewModelScope.launch {
            mutableEvent.emit(SearchEvent.Close)
        }
    }

    fun deleteAllRecent() {
        viewModelScope.launch {
            sellerRepository.removeAllRecentAndSeller(searchType)
        }
    }

    fun deleteSearchHistory(item: RegionAndSeller) {
        viewModelScope.launch {
            sellerRepository.removeRecentAndSeller(searchType, item)
        }
    }

    fun sendSellerBrandBranchSearchResultClickEvent(searchKeyword: String, type: String) {
        // Unlike the other actions, this runs synchronously on the caller's thread without
        // launching a coroutine.
        trackEventUseCase.sellerBrandBranchSearchResultClickEvent(searchKeyword, type)
    }
}
