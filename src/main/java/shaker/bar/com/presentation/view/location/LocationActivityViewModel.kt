/*
 * Holds state for a location activity: on creation it reads the selected location and emits
 * whether none is chosen, while back-press and finish calls become events the activity collects.
 * The guide popup flag is read directly from the preferences manager and set in a coroutine.
 */
package shaker.bar.com.presentation.view.location

import androidx.lifecycle.viewModelScope
import app.api2.LocationApi
import app.domain.model.BaseViewModel
import analytics.PreferencesManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.location.Location
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationActivityViewModel @Inject constructor(
    private val locationRepository: LocationApi,
    private val dataStoreUseCase: PreferencesManager
) : BaseViewModel() {

    /**
     * Replays the last value: init can emit before the activity collects (a fast store read
     * returns without suspending), and that value must not be lost.
     */
    private val mutableSelectedLocation = MutableSharedFlow<Boolean>(replay = 1)
    val isSelectedLocation: SharedFlow<Boolean> = mutableSelectedLocation.asSharedFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and with a
     * collector emit suspends until it is received.
     */
    private val mutableBackPressedEvent = MutableSharedFlow<Boolean>()
    val backPressedEvent: SharedFlow<Boolean> = mutableBackPressedEvent.asSharedFlow()

    /**
     * Same rules as the back-press flow: finish events are not replayed.
     */
    private val mutableFinishEvent = MutableSharedFlow<Boolean>()
    val finishEvent: SharedFlow<Boolean> = mutableFinishEvent.asSharedFlow()

    suspend fun isShowLocationGuidePopup(): Boolean = dataStoreUseCase.isShowLocationGuidePopup()

    init {
        viewModelScope.launch {
            // Emits true when no location has been selected yet
            locationRepository.fetchSelectedLocation().apply {
                // A null id counts as no selection, so true is emitted, and any non-null id emits
                // false.
                mutableSelectedLocation.emit(this.id == null)
            }
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            mutableBackPressedEvent.emit(true)
        }
    }

    fun onFinish() {
        viewModelScope.launch {
            mutableFinishEvent.emit(true)
        }
    }

    /**
     * Returns at once, and the write is cancelled if the ViewModel is cleared before it completes.
     */
    fun setShowLocationGuidePopup() {
        viewModelScope.launch {
            dataStoreUseCase.setShowLocationGuidePopup()
        }
    }
}
