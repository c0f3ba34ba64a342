/*
 * Saves a fixed location through the location API and reports it as flows: saveLocation raises
 * progress when collection starts, then on success stores the location-popup preference and emits
 * the save event.
 */
package shaker.bar.com.presentation.view.location

import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.api2.LocationApi
import shaker.bar.com.domain.model.location.Location
import analytics.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationGuideViewModel @Inject constructor(private val locationRepository: LocationApi, private val dataStoreUseCase: PreferencesManager): BaseViewModel() {
    /**
     * Starts false and stays false until a save begins.
     */
    private val mutableProgress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = mutableProgress.asStateFlow()
    /**
     * Has no replay or buffer, so an event emitted while nothing collects it is dropped.
     */
    private val mutableSaveEvent = MutableSharedFlow<Boolean>()
    val saveEvent: SharedFlow<Boolean> = mutableSaveEvent.asSharedFlow()

    fun saveLocation() {
        viewModelScope.launch {
            val location = Location(
                id = null,
                latitude = 37.497876,
                longitude = 127.027591,
                address = "서울특별시 서초구 강남대로 405-2"
            )
            // Nothing runs until collect() at the end, and onStart fires before the API's flow
            // emits anything.
            locationRepository.saveLocation(location).onStart {
                mutableProgress.emit(true)
            }.success {
                dataStoreUseCase.setShowLocationPopup()
                mutableSaveEvent.emit(true)
            }.failure {
                // Only the failure path clears progress here.
                mutableProgress.emit(false)
            }.collect()
        }
    }
}
