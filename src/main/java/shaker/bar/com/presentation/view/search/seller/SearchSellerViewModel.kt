/*
 * Drives a seller and region search screen. The edit-text state flow feeds two debounced pipelines
 * started in init: after 300 ms it either fetches region and seller autocomplete or asks the view
 * to show recent history, and after 1000 ms it reports non-blank input to analytics according to
 * searchSellerType. Autocomplete outcomes reach the view through searchResult, and one-shot UI
 * commands go through eventState. Recent history is read, saved and deleted through the seller
 * repository, keyed by searchSellerType. Factory builds the instance from the assisted factory
 * with the screen's arguments.
 */
package shaker.bar.com.presentation.view.search.seller

import analytics.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.RecentSearchApi
import app.api2.SellerService
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.map.Region
import app.data.error.SearchSellerType
import shaker.bar.com.domain.model.search.RegionAndSeller
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import app.ui.state.UiState
import timber.log.Timber

/**
 * The keyword argument seeds the edit text. The id of serviceType and regionId narrow seller
 * autocomplete, and serviceType is also stored with every history entry saved by
 * selectAutoComplete.
 */
class SearchSellerViewModel @AssistedInject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val searchRepository: RecentSearchApi,
    private val sellerRepository: SellerService,
    @Assisted val serviceType: ServiceType?,
    @Assisted val searchSellerType: SearchSellerType,
    @Assisted private val regionId: Int?,
    @Assisted private val keyword: String,
) : BaseViewModel(){
    @AssistedFactory
    interface AssistFactory {
        fun create(
            serviceType: ServiceType?,
            searchSellerType: SearchSellerType,
            regionId: Int?,
            keyword: String
        ): SearchSellerViewModel
    }
    /**
     * Starts as Loading, so the view sees a loading state before any autocomplete request has run.
     */
    private val _searchResult: MutableStateFlow<Resource<Pair<List<Region>, List<Seller>>>> = MutableStateFlow(Resource.Loading)
    val searchResult = _searchResult.asStateFlow()

    /**
     * It is created with no replay and no buffer. Each emit waits for the current collectors, and
     * an event sent while nothing collects is lost.
     */
    private val _eventState: MutableSharedFlow<ViewEvent> = MutableSharedFlow()
    val eventState = _eventState.asSharedFlow()

    /**
     * It is assigned only when the second init coroutine runs. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recentHistory: Flow<List<RegionAndSeller>>
    val searchEditText = MutableStateFlow(keyword)
    private var autoCompleteJob: Job? = null
    /**
     * The flow emits only once the text has been unchanged for 300 ms. For example, typing "a",
     * "ab", "abc" quickly yields a single "abc", which triggers one autocomplete request.
     */
    val searchKeyword:Flow<String> = searchEditText
        .debounce(300)
        .onEach {
            // This check uses isNotEmpty, so "  " still triggers autocomplete here. The 1000 ms
            // analytics pipeline uses isBlank and drops it.
            if (it.isNotEmpty()) {
                loadAutoComplete(it, serviceType?.id,regionId)
                _eventState.emit(ViewEvent.ShowAutoCompleteResult)
            } else {
                _eventState.emit(ViewEvent.ShowRecentHistory)
            }
        }
    init {
        // searchKeyword is cold, so this collect is what runs its onEach for as long as
        // viewModelScope lives.
        viewModelScope.launch {
            searchKeyword
                .collect()
        }
        viewModelScope.launch {
            recentHistory = sellerRepository.fetchRecentAndSellerList(searchSellerType)
                .stateIn(viewModelScope, SharingStarted.Lazily, listOf())
        }

        // Blank values are filtered before the debounce, so they never reset its timer. If the
        // user types "abc" and clears it within a second, "abc" is still reported once the second
        // has passed.
        NonBlankKeywordFlow(searchEditText)
            .debounce(1000)
            .onEach { sendInputEvent(it) }
            .catch { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    private fun loadAutoComplete(keyword: String,serviceId: Int?,regionId:Int?) {
        // Cancelling the previous request ensures that only the latest keyword's results write to
        // _searchResult. A slow earlier response cannot overwrite a newer one.
        autoCompleteJob?.cancel()
        autoCompleteJob = viewModelScope.launch {
            val regionsFlow = searchRepository.getRegionsAutoComplete(keyword, 1, 5)
            val sellerFlow = sellerRepository.getSellersAutoComplete(keyword, 1, 50,serviceId,regionId)

            // zip pairs the n-th emission of each flow. The pair counts as a success only when
            // both sides succeed, and as an error if either side fails; any other combination
            // yields LoadingState.
            val mergeFlow= regionsFlow.zip(sellerFlow) { regions, sellers ->
                if (regions is UiState.SuccessState && sellers is UiState.SuccessState) {
                    UiState.SuccessState(Pair(regions.data.results, sellers.data.results))
                } else if(regions is UiState.ErrorState || sellers is UiState.ErrorState){
                    UiState.ErrorState(message="알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다.")
                }else {
                    UiState.LoadingState
                }
            }

            mergeFlow.onStart {
                _searchResult.emit(Resource.Loading)
            }.success {
                // An answer with no regions and no sellers is reported as Idle rather than as a
                // Success holding empty lists.
                if (it.first.isEmpty() && it.second.isEmpty()) {
                    _searchResult.emit(Resource.Idle)
                } else {
                    _searchResult.emit(Resource.Success(it))
                }
            }.failure()
                .collect()
        }
    }

    private fun sendInputEvent(event: String) {
        // Only the MAP and SEARCH types send an input analytics event. The other listed types
        // ignore the input.
        when (searchSellerType) {
            SearchSellerType.NONE,
            SearchSellerType.CU,
            SearchSellerType.CHANGE,
            SearchSellerType.STORE,
            SearchSellerType.BRAND,
            -> {
            }

            SearchSellerType.MAP -> {
                trackEventUseCase.sellerMapSearchResultInputEvent(event)
            }

            SearchSellerType.SEARCH -> {
                trackEventUseCase.searchSellerResultInputEvent(event)
            }
        }
    }

    fun clearSearchEditText() {
        viewModelScope.launch {
            // Setting the text to empty also passes through searchKeyword after 300 ms, which
            // emits ShowRecentHistory. NonBlankKeywordFlow does not forward it.
            searchEditText.value = ""
            _eventState.emit(ViewEvent.ClearSearchEditText)
        }
    }

    /**
     * Sends the current edit text together with a fixed label that marks the clicked item as a
     * region. The seller variant below differs only in its label.
     */
    fun clickAutoCompleteRegion() = trackEventUseCase.sellerMapSearchResultClickEvent(
        searchEditText.value,
        "지역"
    )

    fun clickAutoCompleteSeller() = trackEventUseCase.sellerMapSearchResultClickEvent(
        searchEditText.value,
        "픽업매장"
    )
    fun close() {
        viewModelScope.launch { _eventState.emit(ViewEvent.Close) }
    }
    fun deleteAllRecent() {
        viewModelScope.launch {
            sellerRepository.removeAllRecentAndSeller(searchSellerType)
        }
    }

    fun deleteSearchHistory(item: RegionAndSeller) {
        viewModelScope.launch { sellerRepository.removeRecentAndSeller(searchSellerType, item) }
    }

    /**
     * Records the chosen place as a recent history entry under searchSellerType and tags it with
     * this screen's serviceType. id defaults to null when the caller has none.
     */
    fun selectAutoComplete(
        id: Int? = null,
        name: String,
        latitude: Double,
        longitude: Double
    ) {
        viewModelScope.launch {
            sellerRepository.saveRecentAndSeller(
                searchSellerType, RegionAndSeller(
                    id = id,
                    name = name,
                    latitude = latitude,
                    longitude = longitude,
                    serviceType = serviceType
                )
            )
        }
    }

    fun sendSearchSellerRecentKeywordClickEvent(keyword: String) =
        trackEventUseCase.searchSellerRecentKeywordClickEvent(keyword)

    fun sendSearchSellerResultClickEvent(keyword: String, type: String) =
        trackEventUseCase.searchSellerResultClickEvent(keyword, type)

    fun sendSearchSellerResultItemSearchClickEvent() =
        trackEventUseCase.searchSellerResultItemSearchClickEvent(searchEditText.value)

    fun sendSearchSellerViewEvent() = trackEventUseCase.searchSellerViewEvent()
    fun sendSellermapSearchResultItemSearchClickEvent() =
        trackEventUseCase.sellermapSearchResultItemSearchClickEvent(searchEditText.value)

    sealed class ViewEvent{
        data object Close:ViewEvent()
        data object ClearSearchEditText:ViewEvent()
        data object ShowRecentHistory:ViewEvent()
        data object ShowAutoCompleteResult:ViewEvent()
    }

    // Passes on only keywords that are not blank.
    class NonBlankKeywordFlow(private val source: Flow<String>) : Flow<String> {
        /**
         * Routes every value from source through NonBlankKeywordCollector, which discards blank
         * strings before they reach the downstream collector.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            val newCollector = NonBlankKeywordCollector(collector)
            source.collect(newCollector)
        }
    }
    class NonBlankKeywordCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (!value.isBlank()) {
                downstream.emit(value)
            }
        }
    }
    class Factory(
        private val assistFactory: AssistFactory,
        private val serviceType: ServiceType?,
        private val searchSellerType: SearchSellerType,
        private val regionId: Int?,
        private val keyword:String,
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked. It returns the assisted instance for SearchSellerViewModel or any
         * supertype of it, and throws IllegalArgumentException for any other class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SearchSellerViewModel::class.java)) {
                val viewModel = assistFactory.create(serviceType, searchSellerType, regionId, keyword)
                return viewModel as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
