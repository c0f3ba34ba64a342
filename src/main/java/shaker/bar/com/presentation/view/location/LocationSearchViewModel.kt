/*
 * Backs an address search screen: inputText holds the query, fetchAddress turns it into
 * addressListState, and one-shot UI events go out through eventFlow. A tapped result becomes a
 * Location sent in a MoveToRadiusEditPage event.
 */
package shaker.bar.com.presentation.view.location

import androidx.lifecycle.viewModelScope
import app.api2.LocationApi
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import gf.Address as GeoAddress
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.location.Location
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationSearchViewModel @Inject constructor(
    private val locationRepository: LocationApi,
) : BaseViewModel() {
    val inputText = MutableStateFlow("")

    /**
     * Starts as Loading before any fetch has run.
     */
    private val mutableAddressListState = MutableStateFlow<Resource<List<GeoAddress>>>(Resource.Loading)
    val addressListState = mutableAddressListState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost.
     */
    private val mutableEventFlow = MutableSharedFlow<UiEvent>()
    val eventFlow = mutableEventFlow.asSharedFlow()

    fun clearInputText() {
        viewModelScope.launch {
            mutableEventFlow.emit(UiEvent.ClearInput)
        }
    }

    fun clickSearchItem(address: String, latitude: Double, longitude: Double) {
        viewModelScope.launch {
            // Only the coordinates and address come from the tapped item; the first two fields get
            // fixed -1 and null.
            val selectedLocation = Location(-1,null, latitude, longitude, address)
            mutableEventFlow.emit(UiEvent.MoveToRadiusEditPage(selectedLocation))
        }
    }

    fun fetchAddress() {
        viewModelScope.launch {
            // Read once at launch, so later edits to inputText do not change this request.
            val text = inputText.value

            locationRepository.fetchAddress(text)
                .onStart {
                    // Each fetch resets the state to Loading before results arrive.
                    mutableAddressListState.emit(Resource.Loading)
                }
                .success { result ->

                    if (result.isEmpty()) {
                        // An empty result becomes Idle rather than Success with an empty list;
                        // return@success leaves only this lambda.
                        mutableAddressListState.emit(Resource.Idle)
                        return@success
                    }

                    mutableAddressListState.emit(Resource.Success(result))
                }
                .failure()
                .collect()
        }
    }

    sealed class UiEvent {

        object ClearInput: UiEvent()

        object Dismissed: UiEvent()

        data class MoveToRadiusEditPage(
            val location: Location,
        ) : UiEvent()
    }
}
