/*
 * Backs a screen that edits a location and its search radius. initialize seeds the state from a
 * Location, and the seekbar index picks an entry of radiusOptions to set the radius and its label.
 * When the map moves, the screen can resolve an address, fetch seller counts and load sellers on a
 * grid of one-degree cells, with cellLoaded remembering which cells succeeded. clickDone validates
 * the address and seller count, then processDone either saves a new location or updates the
 * existing one. Results go out through one-shot shared flows.
 */
package shaker.bar.com.presentation.view.location

import analytics.PreferencesManager
import analytics.TrackEventUseCase
import androidx.lifecycle.viewModelScope
import app.domain.model.BaseViewModel
import app.domain.model.Resource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.api2.LocationApi
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import app.ui.state.UiState
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * initialize must run before clickDone or processDone, because both read the lateinit
 * currentLocation.
 */
@HiltViewModel
class LocationRadiusEditViewModel @Inject constructor(
    private val locationRepository: LocationApi,
    internal val dataStoreUseCase: PreferencesManager,
    private val trackEventUseCase: TrackEventUseCase
) : BaseViewModel() {

    /**
     * Starts as Loading and is later replaced only by fetchSellersInBounds, with Idle or Success.
     */
    internal val mutableSellersState = MutableStateFlow<Resource<List<Seller>>>(Resource.Loading)
    val sellersState: StateFlow<Resource<List<Seller>>> = mutableSellersState.asStateFlow()

    /**
     * Emitted only after a successful save. With no replay, an emission made while nothing
     * collects is lost.
     */
    internal val saveEventFlow = MutableSharedFlow<Boolean>()
    val saveEvent = saveEventFlow.asSharedFlow()

    internal val updateEventFlow = MutableSharedFlow<Boolean>()
    val updateEvent = updateEventFlow.asSharedFlow()

    /**
     * Emitted by clickDone when an address is set but sellerCount is 0.
     */
    private val sellerEmptyEventFlow = MutableSharedFlow<Boolean>()
    val sellerEmptyEvent = sellerEmptyEventFlow.asSharedFlow()

    lateinit var currentLocation: Location

    /**
     * Becomes true after the first cell request returns, whatever its outcome.
     */
    private var initialized = false
    val isInitializedComplete: Boolean
        get() = initialized

    /**
     * Null stands for the all-regions choice, the last entry of radiusOptions.
     */
    private val mutableRadius = MutableStateFlow<Int?>(null)
    val radius = mutableRadius.asStateFlow()

    /**
     * 19 is the index of the null entry in radiusOptions, so the seekbar starts on all regions,
     * matching radiusText.
     */
    private val mutableSeekbarProgress = MutableStateFlow(19)
    val seekbarProgress = mutableSeekbarProgress.asStateFlow()

    private val showToastCanNotSaveEventFlow = MutableSharedFlow<Boolean>()
    val showToastCanNotSaveEvent = showToastCanNotSaveEventFlow.asSharedFlow()

    companion object {
        // The grid spans latitudes 32..38, which is 7 rows, and longitudes 123..132, which is 10
        // columns, so COLUMN equals MAX_LOT - MIN_LOT + 1.
        const val COLUMN = 10 // 격자 경도 칸 수 (MIN_LOT..MAX_LOT)
        const val MAX_LAT = 38 // 격자 최대 위도
        const val MAX_LOT = 132 // 격자 최대 경도
        const val MIN_LAT = 32 // 격자 최소 위도
        const val MIN_LOT = 123 // 격자 최소 경도
    }

    internal val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    val radiusText = MutableStateFlow("모든지역")
    val addressText = MutableStateFlow("")
    val productCount = MutableStateFlow(0)
    val sellerCount = MutableStateFlow(0)

    /**
     * These coordinates are used for save, update and the seller count until
     * convertCoordinateToAddress succeeds.
     */
    var latitude = 37.497876
    var longitude = 127.027591

    /**
     * A seekbar progress value is an index into this list. It has 20 entries, so valid progress
     * runs from 0 to 19.
     */
    private val radiusOptions = arrayListOf<Int?>(
        100,
        200,
        300,
        400,
        500,
        600,
        700,
        800,
        900,
        1000,
        2000,
        3000,
        4000,
        5000,
        6000,
        7000,
        8000,
        9000,
        10000,
        null, //모든지역
    )

    /**
     * Integer division drops the remainder, so 2500 would give "2km". The values in radiusOptions
     * from 1000 upward are whole kilometres.
     */
    private fun formatRadiusText(radius: Int?): String {
        return when {
            radius == null -> "모든지역"
            radius < 1000 -> "${radius}m"
            else -> "${radius / 1000}km"
        }
    }

    /**
     * 7 rows times 10 columns gives 70 flags, one per cell, all false until a request succeeds.
     */
    private val cellLoaded = BooleanArray((MAX_LAT - MIN_LAT + 1) * COLUMN) { false }

    /**
     * Returns the sellers of one cell and records in cellLoaded[index] whether the request
     * succeeded. Error outcomes return an empty list instead of throwing.
     */
    private suspend fun fetchSellersForCell(
        leftTopLat: Double,
        leftTopLot: Double,
        rightBottomLat: Double,
        rightBottomLot: Double,
        index: Int
    ): List<Seller> {
        // Only the first emission of the flow is used. A Loading emission leaves the cell flag
        // untouched, so that cell is requested again on the next call.
        // Java interface: min/max latitude and longitude, in that order
        return locationRepository.fetchSellers(rightBottomLat, leftTopLot, leftTopLat, rightBottomLot).first().let { state ->
            initialized = true
            when (state) {
                is UiState.SuccessState -> {
                    cellLoaded[index] = true
                    state.data
                }

                is UiState.LoadingState -> {
                    emptyList()
                }

                is UiState.ErrorState -> {
                    // Both error states clear the flag, so the cell is requested again on a later
                    // fetchSellersInBounds.
                    cellLoaded[index] = false
                    emptyList()
                }

                is UiState.JsonErrorState -> {
                    cellLoaded[index] = false
                    emptyList()
                }
            }
        }
    }

    /**
     * clickDone calls this before any validation, so every tap is tracked, even one that saves
     * nothing.
     */
    private fun trackRadiusClick() {
        trackEventUseCase.homeAreaRadiusClickEvent()
    }

    /**
     * Only processDone calls this, and only when currentLocation.id is non-null. The request sends
     * the current radius, coordinates and address, not the other fields of currentLocation.
     */
    private fun updateCurrentLocation() {
        viewModelScope.launch {
            locationRepository.updateLocation(
                Location(
                    id = currentLocation.id!!,
                    radius = mutableRadius.value,
                    longitude = longitude,
                    latitude = latitude,
                    address = addressText.value,
                )
            ).onStart { mutableLoading.emit(true) }
                .success {
                    // Loading is cleared before updateEvent fires, so a screen reacting to the
                    // event does not still see the loading state.
                    mutableLoading.emit(false)
                    updateEventFlow.emit(true)
                }
                .failure {
                    mutableLoading.emit(false)
                }
                .collect()
        }
    }

    /**
     * Sends a Location without an id, which creates a new entry. A failure only clears the loading
     * flag and emits no event.
     */
    private fun saveLocation() {
        viewModelScope.launch {
            locationRepository.saveLocation(
                Location(
                    radius = mutableRadius.value,
                    longitude = longitude,
                    latitude = latitude,
                    address = addressText.value,
                )
            ).onStart { mutableLoading.emit(true) }
                .success {
                    mutableLoading.emit(false)

                    // The popup flag is set before saveEvent is emitted.
                    dataStoreUseCase.setShowLocationPopup()
                    saveEventFlow.emit(true)
                }
                .failure {
                    mutableLoading.emit(false)
                }
                .collect()
        }
    }

    /**
     * Checks run in order. If addressText is "" and sellerCount is 5, only the toast event fires.
     * If the address is set and sellerCount is 0, only sellerEmptyEvent fires.
     */
    fun clickDone() {
        trackRadiusClick()
        viewModelScope.launch {
            if (addressText.value.isEmpty()) {
                showToastCanNotSaveEventFlow.emit(true)
            } else if (sellerCount.value == 0) {
                sellerEmptyEventFlow.emit(true)
            } else {
                processDone()
            }
        }
    }

    fun convertCoordinateToAddress(latitude: Double, longitude: Double) {
        // The coordinates are stored only with a new address. If the lookup fails, both the
        // coordinates and addressText keep their previous values.
        viewModelScope.launch {
            locationRepository.fetchCoordinateToAddress(latitude, longitude)
                .success {
                    this@LocationRadiusEditViewModel.latitude = latitude
                    this@LocationRadiusEditViewModel.longitude = longitude
                    addressText.value = it
                }
                .failure()
                .collect()
        }
    }

    /**
     * For all regions the coordinates are dropped too, so all three arguments are null. On failure
     * the counts keep their old values, and clickDone reads sellerCount.
     */
    fun fetchSellerSummaryCount(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            if (mutableRadius.value != null) {
                locationRepository.fetchSellerSummaryCount(latitude, longitude, mutableRadius.value)
            } else {
                locationRepository.fetchSellerSummaryCount(null, null, null)
            }.success {
                productCount.value = it.productCount
                sellerCount.value = it.sellerCount
            }.failure()
                .collect()
        }
    }

    /**
     * toInt truncates, so a view from 37.4 to 37.6 latitude and from 126.9 to 127.1 longitude
     * covers cells (37,126) and (37,127), which are indexes 53 and 54. sellersState then holds
     * only the sellers from cells requested in this call.
     */
    fun fetchSellersInBounds(
        topLeftLat: Double,
        topLeftLot: Double,
        bottomRightLat: Double,
        bottomRightLot: Double
    ) {
        viewModelScope.launch {
            val deferredList = mutableListOf<Deferred<List<Seller>>>()

            // 조회 범위를 격자 경계 안으로 제한
            val x1 = topLeftLat.toInt().takeIf { it <= MAX_LAT } ?: MAX_LAT
            val y1 = topLeftLot.toInt().takeIf { it >= MIN_LOT } ?: MIN_LOT
            val x2 = bottomRightLat.toInt().takeIf { it >= MIN_LAT } ?: MIN_LAT
            val y2 = bottomRightLot.toInt().takeIf { it <= MAX_LOT } ?: MAX_LOT

            // Logs the raw bounds next to the clamped values under the tag "Test".
            Timber.Forest.tag("Test").d(
                """
                topLeftLat: $topLeftLat > x1: $x1
                topLeftLot: $topLeftLot > y1: $y1
                bottomRightLat: $bottomRightLat > x2: $x2
                bottomRightLot: $bottomRightLot > y2: $y2
                """.trimIndent()
            )

            // 1도 단위 셀 중 아직 불러오지 않은 셀만 조회
            for (x in x2..x1) {
                // Rows go from south to north and columns from west to east. If a lower bound
                // exceeds its upper bound, the range is empty and no cell is requested.
                for (y in y1..y2) {
                    // Cells are one degree square, keyed by their south-west corner. For x=37,
                    // y=127 the index is (37-32)*10 + (127-123) = 54.
                    val index = (x - MIN_LAT) * COLUMN + (y - MIN_LOT)
                    if (!cellLoaded[index]) {
                        deferredList.add(
                            async {
                                fetchSellersForCell(
                                    leftTopLat = x + 1.0,
                                    leftTopLot = y.toDouble(),
                                    rightBottomLat = x.toDouble(),
                                    rightBottomLot = y + 1.0,
                                    index = index,
                                )
                            }
                        )
                    }
                }
            }

            // The lists are joined in loop order, row by row.
            val loadedSellers = deferredList.awaitAll().flatten()

            // Becomes Idle when no cell was requested, for example when every visible cell is
            // already loaded, or when every request came back empty.
            if (loadedSellers.isEmpty()) {
                mutableSellersState.emit(Resource.Idle)
            } else {
                mutableSellersState.emit(Resource.Success(loadedSellers))
            }
        }
    }

    /**
     * Larger radii map to lower zoom. Null, the all-regions choice, and any unlisted value fall
     * back to 13.2, the same as 900.
     */
    fun getZoomLevel(radius: Int?): Double {
        return when (radius) {
            100 -> 16.5
            200 -> 15.5
            300 -> 15.0
            400 -> 14.6
            500 -> 14.2
            600 -> 13.8
            700 -> 13.6
            800 -> 13.4
            900 -> 13.2
            1000 -> 13.0
            2000 -> 12.4
            3000 -> 11.8
            4000 -> 11.4
            5000 -> 11.0
            6000 -> 10.8
            7000 -> 10.6
            8000 -> 10.4
            9000 -> 10.2
            10000 -> 10.0
            else -> 13.2
        }
    }

    /**
     * location.radius is looked up in radiusOptions to find the seekbar index. For example, 3000
     * gives index 11, which then sets the radius, progress and label together.
     */
    fun initialize(location: Location) {
        val mapRadius = radiusOptions.indexOf(location.radius)
        mutableSeekbarProgress.value = mapRadius
        setSeekbarProgressToRadius(mapRadius)

        // The counts are seeded here, so clickDone can pass before any new summary fetch.
        productCount.value = location.productCount
        sellerCount.value = location.sellerCount
        addressText.value = location.address
        mutableRadius.value = location.radius

        // id 가 -1 이면 id 없이 새 위치로 저장
        if (location.id == -1) {
            // A null id makes processDone take the saveLocation path.
            currentLocation = location.copy(id = null)
        } else {
            currentLocation = location
        }
    }

    /**
     * Unlike clickDone, this runs no address or seller-count checks.
     */
    fun processDone() {
        if (currentLocation.id == null) {
            saveLocation()
        } else {
            updateCurrentLocation()
        }
    }

    fun sendHomeAreaRadiusViewEvent() {
        trackEventUseCase.homeAreaRadiusViewEvent()
    }

    /**
     * progress must lie from 0 to 19. Progress 9 gives 1000 and the label "1km", and progress 19
     * gives null and "모든지역". Changing the radius here does not refresh the seller counts.
     */
    fun setSeekbarProgressToRadius(progress: Int) {
        val radius = radiusOptions[progress]
        mutableRadius.value = radius
        mutableSeekbarProgress.value = progress
        radiusText.value = formatRadiusText(radius)
    }
}
