/*
 * Backs the home screen. On creation it mirrors the location stream into a state flow and loads
 * the home tabs once, publishing the tab list, whether to show the tab bar, and a one-shot
 * Complete event. The click handlers forward analytics events, and the upper-tab handler looks up
 * the tab's name in the current list.
 */
package shaker.bar.com.presentation.view.main.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.api2.AppConfigApi
import app.api2.LocationApi
import app.api2.UserApi
import shaker.bar.com.domain.model.location.Location
import app.tab.Tab

@HiltViewModel
class MainHomeViewModel @Inject constructor(
    private val accountRepository: UserApi,
    private val locationRepository: LocationApi,
    private val trackEventUseCase: TrackEventUseCase,
    private val etcRepository: AppConfigApi
) : BaseViewModel() {

    companion object {
        /**
         * The tab bar is shown only when there are at least this many tabs: one tab hides it, two
         * show it.
         */
        const val TAB_LAYOUT_MIN_SIZE = 2
    }

    private val _location = MutableStateFlow<Location?>(null)
    val location = _location.asStateFlow()

    private val _tabList = MutableStateFlow<List<Tab>?>(null)
    val tabList = _tabList.asStateFlow()

    private val _showTabLayout = MutableStateFlow(false)
    val showTabLayout = _showTabLayout.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * This has no replay, so a Complete emitted before the screen starts collecting is not
     * delivered later.
     */
    private val _eventFlow = MutableSharedFlow<LoadState>()
    val eventFlow = _eventFlow.asSharedFlow()

    // Emitted once the home tabs have been loaded, whether or not the request succeeded
    sealed class LoadState {
        data object Complete : LoadState()
    }

    /**
     * Both calls launch separate coroutines, so tab loading does not wait for the first location.
     */
    init {
        observeLocation()
        loadHomeTabs()
    }

    private fun observeLocation() {
        viewModelScope.launch {
            // collectLatest cancels the handling of an older location when a newer one arrives.
            locationRepository.fetchLocationFlow().collectLatest { location ->
                _location.emit(location)
            }
        }
    }

    private fun loadHomeTabs() {
        viewModelScope.launch {
            etcRepository.getHomeTabs()
                .success {
                    _tabList.emit(it)
                    _showTabLayout.emit(it.size >= TAB_LAYOUT_MIN_SIZE)
                    _eventFlow.emit(LoadState.Complete)
                }.failure {
                    // On failure the list is set to empty rather than left null, so a null tab
                    // list means loading has not finished.
                    _tabList.emit(emptyList())
                    _showTabLayout.emit(false)
                    _eventFlow.emit(LoadState.Complete)
                }.collect()
        }
    }

    fun clickToolbarCartButton() {
        trackEventUseCase.cartButtonClickEvent("홈 탭")
    }

    fun clickToolbarSearchButton() {
        trackEventUseCase.homeSearchClickEvent()
        trackEventUseCase.searchButtonClickEvent("홈 탭")
    }

    /**
     * A null answer from the repository counts as false.
     */
    suspend fun isAdvertise() = accountRepository.isAdvertise() == true

    fun sendAlamHistoryButtonClickEvent(
        isPush: Boolean,
        isAdvertise: Boolean
    ) {
        trackEventUseCase.alarmHistoryButtonClickEvent("홈 탭", isPush, isAdvertise)
    }

    fun sendHomeMainViewEvent() {
        trackEventUseCase.homeMainViewEvent()
    }

    fun sendHomeUpperTabClickEvent(
        position: Int
    ) {
        // getOrNull means an out-of-range position, or a list that is not loaded yet, sends no
        // event.
        val tab = tabList.value?.getOrNull(position)
        tab?.let { trackEventUseCase.homeUpperTabClickEvent(it.name) }
    }
}
