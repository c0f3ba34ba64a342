/*
 * Holds the state of the location dialog: one-time events go out through shared flows and the
 * bottom-sheet drag flag through a state flow. Each public setter launches in viewModelScope and
 * emits, so callers need no coroutine. checkStartDestination reads the stored location to report
 * whether none is selected, and the guide popup flag is read and written through the data store
 * use case.
 */
package shaker.bar.com.presentation.view.location

import android.util.Log
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import shaker.bar.com.domain.usecase.LocationUseCase
import shaker.bar.com.presentation.base.BaseViewModel
import usecase.DataStoreUseCase as CompareSortingStore

@HiltViewModel
class LocationDialogViewModel @Inject constructor(
    private val locationUseCase: LocationUseCase,
    private val dataStoreUseCase: CompareSortingStore
) : BaseViewModel() {

    // 선택된 위치가 없으면 true를 전달
    private val _selectedLocation = MutableSharedFlow<Boolean>()
    /**
     * Created without replay, so a value emitted while nothing collects is dropped.
     */
    val isSelectedLocation = _selectedLocation.asSharedFlow()

    private val _backPressedEvent = MutableSharedFlow<Boolean>()
    val backPressedEvent = _backPressedEvent.asSharedFlow()

    private val _finishEvent = MutableSharedFlow<Boolean>()
    val finishEvent = _finishEvent.asSharedFlow()

    /**
     * Starts true, so dragging counts as allowed until setIsBottomSheetDragging changes it.
     */
    private val _bottomSheetDragging = MutableStateFlow(true)
    val isBottomSheetDragging = _bottomSheetDragging.asStateFlow()

    fun checkStartDestination() {
        viewModelScope.launch {
            val location = locationUseCase.fetchSelectedLocation()
            // True when there is no stored location or its id is null.
            _selectedLocation.emit(location?.id == null)
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            Log.e("Test", "viewModel > onBackPressed")
            _backPressedEvent.emit(true)
        }
    }
    fun onFinish() {
        viewModelScope.launch {
            Log.e("Test", "viewModel > onBackPressed")
            _finishEvent.emit(true)
        }
    }

    /**
     * A state flow skips a value equal to the current one, so repeating the same flag notifies no
     * collector.
     */
    fun setIsBottomSheetDragging(isDragging: Boolean) {
        viewModelScope.launch {
            _bottomSheetDragging.emit(isDragging)
        }
    }

    fun setShowLocationGuidePopup() {
        viewModelScope.launch {
            dataStoreUseCase.setShowLocationGuidePopup()
        }
    }

    /**
     * Must be called from a coroutine; it suspends while the data store reads the flag.
     */
    suspend fun isShowLocationGuidePopup(): Boolean = dataStoreUseCase.isShowLocationGuidePopup()
}
