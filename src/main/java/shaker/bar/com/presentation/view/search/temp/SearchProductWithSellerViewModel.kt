/*
 * Runs a product search limited to one seller's items. Text written to searchEditText is
 * debounced, and each non-empty keyword starts an autocomplete request whose outcome is published
 * through productAutoComplete. One-shot events such as closing or clearing go out through
 * eventState. Recent searches are read, saved and removed through searchRepository. initSeller
 * must run before the first non-empty keyword reaches fetchAutoComplete, because the request reads
 * seller.id.
 */
package shaker.bar.com.presentation.view.search.temp

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.domain.model.Resource.Idle
import app.domain.model.Resource.Loading
import app.domain.model.Resource.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.state.Page
import search.SearchResultItem
import app.api2.ItemService
import app.api2.RecentSearchApi
import shaker.bar.com.domain.model.seller.Seller

@HiltViewModel
class SearchProductWithSellerViewModel @Inject constructor(
  private val searchRepository: RecentSearchApi,
  private val productRepository: ItemService
) : BaseViewModel() {

  lateinit var seller: Seller
  /**
   * Assigned only inside the init coroutine, so it can be read only after that coroutine has run.
   */
  lateinit var recentHistory: Flow<List<String>>

  var nextPage: Int? = null

  private var autoCompleteJob: Job? = null

  /**
   * Holds Loading until the first response arrives; Idle later means the keyword matched nothing.
   */
  private val uiState = MutableStateFlow<Resource<Page<SearchResultItem>>>(Loading)
  val productAutoComplete: StateFlow<Resource<Page<SearchResultItem>>> = uiState.asStateFlow()

  /**
   * No replay buffer is set, so an event emitted while nobody collects is dropped.
   */
  private val eventFlow = MutableSharedFlow<UiEvent>()
  val eventState = eventFlow.asSharedFlow()

  val searchEditText = MutableStateFlow("")

  // Debounced input: a non-empty keyword fetches suggestions, an empty one signals a cleared search
  val searchKeyword: Flow<String> =
    searchEditText.debounce(300)
      .onEach {
        if (it.isNotEmpty()) {
          fetchAutoComplete(it)
        } else {
          eventFlow.emit(UiEvent.ClearSearchText)
        }
      }

  init {
    viewModelScope.launch {
      // Collecting with no action is what drives the onEach side effects; without it no keyword is
      // ever fetched.
      searchKeyword.collect()
    }

    viewModelScope.launch {
      recentHistory = searchRepository.fetchRecentStoreProductSearches().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = listOf()
      )
    }
  }

  private fun fetchAutoComplete(keyword: String) {
    // Cancels the request for the previous keyword, so a slow old response cannot overwrite state
    // for the newer one.
    autoCompleteJob?.cancel()
    nextPage = null
    autoCompleteJob = viewModelScope.launch {
      productRepository.getItemAutoComplete(keyword, nextPage ?: 1, seller.id)
        .onStart { uiState.emit(Loading) }
        .success {
          when {
            // An empty result page is reported as Idle rather than as a Success carrying no items.
            it.results.isEmpty() -> uiState.emit(Idle)
            else -> uiState.emit(Success(it))
          }
          // Kept from the last response; a new keyword starts again from page 1.
          nextPage = it.next
        }.failure().collect()
    }
  }

  fun clearSearchEditText() {
    viewModelScope.launch {
      searchEditText.value = ""
      eventFlow.emit(UiEvent.ClearSearchText)
    }
  }

  fun close() {
    viewModelScope.launch {
      eventFlow.emit(UiEvent.CloseScreen)
    }
  }

  fun initSeller(seller: Seller) {
    this.seller = seller
  }

  fun removeAllRecentSearches() {
    viewModelScope.launch {
      searchRepository.removeAllRecentStoreProductSearches()
    }
  }

  fun removeRecentSearch(item: String) {
    viewModelScope.launch {
      searchRepository.removeRecentStoreProductSearch(item)
    }
  }

  fun saveRecentSearch(keyword: String) {
    viewModelScope.launch {
      // Skips blank input such as "  ", but a non-blank keyword is saved untrimmed, so " tea " is
      // stored as typed.
      if (keyword.trim().isNotEmpty()) {
        searchRepository.saveRecentStoreProductSearch(keyword)
      }
    }
  }

  sealed class UiEvent {
    object CloseScreen : UiEvent()
    object ClearSearchText : UiEvent()
  }
}
