/*
 * Shows sellers as markers on a Naver map, reloads them for the visible area, and opens a bottom
 * detail panel for a tapped marker. When the camera goes idle, or a filter or the corkage button
 * changes, the fragment sends the map's content bounds to viewModel.fetchSellers. Each
 * sellersState emission replaces every marker through clearMarkers and addSellerMarkers. A marker
 * tap restyles the selection and calls fetchSeller, whose sellerState result goes to bindSeller
 * and then focusSelectedSeller. The selectedMarker/selectedSeller pair, the markers list, the
 * single infoWindow and the one-shot zoomOnNextMove flag are shared by these paths, and naverMap
 * stays null until onMapReady, so map work before then is skipped.
 */
package shaker.bar.com.presentation.view.main.seller

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.util.FusedLocationSource

import app.ui.binding.SellerMarkerBinding
import app.ui.binding.SellerInfoBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.data.error.SearchSellerType

import timber.log.Timber

import app.util.copyToClipboard
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.vibrateTick

import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.CallDialog
import shaker.bar.com.presentation.dialog.ServiceTypeInfoDialog
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import shaker.bar.com.presentation.view.search.seller.SearchSellerActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.seller.select.ServiceTypeAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.ChannelLauncher
import app.binding.ShopUtils
import app.data.error.DialogEvent
import app.domain.model.Resource
import app.util.compatColor
import app.util.compatDrawable
import app.util.processError
import app.util.startShowAnimation
import kotlin.comparisons.compareValues
import kotlinx.coroutines.CoroutineScope
import shaker.bar.com.domain.model.location.Location

/**
 * Implements OnMapReadyCallback so that initMap can pass the fragment itself to getMapAsync and
 * receive the map in onMapReady.
 */
class MainSellerFragment : MainTabFragment<SellerInfoBinding>(R.layout.fragment_main_seller), OnMapReadyCallback {

    private val viewModel by viewModels<MainSellerViewModel>()
    /**
     * Lazy, so the adapter is built on first use in setView; its callback sends every tab choice,
     * including null, to onServiceTypeSelected.
     */
    private val serviceTypeAdapter by lazy { createServiceTypeAdapter() }

    /**
     * Assigned at the end of initMap during onCreate; onMapReady hands it to the map as its
     * location source.
     */
    private lateinit var locationSource: FusedLocationSource
    /**
     * Null until onMapReady assigns it; every later use goes through ?. or an early return, so
     * calls made before the map exists do nothing.
     */
    private var naverMap: NaverMap? = null
    /**
     * At most one info window is kept; showInfoWindow closes and drops the previous one before
     * opening a new one.
     */
    private var infoWindow: InfoWindow? = null
    /**
     * Markers currently attached to the map; addSellerMarkers appends to it and clearMarkers
     * detaches and empties it.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Set together with selectedSeller; clearSelection resets the pair only when both are
     * non-null.
     */
    private var selectedMarker: Marker? = null
    /**
     * styleMarker compares seller ids against this to decide between selected and unselected
     * styling.
     */
    private var selectedSeller: Seller? = null
    /**
     * Makes fetchSelectedLocation run only on the first onResume of this fragment instance.
     */
    private var selectedLocationFetched = false
    /**
     * One-shot flag set by applySearchResult; the next moveCameraTo call reads it to zoom to
     * SELLER_ZOOM_LEVEL and then clears it.
     */
    private var zoomOnNextMove = false
    /**
     * Last reason reported by the camera-change listener; onCameraIdle skips the reload only when
     * it equals REASON_DEVELOPER.
     */
    private var cameraChangeReason = CameraUpdate.REASON_CONTROL
    /**
     * Higher than the 0 to 4 that styleMarker gives unselected markers, so the selected marker
     * draws above all others.
     */
    private val selectedMarkerZIndex = 5

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val searchLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        onSearchResult(result)
    }

    override fun getTabTitle(): String {
        return TAB_TITLE
    }

    /**
     * initMap runs here, before any view exists, so the map fragment, permission handlers and
     * location source are ready before onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initMap()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code shared with FusedLocationSource is handled; an empty grantResults,
        // as on a cancelled request, counts as denied.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                naverMap?.locationTrackingMode = LocationTrackingMode.NoFollow
            } else {
                naverMap?.locationTrackingMode = LocationTrackingMode.None
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Later resumes leave the camera where the user put it, because the saved location is
        // fetched only once.
        if (!selectedLocationFetched) {
            selectedLocationFetched = true
            viewModel.fetchSelectedLocation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewClickListener()
        setViewModelObserver()
    }

    /**
     * Setup order matters: extent, zoom and listeners are set before the map is published to
     * naverMap, which is assigned last, so code that reads naverMap earlier sees null and does
     * nothing.
     */
    override fun onMapReady(map: NaverMap) {
        // Limits the camera to the fixed rectangle between these two corners.
        map.extent = LatLngBounds(
            LatLng(32.973047, 125.830151),
            LatLng(38.732872, 130.936641)
        )
        // Recenters on App.baseLocation while keeping the map's current zoom.
        map.cameraPosition = CameraPosition(
            LatLng(App.baseLocation.latitude, App.baseLocation.longitude),
            map.cameraPosition.zoom
        )
        map.minZoom = ZOOM_LEVEL_MIN
        map.uiSettings.isZoomControlEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.locationSource = locationSource
        map.locationTrackingMode = LocationTrackingMode.None
        // Only the reason is kept; onCameraIdle reads it later to decide whether to reload
        // sellers.
        map.addOnCameraChangeListener { reason, _ -> onCameraChange(reason) }
        // Option changes include tracking-mode changes, so the location button icon follows the
        // mode.
        map.addOnOptionChangeListener { updateLocationButtonIcon(map) }
        // Tracking becomes NoFollow only when both the location and the GPS permission checks
        // pass; otherwise it stays None.
        map.locationTrackingMode = if (requireActivity().isAllowedLocationPermission() &&
            requireActivity().isAllowedGPSPermission()
        ) {
            LocationTrackingMode.NoFollow
        } else {
            LocationTrackingMode.None
        }
        // A tap on empty map clears the selection; marker taps return true in their own listener
        // and do not reach here.
        map.setOnMapClickListener { _, _ ->
            onMapClick()
        }
        map.addOnCameraIdleListener {
            onCameraIdle()
        }

        naverMap = map
    }

    /**
     * Reuses a MapFragment already restored in the container, so a recreated fragment does not add
     * a second map.
     */
    private fun initMap() {
        var mapFragment: MapFragment? =
            childFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment?
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id.map_fragment, mapFragment)
                .commit()
        }
        // The four permission outcomes are handed to setters inherited from MainTabFragment.
        setGpsPermissionSuccess { onGpsPermissionSuccess() }
        setGpsPermissionFail { onGpsPermissionFail() }
        setLocationPermissionSuccess { onLocationPermissionSuccess() }
        setLocationPermissionFail { onLocationPermissionFail() }
        // onMapReady is delivered later through the OnMapReadyCallback this fragment implements.
        mapFragment.getMapAsync(this)
        // 권한 확인, 결과는 onRequestPermissionsResult 콜백 매소드 호출
        locationSource =
            FusedLocationSource(this, LOCATION_PERMISSION_REQUEST_CODE)
    }

    private fun onGpsPermissionSuccess() {
        Timber.i("gpsPermissionSuccess")

        lifecycleScope.launch {
            locateCurrentPosition()
        }
    }

    private fun onGpsPermissionFail() {
        Timber.i("gpsPermissionFail")
    }

    /**
     * With location granted, a missing GPS permission is requested next; otherwise the current
     * position is located immediately.
     */
    private fun onLocationPermissionSuccess() {
        Timber.i("locationPermissionSuccess")

        if (!isAllowedGpsPermission()) {
            requestPermission()
        } else {
            locateCurrentPosition()
        }
    }

    private fun onLocationPermissionFail() {
        Timber.i("locationPermissionFail")
    }

    /**
     * Each collector uses collectLatest, so a newer emission cancels unfinished handling of the
     * previous one.
     */
    private fun setViewModelObserver() {
        repeatOnCreated {
            viewModel.error.collectLatest { error ->
                Timber.e(error.toString())
            }
        }

        repeatOnCreated {
            // Every emission fully replaces the markers instead of merging them into the existing
            // set.
            viewModel.sellersState.collectLatest { sellers ->
                clearMarkers()
                addSellerMarkers(sellers)
            }
        }

        repeatOnCreated {
            // A null seller is ignored, leaving the panel as it was.
            viewModel.sellerState.collectLatest { seller ->
                seller?.let { bindSeller(it) }
            }
        }

        repeatOnCreated {
            // moveCameraTo also applies zoomOnNextMove if a search result set it.
            viewModel.selectedLocationState.collectLatest { location ->
                moveCameraTo(location.latitude, location.longitude)
            }
        }

        repeatOnCreated {
            viewModel.corkage.collectLatest { selected ->
                binding.btnCorkage.isSelected = selected
            }
        }

        // The view event call runs from a repeatOnResumed block, unlike the repeatOnCreated
        // collectors above.
        repeatOnResumed {
            viewModel.sendSellermapMainViewEvent()
        }
    }

    private fun setView() = binding.run {
        lifecycleOwner = this@MainSellerFragment

        // 텍스트 필드 폰트 사이즈 변경
        binding.tvSearchKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    TextViewCompat.setTextAppearance(
                        binding.tvSearchKeyword,
                        R.style.NotoSansCJKKRRegularBodyStyle
                    )
                } else {
                    TextViewCompat.setTextAppearance(
                        binding.tvSearchKeyword,
                        R.style.NotoSansCJKKRMediumBodyStyle
                    )
                }
            }
        })

        // First access here creates the lazy adapter, after the binding is available.
        rvServiceTypeTab.adapter = serviceTypeAdapter
    }

    private fun setViewClickListener() = binding.run {
        btnQuestion.setOnSingleClickListener { onServiceTypeInfoClick() }
        btnLocation.setOnSingleClickListener { onLocationButtonClick() }
        btnBottomLayoutClose.setOnSingleClickListener { onBottomCloseClick() }
        btnOtherSellerShow.setOnSingleClickListener { onOtherSellerShowClick() }
        tvSellerPhone.setOnSingleClickListener { onPhoneClick() }
        btnMoveSeller.setOnSingleClickListener { onMoveSellerClick() }
        layoutSearch.setOnSingleClickListener { onSearchClick() }
        btnSearchClear.setOnSingleClickListener { onSearchClearClick() }
        btnCorkage.setOnSingleClickListener { onCorkageClick() }
    }

    /**
     * The search screen opens with the MAP type and the given keyword, and its result comes back
     * through searchLauncher to onSearchResult.
     */
    private fun startSearch(keyword: String) {
        searchLauncher.launch(
            SearchSellerActivity.createIntent(
                requireActivity(),
                SearchSellerType.MAP,
                keyword = keyword
            ).apply {
                // Suppresses the transition animation when the search screen opens.
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        )
    }

    private fun onCameraIdle() {
        // Camera moves made by code do not trigger a reload
        if (cameraChangeReason == CameraUpdate.REASON_DEVELOPER) {
            return
        }
        // Moves made through moveCameraTo are tagged REASON_CONTROL, so they reach this reload as
        // well.
        fetchSellersInBounds()
    }

    private fun onCameraChange(reason: Int) {
        cameraChangeReason = reason
    }

    /**
     * Follow and Face each have their own active icon; every other mode, such as NoFollow or None,
     * uses the plain icon.
     */
    private fun updateLocationButtonIcon(naverMap: NaverMap) {
        when (naverMap.locationTrackingMode) {
            LocationTrackingMode.Follow ->
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_locationbuttonactive
                    )
                )
            LocationTrackingMode.Face ->
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_locationbuttonactivedirected
                    )
                )
            else ->
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_locationbutton
                    )
                )
        }
    }

    private fun onMapClick() {
        clearSelection()
    }

    private fun createServiceTypeAdapter(): ServiceTypeAdapter {
        return ServiceTypeAdapter { type -> onServiceTypeSelected(type) }
    }

    /**
     * A null type means no filter, which selectVisibleSellers handles in its mixed else branch.
     */
    private fun onServiceTypeSelected(type: ServiceType?) = binding.run {
        tvEmptyToast.isVisible = false

        viewModel.serviceType = type
        viewModel.sendSellerMapServiceFilterClickEvent()

        // Selection and markers are cleared before the fetch, so the old markers disappear at once
        // instead of staying until the new list arrives.
        clearSelection()
        clearMarkers()
        updateCorkageButton()
        // Unlike fetchSellersInBounds, this fetches even before the map is ready, sending 0.0 for
        // all four corner values.
        viewModel.fetchSellers(
            naverMap?.contentBounds?.northWest?.latitude
                ?: 0.0,
            naverMap?.contentBounds?.northWest?.longitude
                ?: 0.0,
            naverMap?.contentBounds?.southEast?.latitude
                ?: 0.0,
            naverMap?.contentBounds?.southEast?.longitude
                ?: 0.0
        )
    }

    private fun onServiceTypeInfoClick() {
        ServiceTypeInfoDialog().show(childFragmentManager, "serviceTypeInfoDialog")
    }

    /**
     * Cycles the tracking mode: None locates the user, NoFollow goes to Follow, Follow to Face,
     * and Face back to NoFollow; without both permissions it resets to None, moves to the base
     * location and requests permission.
     */
    private fun onLocationButtonClick() {
        naverMap?.let { naverMap ->
            if (requireActivity().isAllowedLocationPermission() &&
                requireActivity().isAllowedGPSPermission()
            ) {
                when (naverMap.locationTrackingMode) {
                    LocationTrackingMode.Follow -> naverMap.locationTrackingMode =
                        LocationTrackingMode.Face
                    LocationTrackingMode.Face -> naverMap.locationTrackingMode =
                        LocationTrackingMode.NoFollow
                    LocationTrackingMode.None -> locateCurrentPosition()
                    else -> naverMap.locationTrackingMode = LocationTrackingMode.Follow
                }
            } else {
                naverMap.locationTrackingMode = LocationTrackingMode.None
                moveCameraTo(App.baseLocation.latitude, App.baseLocation.longitude)
                requestPermission()
            }
            // The tick vibration runs in both branches, but only once the map exists.
            requireActivity().vibrateTick()
        }
    }

    private fun onBottomCloseClick() {
        clearSelection()
    }

    private fun onOtherSellerShowClick() {
        clearSelection()
    }

    private fun onMoveSellerClick() {
        selectedSeller?.let { SellerActivity.start(requireActivity(), it.id) }
    }

    /**
     * The number is read back from the text view that bindSeller filled from decryptedPhone;
     * nothing happens when it is empty.
     */
    private fun onPhoneClick() = binding.run {
        val phone = tvSellerPhone.text.toString()
        if (phone.isNotEmpty()) {
            // Partner sellers get CallDialog with its extra actions; any other type opens the
            // dialer directly, which only pre-fills the number without placing a call.
            if (selectedSeller?.serviceType == ServiceType.Partner.id) {
                showCallDialog(phone)
            } else {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        }
    }

    private fun onSearchClick() {
        viewModel.sendSellermapSearchClickEvent()

        startSearch(binding.tvSearchKeyword.text.toString())
    }

    /**
     * Clears the shown keyword and hides the clear button, then opens search with an empty query.
     */
    private fun onSearchClearClick() {
        setSearchKeyword("")
        startSearch("")
    }

    /**
     * The view model toggles corkage before the current bounds are refetched, and the selection is
     * cleared so the panel does not show a seller from the old list.
     */
    private fun onCorkageClick() {
        viewModel.clickCorkageButton()
        viewModel.sendSellerMapCorkageClickEvent()
        clearSelection()
        fetchSellersInBounds()

        requireActivity().vibrateTick()
    }

    private fun showCallDialog(phone: String) {
        // PhoneDialogListener keeps the number and the fragment so the dialog's callbacks can dial
        // or open the contact channel.
        CallDialog.newInstance(PhoneDialogListener(phone, this)).show(childFragmentManager, "call")
    }

    /**
     * Does nothing before onMapReady; contentBounds leaves out the content padding that
     * focusSelectedSeller adds for the detail panel.
     */
    private fun fetchSellersInBounds() {
        naverMap?.let { map ->
            viewModel.fetchSellers(
                map.contentBounds.northWest.latitude,
                map.contentBounds.northWest.longitude,
                map.contentBounds.southEast.latitude,
                map.contentBounds.southEast.longitude
            )
        }
    }

    /**
     * Sellers that arrive before the map exists are dropped without markers; otherwise the visible
     * subset is ranked by distance from the current camera target.
     */
    internal fun addSellerMarkers(sellers: List<Seller>) {
        val map = naverMap ?: return
        selectVisibleSellers(
            sellers = sellers,
            cameraTargetLat = map.cameraPosition.target.latitude,
            cameraTargetLon = map.cameraPosition.target.longitude
        ).forEach { seller ->
            val marker = Marker().apply {
                position = LatLng(seller.latitude, seller.longitude)
                // If the selected seller is in the new list, styleMarker makes this marker the
                // selected one again and reopens its info window.
                styleMarker(this, seller)
                // onMarkerClick returns true, which consumes the tap so the map click listener
                // does not clear the new selection.
                onClickListener = Overlay.OnClickListener { _ ->
                    onMarkerClick(this, seller)
                }
                this.map = naverMap
            }
            markers.add(marker)
        }
    }

    /**
     * Detaching each marker by setting map to null removes it from the map before the list is
     * emptied.
     */
    internal fun clearMarkers() {
        markers.forEach { it.map = null }
        markers.clear()
    }

    /**
     * Unselected active markers are layered by type (Partner 4, Store 3, CU 2, CuBar 1), and
     * inactive or other types get 0; for example, an inactive Partner marker gets 0.
     */
    private fun styleMarker(marker: Marker, seller: Seller) {
        if (selectedSeller?.id != seller.id) {
            setUnselectedMarkerIcon(marker, seller)
            marker.zIndex = when {
                seller.isActive && seller.serviceType == ServiceType.Partner.id -> 4
                seller.isActive && seller.serviceType == ServiceType.Store.id -> 3
                seller.isActive && seller.serviceType == ServiceType.CU.id -> 2
                seller.isActive && seller.serviceType == ServiceType.CuBar.id -> 1
                else -> 0
            }
            return
        }

        // The selected branch records the marker, opens its info window, uses the selected icon
        // and raises it to selectedMarkerZIndex.
        selectedMarker = marker
        showInfoWindow(marker, seller)
        setSelectedMarkerIcon(marker, seller)
        marker.zIndex = selectedMarkerZIndex
    }

    /**
     * The previous selection is restored first: selectedSeller is nulled before styleMarker, so
     * the id check fails and the old marker gets the unselected style.
     */
    private fun onMarkerClick(marker: Marker, seller: Seller): Boolean {
        selectedMarker?.let { current ->
            selectedSeller?.let { previous ->
                selectedSeller = null
                styleMarker(current, previous)
            }
        }
        selectedMarker = marker
        selectedSeller = seller
        viewModel.sendSellermapPinClickEvent(seller)
        showInfoWindow(marker, seller)
        // The detail fetch comes back through sellerState to bindSeller, which fills and shows the
        // bottom panel.
        viewModel.fetchSeller(seller.id)
        // Runs the selected branch of styleMarker, which calls showInfoWindow again for the same
        // marker.
        styleMarker(marker, seller)
        return true
    }

    private fun selectVisibleSellers(
        sellers: List<Seller>,
        cameraTargetLat: Double,
        cameraTargetLon: Double
    ): List<Seller> {
        // Nearest sellers to the camera target come first
        val sortedSellers = sellers.sortedBy { seller ->
            val deltaLat = seller.latitude - cameraTargetLat
            val deltaLon = seller.longitude - cameraTargetLon
            // Squared difference in degrees, with no square root, because only the ordering is
            // needed.
            deltaLat * deltaLat + deltaLon * deltaLon
        }
        // With a type filter, only that type is kept and capped at 120; without one, up to 40
        // nearest CU or CuBar sellers come first and the others fill the remaining slots. For
        // example, 50 CU and 200 others give 40 + 80 = 120, and 10 CU and 200 others give 10 +
        // 110.
        return when (viewModel.serviceType) {
            ServiceType.Partner -> sortedSellers
                .filter { it.serviceType == ServiceType.Partner.id }
                .take(MAX_VISIBLE_MARKERS)
            ServiceType.Store -> sortedSellers
                .filter { it.serviceType == ServiceType.Store.id }
                .take(MAX_VISIBLE_MARKERS)
            ServiceType.CU -> sortedSellers
                .filter { it.serviceType == ServiceType.CU.id }
                .take(MAX_VISIBLE_MARKERS)
            ServiceType.CuBar -> sortedSellers
                .filter { it.serviceType == ServiceType.CuBar.id }
                .take(MAX_VISIBLE_MARKERS)
            else -> {
                val highlightSellers = sortedSellers
                    .filter { it.serviceType == ServiceType.CU.id || it.serviceType == ServiceType.CuBar.id }
                    .take(HIGHLIGHT_MARKER_LIMIT)
                val baseSellers = sortedSellers
                    .filterNot { it.serviceType == ServiceType.CU.id || it.serviceType == ServiceType.CuBar.id }
                    .take(MAX_VISIBLE_MARKERS - highlightSellers.size)
                highlightSellers + baseSellers
            }
        }
    }

    /**
     * Active sellers get a selected icon for their type, and inactive sellers share one
     * deactivated selected icon whatever their type.
     */
    private fun setSelectedMarkerIcon(marker: Marker, seller: Seller) {
        Timber.d("setMarkerSelected , seller : $seller")
        marker.icon = if (seller.isActive) {
            when (seller.serviceType) {
                ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_markeractivatedselected_partner)
                ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_markeractivatedselected_store)
                ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_markeractivatedselected_store_cu)
                ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.ic_markeractivatedselected_store_cubar)
                else -> OverlayImage.fromResource(0)
            }
        } else {
            OverlayImage.fromResource(R.drawable.ic_markerdeactivatedselected)
        }
    }

    /**
     * Same choice as setSelectedMarkerIcon but with the unselected icon set.
     */
    private fun setUnselectedMarkerIcon(marker: Marker, seller: Seller) {
        Timber.d("setMarkerUnselected , seller : $seller")
        marker.icon = if (seller.isActive) {
            when (seller.serviceType) {
                ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_markeractivated_partner)
                ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_markeractivated_store)
                ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_markeractivated_store_cu)
                ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.ic_markeractivated_store_cubar)
                else -> OverlayImage.fromResource(0)
            }
        } else {
            OverlayImage.fromResource(R.drawable.ic_markerdeactivated)
        }
    }

    /**
     * Each optional row, with its icon, is hidden when its text is empty; the partner hint needs
     * both a phone number and the Partner type.
     */
    internal fun bindSeller(seller: Seller) = binding.run {
        tvSellerName.text = seller.name
        tvSellerServiceTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY1)
        // The copy label is appended here and turned into an icon and a clickable link by
        // setAddressWithCopyLink.
        setAddressWithCopyLink(tvSellerAddress, seller.address + " 이미지주소복사")
        tvSellerPhone.text = seller.decryptedPhone
        tvSellerPhone.paintFlags = tvSellerPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tvSellerPhone.isVisible = seller.decryptedPhone.isNotEmpty()
        tvSellerPhonePartnerInfo.isVisible =
            seller.decryptedPhone.isNotEmpty() && seller.serviceType == ServiceType.Partner.id
        imgPhone.isVisible = seller.decryptedPhone.isNotEmpty()
        tvSellerOperation.text = seller.operationTimes
        tvSellerOperation.isVisible = seller.operationTimes.isNotEmpty()
        imgClock.isVisible = seller.operationTimes.isNotEmpty()
        tvSellerNotice.text = seller.notice
        tvSellerNotice.isVisible = seller.notice.isNotEmpty()
        imgNotice.isVisible = seller.notice.isNotEmpty()
        tvSubNotice.text = seller.hiddenNotice
        layoutSubNotice.isVisible = seller.hiddenNotice.isNotEmpty()
        tvSubNotice.isVisible = seller.hiddenNotice.isNotEmpty()
        imgSubNotice.isVisible = seller.hiddenNotice.isNotEmpty()
        // Inactive sellers show only the other-seller button; active sellers show the move and
        // close buttons instead.
        btnOtherSellerShow.isVisible = !seller.isActive
        btnMoveSeller.isVisible = seller.isActive
        btnBottomLayoutClose.isVisible = seller.isActive
        layoutSellerInfo.visibility = View.VISIBLE

        // Called after the panel is made visible so that, after its delay, focusSelectedSeller can
        // read the panel's laid-out height.
        focusSelectedSeller()
    }

    /**
     * A new InfoWindow and adapter are made on every call, and the adapter builds its view from
     * this seller.
     */
    private fun showInfoWindow(marker: Marker, seller: Seller) {
        infoWindow?.let { window ->
            window.close()
            infoWindow = null
        }
        val window = InfoWindow().apply {
            adapter = object : InfoWindow.ViewAdapter() {
                override fun getView(infoWindow: InfoWindow): View {
                    return createInfoWindowView(seller)
                }
            }
        }
        infoWindow = window
        // Reattaches a marker that is no longer on the map before opening the window on it.
        if (marker.map == null) {
            marker.map = naverMap
        }
        infoWindow?.open(marker)
    }

    /**
     * The text is the address, a space and the copy label; the icon replaces the label's first
     * three characters, the rest of the label is tinted, and the whole label is clickable.
     */
    private fun setAddressWithCopyLink(view: TextView, text: String) {
        try {
            val spannable = SpannableString(text)
            // The copy icon replaces the first three characters of the copy label
            val iconStart = text.indexOf("이미지")
            val end = text.length
            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_copy)
            // Bounds must be set for ImageSpan to draw the drawable at its natural size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            if (drawable != null) {
                val color = ContextCompat.getColor(binding.root.context, R.color.address_copy)
                // SRC_IN tints the icon's opaque pixels with the same color as the label text.
                drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            val iconSpan = ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)
            val labelStart = iconStart + 3
            spannable.setSpan(iconSpan, iconStart, labelStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val color = ContextCompat.getColor(binding.root.context, R.color.address_copy)
            spannable.setSpan(ForegroundColorSpan(color), labelStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The click copies only the address: for address "ABC", iconStart is 4 and
            // substring(0, 3) yields "ABC" without the separating space.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    requireActivity().copyToClipboard(text.substring(0, iconStart - 1))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, iconStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is what delivers touches to the ClickableSpan.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            view.text = spannable
            // A zero highlight color hides the tap highlight on the link.
            view.highlightColor = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createInfoWindowView(seller: Seller): View {
        // A fresh marker binding is inflated for every info window view.
        val binding = SellerMarkerBinding.inflate(layoutInflater)
        binding.tvSeller.text = shortenSellerName(seller.name)
        binding.tvServiceTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY2)
        return binding.root
    }

    /**
     * Names longer than 8 characters are cut and get "..."; for example, "ABCDEFGHIJ" becomes
     * "ABCDEFGH...", while an 8-character name is returned unchanged.
     */
    private fun shortenSellerName(name: String): String {
        return if (name.length > INFO_WINDOW_NAME_MAX_LENGTH) {
            "${name.substring(0, INFO_WINDOW_NAME_MAX_LENGTH)}..."
        } else {
            name
        }
    }

    /**
     * Runs only when the result carries data, whatever its result code; the service tab selection
     * is reset to null first.
     */
    private fun onSearchResult(result: ActivityResult) {
        result.data?.let { data ->
            serviceTypeAdapter.selectedItem(null)
            applySearchResult(data)
        }
    }

    private fun applySearchResult(data: Intent) {
        val keyword = data.getStringExtra("keyword").orEmpty()
        val latitude = data.getDoubleExtra(
            "lat",
            App.baseLocation.latitude
        )
        val longitude = data.getDoubleExtra(
            "lon",
            App.baseLocation.longitude
        )
        // An id of -1, the default for a missing extra, means a place result with no seller.
        val sellerId = data.getIntExtra("id", -1)

        setSearchKeyword(keyword)
        // Set before either branch, so whichever moveCameraTo call comes next zooms in and clears
        // the flag.
        zoomOnNextMove = true
        if (sellerId != -1) {
            viewModel.fetchSeller(sellerId)
        } else {
            clearSelection()
            moveCameraTo(latitude, longitude)
        }
    }

    private fun setSearchKeyword(keyword: String) = binding.run {
        tvSearchKeyword.text = keyword
        btnSearchClear.isVisible = keyword.isNotEmpty()
    }

    /**
     * The corkage button is hidden for the CU and CuBar filters and shown for the others,
     * including no filter.
     */
    private fun updateCorkageButton() = binding.run {
        btnCorkage.isVisible =
            viewModel.serviceType !is ServiceType.CU && viewModel.serviceType !is ServiceType.CuBar
    }

    /**
     * Both fields must be non-null for the icon reset; the panel is hidden in either case.
     */
    private fun clearSelection() {
        selectedSeller?.let { seller ->
            selectedMarker?.let { marker ->
                setUnselectedMarkerIcon(marker, seller)
                selectedMarker = null
                selectedSeller = null
                infoWindow?.close()
            }
        }
        lifecycleScope.launch {
            // Checked before the delay, so a panel that is already hidden is left alone.
            if (!binding.layoutSellerInfo.isVisible) {
                return@launch
            }
            delay(DISMISS_DELAY_MS)
            // Padding is removed together with hiding the panel, so content bounds again cover the
            // whole map.
            naverMap?.setContentPadding(0, 0, 0, 0)
            binding.layoutSellerInfo.isVisible = false
        }
    }

    /**
     * The short delay lets the panel lay out before its height is read; the bottom padding equal
     * to that height centers the seller in the uncovered part of the map.
     */
    private fun focusSelectedSeller() {
        lifecycleScope.launch {
            delay(SELLER_FOCUS_DELAY_MS)
            val map = naverMap ?: return@launch
            val seller = selectedSeller ?: return@launch
            map.setContentPadding(0, 0, 0, binding.layoutSellerInfo.height)
            moveCameraTo(seller.latitude, seller.longitude)
        }
    }

    /**
     * The zoom variant jumps without animation, while the plain scroll eases; both are tagged
     * REASON_CONTROL, so onCameraIdle reloads sellers afterwards.
     */
    internal fun moveCameraTo(lat: Double, lon: Double) {
        val update = if (zoomOnNextMove) {
            CameraUpdate.scrollAndZoomTo(LatLng(lat, lon), SELLER_ZOOM_LEVEL)
                .reason(CameraUpdate.REASON_CONTROL)
        } else {
            CameraUpdate.scrollTo(LatLng(lat, lon))
                .animate(CameraAnimation.Easing)
                .reason(CameraUpdate.REASON_CONTROL)
        }
        naverMap?.moveCamera(update)
        zoomOnNextMove = false
    }

    /**
     * refreshLocation and location come from MainTabFragment; on success the tracking mode becomes
     * NoFollow before the camera moves to the fix.
     */
    internal fun locateCurrentPosition() {
        lifecycleScope.launch {
            binding.progress.visibility = View.VISIBLE
            // Polls up to LOCATION_RETRY_COUNT times, LOCATION_RETRY_DELAY_MS apart (10 × 500 ms,
            // about 5 s), waiting before each try. The progress view is hidden when a location
            // arrives or the attempts run out.
            repeat(LOCATION_RETRY_COUNT) {
                delay(LOCATION_RETRY_DELAY_MS)
                refreshLocation()
                val current = location
                if (current != null) {
                    naverMap?.locationTrackingMode = LocationTrackingMode.NoFollow
                    binding.progress.visibility = View.GONE
                    moveCameraTo(current.latitude, current.longitude)
                    return@launch
                }
            }
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * Orders sellers by ascending ShopUtils.calculateDistance from the given point.
     */
    class DistanceComparator(private val lat: Double, private val lng: Double) :
        Comparator<Seller> {
        override fun compare(o1: Seller, o2: Seller): Int = compareValues(
            ShopUtils.calculateDistance(
                lat,
                lng,
                o1.latitude,
                o1.longitude
            ), ShopUtils.calculateDistance(
                lat,
                lng,
                o2.latitude,
                o2.longitude
            )
        )
    }

    class InitialLoad(private val fragment: MainSellerFragment) {

        /**
         * The scope parameter is not used; the call only starts locateCurrentPosition.
         */
        suspend operator fun invoke(
            scope: CoroutineScope
        ) {
            fragment.locateCurrentPosition()
        }
    }

    class ErrorHandler(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            errortype: DialogEvent
        ) {
            // Passes the dialog event to processError on the host activity.
            fragment.requireActivity().processError(errortype)
        }
    }

    class SellerListObserver(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            resource: Resource<*>
        ) {
            // On Success, markers are replaced with the result list; on Idle, they are cleared and
            // the empty toast is shown; any other state leaves the markers as they are.
            when (resource) {
                is Resource.Success<*> -> {
                    fragment.clearMarkers()
                    val sellers = resource.data as List<Seller>
                    fragment.addSellerMarkers(sellers)
                }

                is Resource.Idle -> {
                    fragment.clearMarkers()
                    fragment.binding.tvEmptyToast.startShowAnimation()
                }

                else -> {}
            }
        }
    }

    class SelectedSellerObserver(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            resource: Resource<*>
        ) {
            when (resource) {
                is Resource.Success<*> -> {
                    // selectedSeller is set before bindSeller so that focusSelectedSeller finds a
                    // seller to center on.
                    fragment.selectedSeller = resource.data as Seller
                    fragment.bindSeller(resource.data as Seller)
                }

                else -> {}
            }
        }
    }

    class LocationObserver(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            location: Location?
        ) {
            location?.let {
                // Wait briefly before moving the camera
                delay(500)
                fragment.moveCameraTo(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Applies the item's name, text color and background to the corkage label through the compat
     * helpers.
     */
    class CorkageObserver(private val fragment: MainSellerFragment) {

        suspend operator fun invoke(
            item: MainSellerViewModel.CorkageItem
        ) {
            fragment.binding.tvCorkage.text = item.name
            fragment.binding.tvCorkage.setTextColor(
                fragment.requireActivity().compatColor(
                    item.textColor
                )
            )
            fragment.binding.tvCorkage.background =
                fragment.requireActivity().compatDrawable(item.backgroundDrawable)
        }
    }

    class PhoneDialogListener(
        private val phone: String,
        private val fragment: MainSellerFragment
    ) : CallDialog.CallListener {
        /**
         * Opens the dialer only for a non-empty number; contact opens ChannelLauncher, and cancel
         * does nothing.
         */
        override fun call() {
            if (phone.isNotEmpty()) {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:$phone")
                    )
                )
            }
        }

        override fun contact() {
            ChannelLauncher.open(fragment.requireActivity())
        }

        override fun cancel() {
        }
    }


    /**
     * Always returns the fragment it was given.
     */
    class FragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class StoreOwnerProvider(
        private val provider: () -> Any
    ) : () -> ViewModelStoreOwner {
        /**
         * Casts whatever the provider returns, so a non-owner result throws ClassCastException.
         */
        override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
    }

    class ViewModelStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelStore {
        /**
         * Reads the store through the Lazy owner, so the owner is resolved only when the store is
         * first needed.
         */
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    class CreationExtrasProvider(
        private val provider: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> CreationExtras {
        /**
         * An explicit provider wins; otherwise the owner's default extras are used when it has a
         * default factory, and CreationExtras.Empty is the last fallback.
         */
        override fun invoke(): CreationExtras =
            provider?.invoke()
                ?: ((owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty)
    }

    class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        /**
         * Prefers the owner's default factory and falls back to the fragment's own default
         * factory.
         */
        override fun invoke(): ViewModelProvider.Factory =
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }

    companion object {
        /**
         * The same code is passed to FusedLocationSource and checked in
         * onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 50
        private const val MAX_VISIBLE_MARKERS = 120
        /**
         * Part of the 120-marker cap kept for CU and CuBar markers when no filter is chosen.
         */
        private const val HIGHLIGHT_MARKER_LIMIT = 40
        private const val SELLER_FOCUS_DELAY_MS = 40L
        private const val DISMISS_DELAY_MS = 40L
        private const val LOCATION_RETRY_COUNT = 10
        private const val LOCATION_RETRY_DELAY_MS = 500L
        /**
         * Zoom used by moveCameraTo only while zoomOnNextMove is set.
         */
        private const val SELLER_ZOOM_LEVEL = 14.0
        private const val INFO_WINDOW_NAME_MAX_LENGTH = 8
        private const val ZOOM_LEVEL_MIN = 6.5
        private const val TAB_TITLE = "매장 지도 탭"

        fun newInstance() = MainSellerFragment()
    }

}
