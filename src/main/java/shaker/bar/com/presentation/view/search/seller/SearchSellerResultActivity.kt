/*
 * Shows seller search results on a map: the view model loads sellers for the visible map bounds,
 * and this activity draws up to 120 markers for them, sorted by distance from the camera target
 * and filtered by the chosen service type. Tapping a marker highlights it, opens a name bubble and
 * asks the view model for that seller, whose details then fill a bottom panel while the camera
 * recenters above it. Tapping the map or a close button clears the selection again. Selection
 * state is shared across selectedMarker, selectedSeller and infoWindow, and these are reset
 * together. Map work starts in initMap, which reads the intent extras last, and the screen
 * finishes with result code 2 from the search field or 3 from back and clear.
 */
package shaker.bar.com.presentation.view.search.seller

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.domain.model.Resource
import app.ui.binding.SellerMarkerBinding
import app.util.compatColor
import app.util.compatDrawable
import app.util.copyToClipboard
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import app.util.isAllowedLocationPermission
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.startShowAnimation
import app.util.vibrateTick
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import app.binding.ShopUtils as DistanceUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.OnSuccessListener
import location2.LocationTracker
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import shaker.bar.com.presentation.view.main.MainActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.seller.select.ServiceTypeAdapter
import timber.log.Timber

class SearchSellerResultActivity : SearchSellerResultActivityBase(R.layout.activity_search_seller_result) {
    private val viewModel: SearchSellerResultViewModel by viewModels()

    /**
     * Only one bubble exists at a time: showInfoWindow closes the previous one before creating
     * another, and clearSelection closes it.
     */
    private var infoWindow: InfoWindow? = null
    /**
     * Current selection, paired with selectedSeller; clearSelection resets both only when both are
     * set.
     */
    private var selectedMarker: Marker? = null
    /**
     * Last known device location, written by the map's location change listener and by the tracker
     * callback; waitForLocationAndTrack polls it.
     */
    var location: Location? = null
    /**
     * Applied only when shouldZoom is true, which is the first camera move after readIntentExtras.
     */
    private var zoomLevel: Double = 14.0
    private var selectedSeller: Seller? = null
    private var shouldZoom: Boolean = false
    /**
     * Puts the selected marker above every unselected one, whose z-index ranges from 0 to 4 in
     * updateMarkerState.
     */
    private var selectedZIndex: Int = 5

    /**
     * Every marker drawn by showSellerMarkers, kept so clearMarkers can detach them all before the
     * next redraw.
     */
    private val markers = ArrayList<Marker>()

    /**
     * Each tab tap in the service type list goes to onServiceTypeSelected.
     */
    private val serviceTypeAdapter by lazy { createServiceTypeAdapter() }

    private fun createServiceTypeAdapter() = ServiceTypeAdapter { serviceType ->
        onServiceTypeSelected(serviceType)
    }

    /**
     * Tracker callback; a null result overwrites location with null, so waitForLocationAndTrack
     * keeps polling.
     */
    private val locationSource = OnSuccessListener<Location?> { location ->
        storeLocation(location)
    }

    /**
     * Built on first use in waitForLocationAndTrack, with locationSource as its callback.
     */
    private val locationProvider by lazy { createCurrentLocationProvider() }

    override val pageType: String
        get() = "픽업매장 검색 결과 페이지"

    /**
     * The base class invokes these function references after its permission checks succeed or
     * fail.
     */
    override val gpsPermissionSuccess: () -> Unit
        get() = ::onGpsPermissionSuccess

    override val locationPermissionSuccess: () -> Unit
        get() = ::onLocationPermissionSuccess

    override val gpsPermissionFail: () -> Unit
        get() = ::logGpsPermissionFail

    override val locationPermissionFail: () -> Unit
        get() = ::logLocationPermissionFail

    /**
     * Back handling is registered first so that system back also goes through finishWithResult and
     * returns result code 3.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        setView()
        setClickListeners()
        observeViewModel()
    }

    /**
     * Wires the map listeners, sets the tracking mode from the permissions, then applies the
     * intent extras.
     */
    override fun initMap() {
        // 네이버 맵 인터페이스 설정
        naverMap?.apply {
            locationTrackingMode = LocationTrackingMode.None
            addOnLocationChangeListener(::setLocationFromListener)
            addOnCameraChangeListener(::onCameraZoomChanged)

            addOnOptionChangeListener {
                updateLocationButtonIcon(this@apply, this@SearchSellerResultActivity)
            }

            // Tracking starts without following only when both location and GPS are allowed;
            // otherwise it stays off.
            locationTrackingMode =
                if (isAllowedLocationPermission && isAllowedGPSPermission()) LocationTrackingMode.NoFollow
                else LocationTrackingMode.None

            setOnMapClickListener(::onMapClicked)
            addOnCameraIdleListener(::onCameraIdle)

            // Called after the camera listeners exist, so the first camera move, tagged with
            // reason -2, is stored by onCameraZoomChanged and then triggers a fetch in
            // onCameraIdle.
            readIntentExtras()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked; an empty result array counts as denied and turns
        // tracking off.
        if (requestCode == 50) {
            val allowLocationPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (allowLocationPermission) naverMap?.locationTrackingMode = LocationTrackingMode.NoFollow
            else naverMap?.locationTrackingMode = LocationTrackingMode.None
        }
    }

    private fun onGpsPermissionSuccess() {
        waitForLocationAndTrack()
    }

    private fun onLocationPermissionSuccess() {
        // With location granted but GPS not yet allowed, the permission flow continues through
        // checkLocationPermission instead of tracking.
        if (isAllowedGpsPermission) waitForLocationAndTrack()
        else checkLocationPermission()
    }

    private fun logGpsPermissionFail() {
        Timber.i("gpsPermissionFail")
    }

    private fun logLocationPermissionFail() {
        Timber.i("locationPermissionFail")
    }

    /**
     * Orders sellers by ascending value of DistanceUtils.calculateDistance from the fixed point
     * (lat, lon) to each seller; the value is recomputed on every comparison.
     */
    class DistanceComparator(private val lat: Double, private val lon: Double) : Comparator<Seller> {
        override fun compare(o1: Seller, o2: Seller) = compareValues(
            DistanceUtils.calculateDistance(lat, lon, o1.latitude, o1.longitude),
            DistanceUtils.calculateDistance(lat, lon, o2.latitude, o2.longitude)
        )
    }

    private fun createCurrentLocationProvider(): LocationTracker {
        return LocationTracker(binding.root.context, locationSource)
    }

    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
    }

    /**
     * A tap on the empty map drops the selection; marker taps stop at onMarkerClicked, which
     * returns true.
     */
    private fun onMapClicked(point: PointF, latLng: LatLng) {
        clearSelection()
    }

    private fun setLocationFromListener(location: Location) {
        this.location = location
    }

    /**
     * Keeps the reason of the latest camera change so onCameraIdle can decide whether to refetch.
     */
    private fun onCameraZoomChanged(reason: Int, animated: Boolean) {
        cameraChangeReason = reason
    }

    /**
     * Follow and Face each get their own icon, while NoFollow and None share the third.
     */
    private fun updateLocationButtonIcon(map: NaverMap, context: Context) {
        when (map.locationTrackingMode) {
            LocationTrackingMode.Follow -> {
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_location_y
                    )
                )
            }

            LocationTrackingMode.Face -> {
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_location_x
                    )
                )
            }

            else -> {
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_location_n
                    )
                )
            }
        }
    }

    /**
     * The selected seller, matched by id, gets the selected icon, the bubble and z-index 5. Others
     * are stacked by type: an active Partner is 4, Store 3, CU 2, CuBar 1, and any inactive seller
     * or other type is 0.
     */
    private fun updateMarkerState(marker: Marker, seller: Seller) {
        if (selectedSeller?.id == seller.id) {
            selectedMarker = marker
            showInfoWindow(marker, seller)
            setSelectedMarkerIcon(marker, seller)
            marker.zIndex = selectedZIndex
        } else {
            setDefaultMarkerIcon(marker, seller)
            marker.zIndex = when {
                seller.isActive && seller.serviceType == ServiceType.Partner.id -> 4
                seller.isActive && seller.serviceType == ServiceType.Store.id -> 3
                seller.isActive && seller.serviceType == ServiceType.CU.id -> 2
                seller.isActive && seller.serviceType == ServiceType.CuBar.id -> 1
                else -> 0
            }
        }
    }

    /**
     * The text is set through post, so it runs from the view's message queue; the watcher in
     * setView then picks the text appearance.
     */
    private fun setSearchKeyword(keyword: String) {
        with(binding.toolbar.editSearch) {
            post {
                setText(keyword)
            }
        }
    }

    private fun setClickListeners() {
        binding.run {
            toolbar.editSearch.setOnSingleClickListener(::onSearchClicked)
            btnLocation.setOnSingleClickListener(::onLocationButtonClicked)
            btnBottomLayoutClose.setOnSingleClickListener(::onBottomCloseClicked)
            btnOtherSellerShow.setOnSingleClickListener(::onOtherSellerShowClicked)
            tvSellerPhone.setOnSingleClickListener(::onPhoneClicked)
            btnMoveSeller.setOnSingleClickListener(::onMoveSellerClicked)
            toolbar.btnSearchInputClear.setOnSingleClickListener(::onSearchInputClearClicked)
            toolbar.btnBack.setOnSingleClickListener(::onBackClicked)
            // The toolbar action button is turned into a visible home button here.
            toolbar.btnAction.setImageResource(R.drawable.ic_home_2)
            toolbar.btnAction.visibility = View.VISIBLE
            toolbar.btnAction.setOnSingleClickListener(::onHomeClicked)
            btnCorkage.setOnSingleClickListener(::onCorkageClicked)
        }
    }

    /**
     * Tapping the search field closes this screen with result code 2 and the launching intent.
     */
    private fun onSearchClicked(view: View) {
        returnSelectedSeller()
    }

    /**
     * With both permissions, each tap cycles NoFollow to Follow to Face and back to NoFollow,
     * while None waits for a fix first. Without them, tracking is turned off, the camera goes to
     * App.baseLocation and permission is requested.
     */
    private fun onLocationButtonClicked(view: View) {
        val map = naverMap ?: return

        if (isAllowedLocationPermission && isAllowedGPSPermission()) {
            when (map.locationTrackingMode) {
                LocationTrackingMode.Follow -> map.locationTrackingMode =
                    LocationTrackingMode.Face

                LocationTrackingMode.Face -> map.locationTrackingMode =
                    LocationTrackingMode.NoFollow

                LocationTrackingMode.NoFollow -> map.locationTrackingMode =
                    LocationTrackingMode.Follow

                LocationTrackingMode.None -> waitForLocationAndTrack()
            }
        } else {
            map.locationTrackingMode = LocationTrackingMode.None
            moveCameraTo(App.baseLocation.latitude, App.baseLocation.longitude)
            checkLocationPermission()
        }

        vibrateTick()
    }

    private fun onBottomCloseClicked(view: View) {
        clearSelection()
    }

    private fun onOtherSellerShowClicked(view: View) {
        clearSelection()
    }

    /**
     * Dials the number currently shown in the panel; ACTION_DIAL only opens the dialer, and an
     * empty number does nothing.
     */
    private fun onPhoneClicked(view: View) {
        val phoneNumber = binding.tvSellerPhone.text.toString()
        if (phoneNumber.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_DIAL, "tel:$phoneNumber".toUri())
            startActivity(intent)
        }
    }

    /**
     * Opens the seller screen only while a seller is selected.
     */
    private fun onMoveSellerClicked(view: View) {
        val seller = selectedSeller ?: return
        SellerActivity.start(context = this, sellerId = seller.id)
    }

    private fun onSearchInputClearClicked(view: View) {
        finishWithResult()
    }

    private fun onBackClicked(view: View) {
        finishWithResult()
    }

    private fun onHomeClicked(view: View) {
        MainActivity.returnToMain(context = this, MainActivity.ARG_TAB_HOME)
    }

    /**
     * Toggles the corkage filter in the view model, logs the click, drops the selection and
     * refetches for the current bounds.
     */
    private fun onCorkageClicked(view: View) {
        viewModel.clickCorkageButton()
        viewModel.sendSearchSellerResultCorkageClickEvent()
        clearSelection()
        fetchSellersInBounds()
        vibrateTick()
    }

    /**
     * Sends the content bounds as north-west and south-east corners; without a map nothing is
     * fetched.
     */
    private fun fetchSellersInBounds() {
        val map = naverMap ?: return
        viewModel.fetchSellers(
            map.contentBounds.northWest.latitude,
            map.contentBounds.northWest.longitude,
            map.contentBounds.southEast.latitude,
            map.contentBounds.southEast.longitude
        )
    }

    /**
     * Idle after a change with reason 0 doesn't refetch; any other reason, including the -2 set by
     * moveCameraTo, loads the new bounds.
     */
    private fun onCameraIdle() {
        if (cameraChangeReason == 0) return
        fetchSellersInBounds()
    }

    /**
     * Each collector runs through repeatOnCreated, and collectLatest drops the handling of an
     * older value when a newer one arrives.
     */
    private fun observeViewModel() {

        repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }

        repeatOnCreated {
            viewModel.sellersState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> {
                        // Old markers are removed before drawing, so markers never pile up across
                        // fetches.
                        clearMarkers()
                        showSellerMarkers(state.data)
                    }

                    is Resource.Error -> {

                    }

                    is Resource.Idle -> {
                        // Idle clears the map and shows the empty-result toast, which
                        // onServiceTypeSelected hides again.
                        clearMarkers()
                        binding.tvEmptyToast.startShowAnimation()
                    }

                    Resource.Loading -> {}

                }
            }
        }

        repeatOnCreated {
            viewModel.sellerState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> {
                        // The fetched seller replaces selectedSeller, so a seller opened through
                        // the intent id becomes the selection that moveCameraAboveSellerInfo
                        // centers on.
                        selectedSeller = state.data
                        showSellerDetail(state.data)
                    }

                    is Resource.Error -> {}
                    Resource.Idle -> {}
                    Resource.Loading -> {}
                }
            }
        }

        repeatOnCreated {
            // Label, text color and background of the corkage button all come from the emitted
            // value.
            viewModel.corkage.collectLatest { corkage ->
                binding.tvCorkage.text = corkage.name
                binding.tvCorkage.setTextColor(compatColor(corkage.textColor))
                binding.tvCorkage.background = compatDrawable(corkage.backgroundDrawable)
            }
        }
    }

    /**
     * Sorting and trimming are done around the camera target, not the device location, each time a
     * result arrives.
     */
    private fun showSellerMarkers(sellers: List<Seller>) {
        naverMap?.let { map ->
            filterSellersByServiceType(
                sellers,
                map.cameraPosition.target.latitude,
                map.cameraPosition.target.longitude
            ).forEach { seller ->
                val marker = Marker()
                marker.position = LatLng(seller.latitude, seller.longitude)
                // Because the selected state is matched by seller id, a selected seller keeps its
                // highlight after a redraw.
                updateMarkerState(marker, seller)
                marker.setOnClickListener { onMarkerClicked(marker, seller, it) }
                marker.map = map
                markers.add(marker)
            }
        }
    }

    /**
     * Resets the previous marker's icon, stores the new selection and requests the full seller,
     * whose arrival fills the panel. Returning true marks the click as handled so it does not
     * reach onMapClicked.
     */
    private fun onMarkerClicked(
        marker: Marker,
        seller: Seller,
        it: Overlay,
    ): Boolean {
        selectedMarker?.let { previousMarker ->
            selectedSeller?.let { previousSeller -> setDefaultMarkerIcon(previousMarker, previousSeller) }
        }

        selectedMarker = marker
        selectedSeller = seller

        showInfoWindow(marker, seller)
        viewModel.fetchSeller(seller.id)
        updateMarkerState(marker, seller)

        return true
    }

    /**
     * Active sellers get a per-type selected icon; every inactive seller gets the single off icon
     * whatever its type.
     */
    private fun setSelectedMarkerIcon(marker: Marker, seller: Seller) {
        val overlayImage = if (seller.isActive) {
            when (seller.serviceType) {
                ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_location_select_partners)
                ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_location_select_shop)
                ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_location_select_pickup)
                ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.ic_location_select_cubar)
                else -> OverlayImage.fromResource(0)
            }
        } else {
            OverlayImage.fromResource(R.drawable.ic_location_select_off)
        }
        marker.icon = overlayImage
    }

    /**
     * Same mapping as setSelectedMarkerIcon, using the unselected drawables.
     */
    private fun setDefaultMarkerIcon(marker: Marker, seller: Seller) {
        val overlayImage = if (seller.isActive) {
            when (seller.serviceType) {
                ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_location_partners)
                ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_location_shop)
                ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_location_pickup)
                ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.ic_location_cubar)
                else -> OverlayImage.fromResource(0)
            }
        } else {
            OverlayImage.fromResource(R.drawable.ic_location_off)
        }
        marker.icon = overlayImage
    }

    private fun filterSellersByServiceType(
        sellers: List<Seller>,
        cameraTargetLat: Double,
        cameraTargetLon: Double
    ): List<Seller> {
        // Sorted once before filtering, so every branch below keeps the nearest sellers first.
        val sortedSellers = sellers.sortedWith(DistanceComparator(cameraTargetLat, cameraTargetLon))

        // A single chosen type keeps its nearest 120 sellers. With no type chosen, CU and CuBar
        // sellers are capped at 40 and the rest fill up to 120: with 50 CU sellers and 200 others,
        // 40 plus 80 are shown.
        return when (viewModel.serviceType) {
            ServiceType.Partner -> sortedSellers.filter { it.serviceType == ServiceType.Partner.id }
                .take(120)

            ServiceType.Store -> sortedSellers.filter { it.serviceType == ServiceType.Store.id }
                .take(120)

            ServiceType.CU -> sortedSellers.filter { it.serviceType == ServiceType.CU.id }
                .take(120)

            ServiceType.CuBar -> sortedSellers.filter { it.serviceType == ServiceType.CuBar.id }
                .take(120)

            else -> {
                val prioritizedSellers =
                    sortedSellers.filter { it.serviceType == ServiceType.CU.id || it.serviceType == ServiceType.CuBar.id }
                        .take(40)
                val remainingSellers =
                    sortedSellers.filter { it.serviceType != ServiceType.CU.id && it.serviceType != ServiceType.CuBar.id }
                        .take(120 - prioritizedSellers.size)
                prioritizedSellers + remainingSellers
            }
        }.let { ArrayList(it) }
    }

    /**
     * Each info row and its icon are shown only when its text is non-empty. An inactive seller
     * shows btnOtherSellerShow, while an active one shows the move and close buttons.
     */
    private fun showSellerDetail(seller: Seller) {
        binding.tvSellerName.text = seller.name
        binding.tvTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY1)
        // The suffix after the space becomes a copy icon and a tappable colored link in
        // setAddressWithImageSpan.
        setAddressWithImageSpan(
            binding.tvSellerAddress,
            "${seller.address} 이미지주소복사"
        )
        binding.tvSellerPhone.text = seller.decryptedPhone
        binding.tvSellerPhone.paintFlags = binding.tvSellerPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvSellerPhone.isVisible = seller.decryptedPhone.isNotEmpty()
        binding.imgPhone.isVisible = seller.decryptedPhone.isNotEmpty()

        binding.tvSellerOperation.text = seller.operationTimes
        binding.tvSellerOperation.isVisible = seller.operationTimes.isNotEmpty()
        binding.imgClock.isVisible = seller.operationTimes.isNotEmpty()

        binding.tvSellerNotice.text = seller.notice
        binding.tvSellerNotice.isVisible = seller.notice.isNotEmpty()
        binding.imgNotice.isVisible = seller.notice.isNotEmpty()

        binding.tvSubNotice.text = seller.hiddenNotice
        binding.layoutSubNotice.isVisible = seller.hiddenNotice.isNotEmpty()
        binding.tvSubNotice.isVisible = seller.hiddenNotice.isNotEmpty()
        binding.imgSubNotice.isVisible = seller.hiddenNotice.isNotEmpty()

        binding.btnOtherSellerShow.isVisible = !seller.isActive
        binding.btnMoveSeller.isVisible = seller.isActive
        binding.btnBottomLayoutClose.isVisible = seller.isActive

        binding.layoutSellerInfo.isVisible = true

        moveCameraAboveSellerInfo()
    }

    /**
     * Finds the first "이미지" and puts a tinted copy icon over those three characters. It colors the
     * rest of the text and makes everything from that index to the end copy the text before the
     * space.
     */
    private fun setAddressWithImageSpan(view: TextView, text: String) {
        try {
            val spannable = SpannableString(text)

            val spanIndex = text.indexOf("이미지")
            val spanEndIndex = text.length

            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_copy)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(binding.root.context, R.color.color_main_2),
                PorterDuff.Mode.SRC_IN
            )

            // ALIGN_BOTTOM lines the icon up with the bottom of the text line.
            val imageSpan = ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)

            spannable.setSpan(imageSpan, spanIndex, spanIndex + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_main_2
                    )
                ),
                spanIndex + 3,
                spanEndIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Drops the separating space. For the text "Seoul 1 " plus suffix, spanIndex
                    // is 8, so "Seoul 1" is copied.
                    copyToClipboard(text.substring(0, spanIndex - 1))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }

            spannable.setSpan(clickableSpan, spanIndex, spanEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            view.movementMethod = LinkMovementMethod.getInstance()
            // Clears only the strike-through flag and keeps the other paint flags.
            view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

            view.text = spannable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new bubble each time, so its view always shows the passed seller.
     */
    private fun showInfoWindow(marker: Marker, seller: Seller) {
        this.infoWindow?.close()
        this.infoWindow = null

        val infoWindow = InfoWindow()
        infoWindow.adapter = object : InfoWindow.ViewAdapter() {
            override fun getView(infoWindow: InfoWindow): View {
                return createInfoWindowView(seller)
            }
        }

        this.infoWindow = infoWindow

        // Reattaches a detached marker so the bubble has an anchor on the map.
        if (marker.map == null) {
            marker.map = naverMap
        }

        this.infoWindow?.open(marker)
    }

    /**
     * Detaching each marker removes it from the map, and clearing the list prevents a second
     * detach.
     */
    private fun clearMarkers() {
        markers.forEach { it.map = null }
        markers.clear()
    }

    private fun setView() {
        binding.toolbar.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field uses the Body1 appearance and any text switches to Title4.
            override fun afterTextChanged(s: Editable?) {
                when {
                    s.isNullOrEmpty() -> TextViewCompat.setTextAppearance(
                        binding.toolbar.editSearch,
                        R.style.textAppearanceBody1
                    )

                    else -> TextViewCompat.setTextAppearance(binding.toolbar.editSearch, R.style.textAppearanceTitle4)
                }
            }
        })

        binding.rvServiceTypeTab.adapter = serviceTypeAdapter
    }

    /**
     * Hides the empty toast and stores the type before clearing, so the following fetch and
     * updateCorkageButton both see the new type.
     */
    private fun onServiceTypeSelected(serviceType: ServiceType?) {
        binding.tvEmptyToast.isVisible = false
        viewModel.serviceType = serviceType
        viewModel.searchSellerResultServiceFilterClickEvent()
        clearSelection()
        clearMarkers()
        updateCorkageButton()
        // Without a map, every corner falls back to 0.0.
        viewModel.fetchSellers(
            naverMap?.contentBounds?.northWest?.latitude ?: 0.0,
            naverMap?.contentBounds?.northWest?.longitude ?: 0.0,
            naverMap?.contentBounds?.southEast?.latitude ?: 0.0,
            naverMap?.contentBounds?.southEast?.longitude ?: 0.0,
        )
    }

    /**
     * The corkage button is hidden for the CU and CuBar types and shown for all other types,
     * including none.
     */
    private fun updateCorkageButton() {
        val isCuType = when (viewModel.serviceType) {
            is ServiceType.CU -> true
            is ServiceType.CuBar -> true
            else -> false
        }
        binding.btnCorkage.isVisible = !isCuType
    }

    /**
     * Shows progress and polls up to 10 times, 500 ms apart, so for about five seconds. The first
     * non-null location switches to NoFollow and moves the camera, and a location stored before
     * the call already counts at the first check.
     */
    private fun waitForLocationAndTrack() {
        naverMap?.let { map ->
            lifecycleScope.launch {
                binding.progress.isVisible = true
                repeat(10) {
                    locationProvider.getCurrentLocation()
                    delay(500)
                    if (location != null) {
                        map.locationTrackingMode = LocationTrackingMode.NoFollow
                        binding.progress.isVisible = false
                        moveCameraTo(location!!.latitude, location!!.longitude)
                        return@launch
                    }
                }
                binding.progress.isVisible = false
            }
        }
    }

    private fun storeLocation(location: Location?) {
        this.location = location
    }

    /**
     * Both moves carry reason -2, so onCameraIdle refetches after them. The zoomed move jumps
     * straight to the target, while the plain one eases.
     */
    private fun moveCameraTo(lat: Double, lon: Double) {
        val update = if (shouldZoom) {
            CameraUpdate.scrollAndZoomTo(LatLng(lat, lon), zoomLevel)
                .reason(-2)
        } else {
            CameraUpdate.scrollTo(LatLng(lat, lon))
                .animate(CameraAnimation.Easing)
                .reason(-2)
        }

        naverMap?.moveCamera(update) // 카메라 이동
        // Zooming happens once, so only the first move after readIntentExtras applies zoomLevel
        // 14.0.
        shouldZoom = false
    }

    /**
     * Waits 40 ms so the panel, just made visible, can be laid out. Its height then becomes the
     * bottom content padding, which lifts the centered seller above the panel.
     */
    private fun moveCameraAboveSellerInfo() {
        naverMap?.let { map ->
            lifecycleScope.launch {
                delay(40)
                selectedSeller?.let { seller ->
                    map.setContentPadding(0, 0, 0, binding.layoutSellerInfo.height)
                    moveCameraTo(seller.latitude, seller.longitude)
                }
            }
        }
    }

    /**
     * Result 2 returns the original intent, extras included.
     */
    private fun returnSelectedSeller() {
        setResult(2, intent)
        finish()
    }

    /**
     * Result 3 carries no data.
     */
    private fun finishWithResult() {
        setResult(3)
        finish()
    }

    /**
     * Restores the default icon and closes the bubble only when both a seller and a marker are
     * selected. It then hides the panel and removes its padding if the panel is showing.
     */
    private fun clearSelection() {
        val map = naverMap ?: return

        selectedSeller?.let { seller ->
            selectedMarker?.let {
                setDefaultMarkerIcon(
                    it,
                    seller
                )
                selectedMarker = null
                selectedSeller = null
                infoWindow?.close()
            }
        }

        lifecycleScope.launch {
            // If the panel is already hidden, the padding is left as it is.
            if (!binding.layoutSellerInfo.isVisible) return@launch
            delay(40)
            map.setContentPadding(0, 0, 0, 0)
            binding.layoutSellerInfo.isVisible = false
        }
    }

    /**
     * Bubble content: shortened seller name plus a service type tag.
     */
    private fun createInfoWindowView(seller: Seller): View {
        return SellerMarkerBinding.inflate(layoutInflater).run {
            tvSeller.text = seller.name.shortenName()
            tvServiceTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY2)
            root
        }
    }

    /**
     * Keeps names of up to 8 characters as they are. A 10-character name becomes its first 8
     * characters plus "...".
     */
    private fun String.shortenName(): String {
        return if (length > 8) substring(0, 8) + "..." else this
    }

    /**
     * Missing extras fall back to an empty keyword, App.baseLocation and id -1. A valid id fetches
     * that seller, whose detail then centers and zooms the camera. Without an id, the camera moves
     * straight to the given coordinates.
     */
    private fun readIntentExtras() {
        val keyword: String = intent.getStringExtra("keyword") ?: ""
        val latitude = intent.getDoubleExtra("lat", App.baseLocation.latitude)
        val longitude = intent.getDoubleExtra("lon", App.baseLocation.longitude)
        val id = intent.getIntExtra("id", -1)

        setSearchKeyword(keyword)
        shouldZoom = true

        if (id != -1) viewModel.fetchSeller(id)
        else moveCameraTo(latitude, longitude)
    }

    companion object {
        /**
         * Starts this screen through the caller's launcher. "type" is 1 without an id and 2 with
         * one, and the id extra is added only when it is non-null, so readIntentExtras sees -1
         * otherwise.
         */
        fun launchMyActivityForResult(
            activity: FragmentActivity,
            launcher: ActivityResultLauncher<Intent>,
            id: Int?,
            name: String,
            latitude: Double,
            longitude: Double
        ) {
            val intent = Intent(activity, SearchSellerResultActivity::class.java).apply {
                putExtra("type", if (id == null) 1 else 2)
                putExtra("keyword", name)
                putExtra("lat", latitude)
                putExtra("lon", longitude)
                if (id != null) {
                    putExtra("id", id)
                }
            }

            launcher.launch(intent)
        }
    }
}
