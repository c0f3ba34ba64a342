/*
 * Backs a pickup-location list screen, with one state flow each for the location list and the
 * banners, plus one-shot event flows for selection, deletion and a popup. Calling init starts
 * three coroutines that fill these flows, and each runs without waiting for the others. Selecting
 * or deleting a location each goes through a repository call and then emits an event. The banner
 * tracking methods read the current banner list by index, so they only work once banners have been
 * delivered.
 */
package shaker.bar.com.presentation.view.location

import analytics.PreferencesManager
import analytics.TrackEventUseCase
import analytics3.BannerAdapter
import androidx.lifecycle.viewModelScope
import app.api2.BannerApi
import app.api2.LocationApi
import app.data.error.BannerPlacement
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import app.promo.Banner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shaker.bar.com.domain.model.location.Location
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationListViewModel @Inject constructor(
    private val locationRepository: LocationApi,
    private val bannerRepository: BannerApi,
    private val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    /**
     * Starts as Loading so the screen shows progress before the first fetch, and fetchLocations
     * emits Loading again when a reload starts.
     */
    private val mutableLocationsState = MutableStateFlow<Resource<List<Location>>>(Resource.Loading)
    val locationsState: StateFlow<Resource<List<Location>>> = mutableLocationsState.asStateFlow()

    /**
     * A default MutableSharedFlow keeps no replay, so an event emitted while no one is collecting
     * is not delivered later.
     */
    private val mutableLocationSelectEvent = MutableSharedFlow<Boolean>()
    val locationSelectEvent: SharedFlow<Boolean> = mutableLocationSelectEvent.asSharedFlow()

    private val mutableDeleteEvent = MutableSharedFlow<Location>()
    val deleteEvent: SharedFlow<Location> = mutableDeleteEvent.asSharedFlow()

    /**
     * Stays empty until fetchBanners delivers a list, and the banner event methods index into this
     * value.
     */
    private val mutableBanners = MutableStateFlow<List<Banner>>(emptyList())
    val banners: StateFlow<List<Banner>> = mutableBanners.asStateFlow()

    private val mutableShowPopup = MutableSharedFlow<Boolean>()
    val isShowPopup: SharedFlow<Boolean> = mutableShowPopup.asSharedFlow()

    private fun fetchBanners() {
        viewModelScope.launch {
            failure(
                success(bannerRepository.fetchBanners(BannerPlacement.PICKUP_LOCATION.value)) {
                    mutableBanners.emit(it)
                }
            ).collect()
        }
    }

    private fun checkShowLocationPopup() {
        viewModelScope.launch {
            // Emits only true, and only when the preference says so; nothing here emits false.
            if (dataStoreUseCase.isShowLocationPopup()) {
                mutableShowPopup.emit(true)
            }
        }
    }

    private fun fetchLocations() {
        viewModelScope.launch {
            failure(
                success(
                    locationRepository.fetchLocations()
                        .onStart { mutableLocationsState.emit(Resource.Loading) }
                ) { locations ->
                    val selectedLocation = locations.toMutableList()
                    // The stored selection is read inside the block and merged into the fetched
                    // list before anything is published.
                    val location = locationRepository.fetchSelectedLocation()
                    // The selected flag is copied onto the item whose id matches. For ids 1, 2 and
                    // 3 with a stored selection of id 2, only item 2 takes the stored flag.
                    // toMutableList copies the list but not the items, so the Location objects
                    // themselves are changed.
                    selectedLocation.forEach {
                        if (it.id == location.id) {
                            it.isSelected = location.isSelected
                        }
                    }
                    mutableLocationsState.emit(Resource.Success(selectedLocation))
                }
            ).collect()
        }
    }

    fun deleteLocation(location: Location) {
        viewModelScope.launch {
            // A location without an id ends the coroutine here, so no request is sent and no
            // delete event is emitted.
            val locationId = location.id ?: return@launch
            failure(
                success(locationRepository.deleteLocation(locationId.toInt())) {
                    // Emits the same location that was passed in, so collectors can match it
                    // against their own list.
                    mutableDeleteEvent.emit(location)
                }
            ).collect()
        }
    }

    /**
     * The three calls each launch a separate coroutine, so their results may arrive in any order.
     */
    fun init() {
        fetchBanners()
        fetchLocations()
        checkShowLocationPopup()
    }

    fun selectPickupArea(location: Location) {
        viewModelScope.launch {
            failure(
                success(locationRepository.updateSelectedLocation(location)) {
                    mutableLocationSelectEvent.emit(true)
                }
            ).collect()
        }
    }

    /**
     * position must be a valid index into the current banner list, or the list access throws.
     * isObleRia is true whenever the banner has a bundle.
     */
    fun sendBannerClickEvent(position: Int) {
        trackEventUseCase.bannerClickEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.Location.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerViewEvent(position: Int) {
        trackEventUseCase.bannerViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.Location.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendBannerPartViewEvent(position: Int) {
        trackEventUseCase.bannerPartViewEvent(
            bannerId = banners.value[position].id,
            bannerName = banners.value[position].name,
            bannerType = BannerAdapter.BannerType.Location.type,
            isObleRia = banners.value[position].obleRiaBundle != null
        )
    }

    fun sendHomeAreaViewEvent() {
        trackEventUseCase.homeAreaViewEvent()
    }

    /**
     * The preference is written in a coroutine, so this returns before the write finishes.
     */
    fun setShowLocationPopup() {
        viewModelScope.launch {
            dataStoreUseCase.setShowLocationPopup()
        }
    }


}
