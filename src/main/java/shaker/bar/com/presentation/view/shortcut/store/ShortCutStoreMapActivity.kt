/*
 * Shows store sellers as pins on a Naver map, with a bottom detail panel for the one picked. When
 * the camera comes to rest for a nonzero change reason, the visible content bounds go to
 * viewModel.fetchSellers, and the sellersState flow then replaces every marker. Tapping a pin or
 * returning from seller search calls fetchSeller, and its result fills the panel and centres the
 * camera. The selection lives in selectedMarker, selectedSeller and infoWindow, which the marker,
 * panel and map-click handlers read and reset together. All map work goes through naverMap?.let,
 * so it does nothing before the map exists.
 */
package shaker.bar.com.presentation.view.shortcut.store

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import analytics3.BannerAdapter
import app.data.error.SearchSellerType
import location2.LocationTracker
import com.google.android.gms.tasks.OnSuccessListener
import app.ui.binding.SellerMarkerBinding
import app.util.copyToClipboard
import app.util.getDp
import app.util.isAllowedGPSPermission
import app.util.isAllowedLocationPermission
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.vibrateClick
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import shaker.bar.com.presentation.view.search.SearchActivity
import shaker.bar.com.presentation.view.search.seller.SearchSellerActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import timber.log.Timber
import app.promo.Banner
import app.data.error.DialogEvent
import app.domain.model.Resource
import shaker.bar.com.presentation.dialog.ConfirmSheet
import shaker.bar.com.presentation.view.cart.CartActivity
import app.util.processError
import app.util.showLoginDialog
import app.util.startShowAnimation

/**
 * binding, naverMap, cameraChangeReason and the permission helpers used below all come from
 * ShortCutStoreMapActivityBase, which is given the store_map layout.
 */
class ShortCutStoreMapActivity : ShortCutStoreMapActivityBase(R.layout.store_map) {
    private var shouldRefresh = false
    /**
     * selectedMarker and selectedSeller are set together by a pin tap and cleared together by
     * hideSellerInfo; showSellerMarker compares seller ids against selectedSeller to decide which
     * rebuilt pin gets the selected look.
     */
    private var selectedMarker: Marker? = null
    private var selectedSeller: Seller? = null
    /**
     * Only one info window is kept; showInfoWindow closes the old one before opening another.
     */
    private var infoWindow: InfoWindow? = null
    /**
     * Set true only by handleSearchResult and consumed by the next moveCameraTo, which then jumps
     * and zooms instead of animating; every moveCameraTo resets it to false.
     */
    private var pendingMove = false
    private val viewModel: ShortCutStoreMapViewModel by viewModels()
    /**
     * Last known device position, written both by the tracker callback and by the map's
     * location-change listener, and polled by waitForLocationAndTrack.
     */
    var location: Location? = null
    /**
     * Every pin currently on the map, kept so clearMarkers can detach them all before a new seller
     * list is drawn.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Zoom applied only by the jump after a search result; animated moves keep the current zoom.
     */
    private var zoomLevel = 14.0
    /**
     * zIndex for a selected active seller's pin, above the 1 of unselected active pins and the 0
     * of inactive ones, so the selected pin draws on top.
     */
    private var activeZIndex = 5

    private val locationListener =
        OnSuccessListener<Location?> { location ->
            this.location = location
        }
    /**
     * Built on first use from binding.root's context, so it is not created until a location is
     * actually requested.
     */
    private val locationTracker by lazy {
        LocationTracker(binding.root.context, locationListener)
    }
    private val bannerAdapter: BannerAdapter by lazy {
        BannerAdapter(
            viewPager = binding.viewPager,
            listener =
                object : BannerAdapter.BannerListener {
                    override fun onPageSelected(position: Int) {}

                    // Banners with an empty deep link do nothing on click; any other link is
                    // opened as an ACTION_VIEW intent.
                    override fun onItemClick(deepLink: String) {
                        if (deepLink.isNotEmpty()) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                        }
                    }

                    override fun sendBannerClickEvent(position: Int) {
                        viewModel.sendBannerClickEvent(position)
                    }

                    override fun sendBannerViewEvent(position: Int) {
                        viewModel.sendBannerViewEvent(position)
                    }

                    override fun sendBannerPartViewEvent(position: Int) {
                        viewModel.sendBannerPartViewEvent(position)
                    }
                },
            BannerAdapter.BannerType.StoreMap,
        )
    }
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires;
     * every result from seller search goes to handleSearchResult.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSearchResult(it)
        }

    /**
     * Both read 0.0 when the extra is missing, because start() writes the coordinates only when
     * both are given.
     */
    private val intentLat: Double
        get() = intent.getDoubleExtra(ARG_LAT, 0.0)

    private val intentLon: Double
        get() = intent.getDoubleExtra(ARG_LON, 0.0)

    /**
     * After GPS permission is granted, polls for a fix and centres the camera on it.
     */
    override val gpsPermissionSuccess: () -> Unit =
        {
            waitForLocationAndTrack()
        }

    override val gpsPermissionFail: () -> Unit =
        {
            Timber.i("gpsPermissionFail")
        }

    /**
     * Location permission alone is not enough: tracking starts only if GPS permission is also
     * held, otherwise the base's checkLocationPermission runs.
     */
    override val locationPermissionSuccess: () -> Unit =
        {
            if (isAllowedGpsPermission()) {
                waitForLocationAndTrack()
            } else {
                checkLocationPermission()
            }
        }

    override val locationPermissionFail: () -> Unit =
        {
            Timber.i("locationPermissionFail")
        }

    override fun getPageType2(): String = "스토어 지도 페이지"

    /**
     * Called by the base once naverMap is available; every listener the screen needs is attached
     * here.
     */
    override fun onMapSetupComplete() {
        naverMap?.let {
            // Tracking is forced to None before the listeners are attached, so the option-change
            // listener only sees the mode chosen below.
            it.locationTrackingMode = LocationTrackingMode.None
            it.addOnLocationChangeListener(::onLocationUpdate)
            it.setOnMapClickListener(::onMapClick)
            it.addOnCameraIdleListener(::onCameraIdle)
            it.addOnOptionChangeListener { updateLocationButtonIcon(it) }

            // NoFollow shows the location dot without moving the camera; it is used only when both
            // location and GPS permission are held.
            it.locationTrackingMode = if (isAllowedLocationPermission(this) && isAllowedGPSPermission(this)) {
                LocationTrackingMode.NoFollow
            } else {
                LocationTrackingMode.None
            }

            viewModel.fetchSelectedLocation()
            viewModel.fetchBanners()

            // A tab transition from the list screen centres on the coordinates in the intent; any
            // other entry asks for location permission first.
            if (isTabTransition()) {
                moveCameraTo(intentLat, intentLon)
            } else {
                showLocationPermission("현재 위치를 확인하기 위해 위치 권한을 허용해주세요. 비허용 시 현재 위치는 ‘픽업지역 주소’로 설정됩니다.")
            }
        }
    }

    /**
     * Click listeners and flow collectors are registered before setView attaches the banner
     * adapter; work that needs the map waits for onMapSetupComplete.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        bindClickListeners()
        observeViewModel()
        setView()
    }

    override fun onResume() {
        super.onResume()
        // The cart count is fetched again on every resume, so the toolbar reflects cart changes
        // made on other screens.
        viewModel.fetchCartCount()
    }

    private fun isTabTransition() = intent.getBooleanExtra(ARG_IS_TAB_TRANSITION, false)

    private fun setView() {
        // The assistant action becomes a search button and the action becomes a cart button, both
        // tinted black.
        binding.layoutToolbar.btnAssistantAction.visibility = View.VISIBLE
        binding.layoutToolbar.btnAssistantAction.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.image_search))
        binding.layoutToolbar.btnAssistantAction.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.black))
        binding.layoutToolbar.btnAction.visibility = View.VISIBLE
        binding.layoutToolbar.btnAction.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_action_cart))
        binding.layoutToolbar.btnAction.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.black))

        binding.viewPager.adapter = bannerAdapter
    }

    private fun bindClickListeners() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            finish()
        }

        // The keyword label is reset to the placeholder text and style while search is open;
        // handleSearchResult writes the chosen keyword back in a heavier style.
        binding.layoutSearch.setOnSingleClickListener {
            val intent =
                SearchSellerActivity.createIntent(
                    this,
                    SearchSellerType.STORE,
                    ServiceType.Store.id,
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
            locationLauncher.launch(intent)

            binding.tvSearchKeyword.text = "지역, 스토어 매장명을 검색해주세요"
            binding.tvSearchKeyword.setTextColor(ContextCompat.getColor(binding.root.context, R.color.brown_gray))
            TextViewCompat.setTextAppearance(binding.tvSearchKeyword, R.style.body1)
        }

        binding.layoutToolbar.btnAssistantAction.setOnSingleClickListener {
            SearchActivity.startWithServiceType(this, ServiceType.Store)
        }

        binding.layoutToolbar.btnAction.setOnSingleClickListener {
            // Launched in a coroutine because startCartOrLogin suspends on the login check.
            lifecycleScope.launch {
                startCartOrLogin()
            }
        }

        binding.btnZoomIn.setOnSingleClickListener {
            zoomInMap()
        }

        binding.btnZoomOut.setOnSingleClickListener {
            zoomOutMap()
        }

        // Without both permissions the tracking mode drops to None and permission is requested.
        // With them, each tap steps NoFollow to Follow to Face and back to NoFollow, while None
        // first waits for a fix. The tick vibration fires in either case.
        binding.btnLocation.setOnSingleClickListener {
            naverMap?.let { map ->
                if (!isAllowedLocationPermission(this) || !isAllowedGPSPermission(this)) {
                    map.locationTrackingMode = LocationTrackingMode.None
                    showLocationPermission("현재 위치를 확인하기 위해 위치 권한을 허용해주세요. 비허용 시 현재 위치는 ‘픽업지역 주소’로 설정됩니다.")
                } else {
                    when (map.locationTrackingMode) {
                        LocationTrackingMode.NoFollow -> {
                            map.locationTrackingMode = LocationTrackingMode.Follow
                        }

                        LocationTrackingMode.Follow -> {
                            map.locationTrackingMode = LocationTrackingMode.Face
                        }

                        LocationTrackingMode.Face -> {
                            map.locationTrackingMode = LocationTrackingMode.NoFollow
                        }

                        LocationTrackingMode.None -> {
                            waitForLocationAndTrack()
                        }
                    }
                }
                this@ShortCutStoreMapActivity.vibrateTick()
            }
        }

        binding.btnBottomLayoutClose.setOnSingleClickListener {
            hideSellerInfo()
        }

        binding.btnOtherSellerShow.setOnSingleClickListener {
            hideSellerInfo()
        }

        // Dials whatever number showSeller put on the label; an empty label does nothing.
        binding.tvSellerPhone.setOnSingleClickListener {
            val phone = binding.tvSellerPhone.text.toString()
            if (phone.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        }

        // Does nothing when no seller is selected.
        binding.btnSelectSeller.setOnSingleClickListener {
            selectedSeller?.let {
                SellerActivity.start(binding.root.context, it.id)
            }
        }

        // Hands the current camera centre to the list screen as a tab transition and finishes this
        // one, so the two screens replace each other instead of stacking.
        binding.btnMoveStoreList.setOnSingleClickListener {
            naverMap?.let { map ->
                this@ShortCutStoreMapActivity.vibrateClick()
                ShortCutStoreActivity.start(
                    context = binding.root.context,
                    lat = map.cameraPosition.target.latitude,
                    lon = map.cameraPosition.target.longitude,
                    isTabTransition = true,
                )
                finish()
            }
        }
    }

    // Polls the tracker up to 10 times, every 500 ms, until a location arrives
    private fun waitForLocationAndTrack() {
        // Each pass asks the tracker for a fresh position, then checks location after the wait, so
        // a fix from either callback ends the loop. A fix sets tracking to NoFollow and centres
        // the camera; with no fix after about 5 seconds, only the progress bar is hidden.
        naverMap?.let { map ->
            lifecycleScope.launch {
                binding.progress.visibility = View.VISIBLE
                repeat(10) {
                    locationTracker.getCurrentLocation()
                    delay(500)
                    location?.let { current ->
                        map.locationTrackingMode = LocationTrackingMode.NoFollow
                        binding.progress.visibility = View.GONE
                        moveCameraTo(current.latitude, current.longitude)
                        // Leaving the whole coroutine skips the trailing hide, which already
                        // happened just above.
                        return@launch
                    }
                }
                binding.progress.visibility = View.GONE
            }
        }
    }

    /**
     * Inflated afresh each time the info window asks its adapter for a view.
     */
    private fun createInfoWindowView(seller: Seller): View {
        val bindingMarker = SellerMarkerBinding.inflate(layoutInflater)
        bindingMarker.tvSeller.text = seller.name.shortenName()
        bindingMarker.tvServiceTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY2)
        return bindingMarker.root
    }

    /**
     * Names longer than 8 characters keep the first 8 plus "...": a 10-character name becomes 11
     * characters, while an 8-character name is left as is.
     */
    private fun String.shortenName(): String = if (length > 8) substring(0, 8) + "..." else this

    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest { error ->
                handleError(error)
            }
        }

        repeatOnCreated {
            // Only Success results redraw pins; any other Resource state leaves the current
            // markers in place.
            viewModel.sellersState.collectLatest { state ->
                val sellers = (state as? Resource.Success)?.data ?: return@collectLatest
                clearMarkers()
                showSellerMarkers(sellers)
            }
        }

        repeatOnCreated {
            // The seller is stored and shown before the camera move, so the panel is already
            // visible when the camera recentres.
            viewModel.sellerState.collectLatest { state ->
                val seller = (state as? Resource.Success)?.data ?: return@collectLatest
                selectedSeller = seller
                showSeller(seller)
                launch {
                    moveCameraTo(seller.latitude, seller.longitude)
                }
            }
        }

        repeatOnCreated {
            // A null selection means there is no saved location, so the camera stays where it is.
            viewModel.selectedLocation.collectLatest { selected ->
                if (selected == null) return@collectLatest
                moveCameraTo(selected.latitude, selected.longitude)
            }
        }

        repeatOnCreated {
            // The logo margin is recomputed after each banner update because it depends on the
            // pager's height.
            viewModel.banners.collectLatest { banners ->
                bannerAdapter.setItems(banners)
                adjustLogoMargin()
            }
        }

        repeatOnResumed {
            viewModel.sendStoreMapViewEvent()
        }
    }

    /**
     * The 40 ms delay gives the panel, just made visible, time to be measured before its height
     * becomes the map's bottom padding. That padding also shrinks the contentBounds used by
     * fetchSellersInView.
     */
    private fun startMapUpdates() {
        naverMap?.let { map ->
            lifecycleScope.launch {
                delay(40)
                map.setContentPadding(0, 0, 0, binding.layoutSellerInfo.measuredHeight)
            }
        }
    }

    /**
     * The banner is hidden so the seller panel takes the bottom, and the logo margin drops back to
     * its base values.
     */
    private fun hideSellerPanel() {
        lifecycleScope.launch {
            naverMap?.let {
                binding.viewPager.visibility = View.GONE
                it.uiSettings.setLogoMargin(getDp(16), 0, 0, getDp(24))
            }
        }
    }

    /**
     * Runs right after clearMarkers. If the selected seller is in the new list, showSellerMarker
     * restores the selected look and info window on its new pin.
     */
    private fun showSellerMarkers(sellers: List<Seller>) {
        naverMap?.let { map ->
            sellers.forEach { seller ->
                Marker().apply {
                    position = LatLng(seller.latitude, seller.longitude)
                    // This runs before the pin is attached below; if it opens the info window,
                    // showInfoWindow attaches the pin to the map first.
                    showSellerMarker(this, seller)
                    onClickListener = Overlay.OnClickListener {
                        // The previous pin is reset using the previous selectedSeller, so this has
                        // to happen before both fields are overwritten.
                        selectedMarker?.let { previous ->
                            selectedSeller?.let { setInactiveMarkerIcon(previous, it) }
                        }

                        selectedMarker = this
                        selectedSeller = seller

                        showInfoWindow(this, seller)
                        viewModel.fetchSeller(seller.id)
                        // Since the ids now match, showSellerMarker gives this pin the selected
                        // icon and zIndex.
                        showSellerMarker(this, seller)
                        viewModel.sendStoreMapPinClickEvent(seller)
                        // Returning true marks the click as handled, so the map's own click
                        // listener, which would hide the panel, is not run.
                        true
                    }
                    this.map = map
                    markers.add(this)
                }
            }
        }
    }

    private fun showInfoWindow(
        marker: Marker,
        seller: Seller,
    ) {
        infoWindow?.let {
            it.close()
            infoWindow = null
        }

        infoWindow = InfoWindow().apply {
            adapter =
                object : InfoWindow.ViewAdapter() {
                    override fun getView(w: InfoWindow): View = createInfoWindowView(seller)
                }
        }

        // An info window opens on a pin that is on a map, so a pin not yet attached is given
        // naverMap first.
        infoWindow?.open(marker.apply {
            if (this.map == null) {
                this.map = naverMap
            }
        })
    }

    private fun showSellerMarker(
        marker: Marker,
        seller: Seller,
    ) {
        // Copied to a local so the null check and the id comparison see the same value.
        val selected = selectedSeller
        if (selected != null && selected.id == seller.id) {
            selectedMarker = marker
            showInfoWindow(marker, seller)
            setActiveMarkerIcon(marker, seller)
        } else {
            setInactiveMarkerIcon(marker, seller)
        }
    }

    private fun setInactiveMarkerIcon(
        marker: Marker,
        seller: Seller,
    ) {
        // The unselected look: active sellers get the active pin at zIndex 1, inactive ones the
        // inactive pin at 0.
        marker.icon = if (seller.isActive) {
            OverlayImage.fromResource(R.drawable.active_seller_pin)
        } else {
            OverlayImage.fromResource(R.drawable.inactive_seller_pin)
        }
        marker.zIndex = if (seller.isActive) 1 else 0
    }

    private fun setActiveMarkerIcon(
        marker: Marker,
        seller: Seller,
    ) {
        // The selected look: an inactive seller stays at zIndex 0 even when selected.
        marker.icon = if (seller.isActive) {
            OverlayImage.fromResource(R.drawable.selected_active_seller_pin)
        } else {
            OverlayImage.fromResource(R.drawable.selected_inactive_seller_pin)
        }
        marker.zIndex = if (seller.isActive) activeZIndex else 0
    }

    private fun clearMarkers() {
        // Setting map to null removes each pin from the map; selectedMarker can still point at a
        // removed pin until showSellerMarker replaces it.
        markers.forEach { it.map = null }
        markers.clear()
    }

    private fun showSeller(seller: Seller) {
        // The banner is hidden first, so the panel and the banner never share the bottom of the
        // screen.
        hideSellerPanel()
        binding.tvSellerName.text = seller.name
        binding.tvSellerServiceTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY1)
        // A fixed suffix is appended to the address; setAddressWithImageSpan turns that suffix
        // into an icon plus a copy link.
        binding.tvSellerAddress.setAddressWithImageSpan("${seller.address} 이미지주소복사")
        binding.tvSellerPhone.text = seller.decryptedPhone
        // The underline is OR'd into the existing flags, so other paint flags are kept.
        binding.tvSellerPhone.paintFlags = binding.tvSellerPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The phone, hours, notice and hidden-notice rows each show their text and icon only when
        // that text is non-empty.
        binding.tvSellerPhone.visibility = if (seller.decryptedPhone.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imgPhone.visibility = if (seller.decryptedPhone.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvSellerOperation.text = seller.operationTimes
        binding.tvSellerOperation.visibility = if (seller.operationTimes.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imgClock.visibility = if (seller.operationTimes.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvSellerNotice.text = seller.notice
        binding.tvSellerNotice.visibility = if (seller.notice.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imgNotice.visibility = if (seller.notice.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvSubNotice.text = seller.hiddenNotice
        binding.layoutSubNotice.visibility = if (seller.hiddenNotice.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvSubNotice.visibility = if (seller.hiddenNotice.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imgSubNotice.visibility = if (seller.hiddenNotice.isNotEmpty()) View.VISIBLE else View.GONE

        // Active sellers get the select and close buttons; inactive sellers get only
        // btnOtherSellerShow, which also closes the panel.
        binding.btnOtherSellerShow.visibility = if (!seller.isActive) View.VISIBLE else View.GONE
        binding.btnSelectSeller.visibility = if (seller.isActive) View.VISIBLE else View.GONE
        binding.btnBottomLayoutClose.visibility = if (seller.isActive) View.VISIBLE else View.GONE

        binding.layoutSellerInfo.visibility = View.VISIBLE
        startMapUpdates()
    }

    /**
     * The selection is reset only when both fields are set. The panel is hidden in any case, but
     * only if it is currently visible.
     */
    private fun hideSellerInfo() {
        naverMap?.let { map ->
            if (selectedSeller != null && selectedMarker != null) {
                setInactiveMarkerIcon(selectedMarker!!, selectedSeller!!)
                selectedMarker = null
                selectedSeller = null

                infoWindow?.close()
            }

            lifecycleScope.launch {
                if (binding.layoutSellerInfo.visibility == View.VISIBLE) {
                    // The padding is cleared before the panel is hidden and the banner returns, so
                    // the map and the logo follow the freed space.
                    delay(40)
                    map.setContentPadding(0, 0, 0, 0)
                    binding.layoutSellerInfo.visibility = View.GONE
                    adjustLogoMargin()
                }
            }
        }
    }

    /**
     * The pager is made visible first and read after 100 ms, so its measured height is current;
     * the logo then sits getDp(24) above the banner.
     */
    private fun adjustLogoMargin() {
        naverMap?.let {
            lifecycleScope.launch {
                binding.viewPager.visibility = View.VISIBLE
                delay(100)
                val bannerHeight = binding.viewPager.measuredHeight
                it.uiSettings.setLogoMargin(getDp(16), 0, 0, bannerHeight + getDp(24))
            }
        }
    }

    private fun updateLocationButtonIcon(map: NaverMap) {
        // Follow and Face each have their own icon; NoFollow and None share the default one.
        when (map.locationTrackingMode) {
            LocationTrackingMode.Follow -> {
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.map_current_location_99),
                )
            }

            LocationTrackingMode.Face -> {
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.map_current_location_active),
                )
            }

            else -> {
                binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.map_current_location_default_99),
                )
            }
        }
    }

    private fun onLocationUpdate(location: Location) {
        this.location = location
    }

    private fun onMapClick(
        point: PointF,
        latLng: LatLng,
    ) {
        hideSellerInfo()
    }

    private fun onCameraIdle() {
        // Only nonzero change reasons trigger a refetch; moveCameraTo tags its own moves with
        // reason -2.
        if (cameraChangeReason != 0) {
            fetchSellersInView()
        }
    }

    private fun fetchSellersInView() {
        naverMap?.let {
            viewModel.fetchSellers(
                northWestLat = it.contentBounds.northWest.latitude,
                northWestLon = it.contentBounds.northWest.longitude,
                southEastLat = it.contentBounds.southEast.latitude,
                southEastLon = it.contentBounds.southEast.longitude,
                cameraTarget = it.cameraPosition.target,
            )
        }
    }

    private fun moveCameraTo(
        latitude: Double,
        longitude: Double,
    ) {
        naverMap?.let {
            // A pending search jump goes straight to the spot at zoomLevel; other moves ease there
            // and keep the current zoom.
            it.moveCamera(
                if (pendingMove) {
                    CameraUpdate.scrollAndZoomTo(LatLng(latitude, longitude), zoomLevel)
                        .reason(-2)
                } else {
                    CameraUpdate.scrollTo(LatLng(latitude, longitude))
                        .animate(CameraAnimation.Easing)
                        .reason(-2)
                },
            )

            pendingMove = false
        }
    }

    private fun handleSearchResult(result: ActivityResult) {
        // A result without data, for example when search is closed without a choice, changes
        // nothing.
        result.data?.let { data ->
            val title = data.getStringExtra("keyword")
            val lat = data.getDoubleExtra("lat", App.baseLocation.latitude)
            val lon = data.getDoubleExtra("lon", App.baseLocation.longitude)
            // An id of -1 means the result is a place, not a seller: the panel closes and the
            // camera jumps to lat and lon, which fall back to App.baseLocation. Otherwise the
            // camera move comes later from the sellerState collector, which uses up pendingMove.
            val id = data.getIntExtra("id", -1)

            binding.tvSearchKeyword.text = title
            binding.tvSearchKeyword.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
            TextViewCompat.setTextAppearance(binding.tvSearchKeyword, R.style.head2)

            pendingMove = true

            if (id != -1) {
                viewModel.fetchSeller(id)
            } else {
                hideSellerInfo()
                moveCameraTo(lat, lon)
            }
        }
    }

    /**
     * Expects the address followed by a space and the imageSymbol suffix. The marker word becomes
     * an icon, the rest of the suffix turns green, and the whole suffix copies the address. For
     * "Seoul 1" plus the suffix, imageIndex is 8, the icon covers 8 to 11 and the link covers 8 to
     * the end.
     */
    private fun TextView.setAddressWithImageSpan(address: String) {
        try {
            val spannableString = SpannableString(address)
            val imageSymbol = "이미지"
            val imageIndex = address.indexOf(imageSymbol)

            val instagramStartIndex = imageIndex + imageSymbol.length
            val instagramEndIndex = address.length
            val drawable =
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_instagram_24_24)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
            // SRC_IN recolours the icon's shape in instagram_green while keeping its outline.
            drawable?.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.instagram_green),
                    PorterDuff.Mode.SRC_IN,
                )
            val imageSpan = ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM)
            spannableString.setSpan(imageSpan, imageIndex, instagramStartIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.instagram_green)),
                instagramStartIndex,
                instagramEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            val clickableSpan =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Stops one character before imageIndex to drop the separating space; in
                        // the example above it copies "Seoul 1".
                        val textToCopy = address.substring(0, imageIndex - 1)
                        binding.root.context.copyToClipboard(textToCopy)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Removes the underline that ClickableSpan draws by default.
                        ds.isUnderlineText = false
                    }
                }

            spannableString.setSpan(clickableSpan, imageIndex, instagramEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            this.movementMethod = LinkMovementMethod.getInstance()
            // Clears only the strike-through bit and keeps the other paint flags.
            this.paintFlags = this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            this.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun moveToSeller(
        naverMap: NaverMap
    ) {
        delay(40)
        naverMap.setContentPadding(
            0,
            0,
            0,
            binding.layoutSellerInfo.height,
        )

        this@ShortCutStoreMapActivity.moveCameraTo(
            latitude = selectedSeller!!.latitude,
            longitude = selectedSeller!!.longitude
        )
    }

    /**
     * Logged-in users go to the store cart; everyone else gets the login dialog.
     */
    private suspend fun startCartOrLogin() = if (viewModel.isLogin()) {
        CartActivity.start(binding.root.context, ServiceType.Store)
    } else {
        showLoginDialog()
    }

    private suspend fun handleError(event: DialogEvent) {
        processError(event)
    }

    private suspend fun handleSellerState(resource: Resource<List<Seller>>) {
        when (resource) {
            is Resource.Success -> {
                clearMarkers()
                showSellerMarkers(resource.data)
            }
            is Resource.Idle -> {
                clearMarkers()
                binding.tvEmptySellerLabel.startShowAnimation()
            }
            else -> {}
        }
    }

    private suspend fun handleSeller(resource: Resource<Seller>) {
        if (resource !is Resource.Success) return
        selectedSeller = resource.data
        showSeller(seller = resource.data)

        if (shouldRefresh) return
        shouldRefresh = true

        if (viewModel.isShowPickupGuideBottomSheet()) {
            ConfirmSheet.newInstance(PickupGuideListener(this@ShortCutStoreMapActivity)).show(supportFragmentManager, "pickup_guide")
        }
    }

    private suspend fun handleLocation(location: shaker.bar.com.domain.model.location.Location?) {
        location?.let {
            moveCameraTo(location.latitude, location.longitude)
        }
    }

    private suspend fun handleSellerList(bannerList: List<Banner>) {
        if (bannerList.isNotEmpty()) {
            bannerAdapter.setItems(bannerList)
            bannerAdapter.startAutoScroll()
            adjustLogoMargin()
        }
    }

    /**
     * Both buttons call setShowPickupGuideBottomSheet; the positive one also opens the pickup
     * guide URL through the app's webview deep link with is_webview and service_type query
     * parameters.
     */
    class PickupGuideListener(private val activity: ShortCutStoreMapActivity) : ConfirmSheet.ConfirmListener {
        override fun onPositiveClick() {
            activity.viewModel.setShowPickupGuideBottomSheet()
            val url = activity.getString(R.string.pickup_guide_url)
            activity.startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("exampleapp://link/webview?url=$url/?is_webview=true&service_type=2")))
        }

        override fun onNegativeClick() {
            activity.viewModel.setShowPickupGuideBottomSheet()
        }
    }

    companion object {
        const val ARG_LAT = "lat"
        const val ARG_LON = "lon"
        const val ARG_IS_TAB_TRANSITION = "is_tab_transition"

        fun start(
            context: Context,
            lat: Double? = null,
            lon: Double? = null,
            isTabTransition: Boolean = false,
        ) {
            // A tab transition adds its flag and suppresses the animation; the coordinates are
            // written only when both are non-null, so otherwise intentLat and intentLon read 0.0.
            Intent(context, ShortCutStoreMapActivity::class.java).apply {
                if (isTabTransition) {
                    putExtra(ARG_IS_TAB_TRANSITION, true)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                if (lat != null && lon != null) {
                    putExtra(ARG_LAT, lat)
                    putExtra(ARG_LON, lon)
                }
                context.startActivity(this)
            }
        }
    }
}
