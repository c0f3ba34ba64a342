/*
 * Shows the sellers that offer one product on a Naver map for pickup, with service-type tabs, one
 * marker per seller, a bottom card for the tapped seller and a current-location button. The view
 * model drives the screen through flows collected in observeViewModel: each successful seller list
 * replaces every marker, and location, loading, tab and init flows update the rest. The markers
 * and sellerItems lists stay index-aligned, and the selected marker, seller and item decide,
 * through updateMarker, which marker gets the highlighted look. onMapSetupComplete attaches the
 * map listeners and only then marks the map initialized, which lifts the cover view.
 */
package shaker.bar.com.presentation.view.map.pickup_seller

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PointF
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.bind
import app.domain.model.Resource
import com.google.android.gms.tasks.OnSuccessListener
import app.log.Logger
import itemseller.ItemSeller
import app.ui.binding.ActivityPickupSellerMapBinding
import app.ui.binding.MapMarkerBinding
import app.ui.binding.MarkerBinding
import app.util.dp
import app.util.isAllowedGPSPermission
import app.util.isAllowedLocationPermission
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.startShowAnimation
import app.util.vibrateTick
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location2.LocationTracker
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.ServiceTypeInfoDialog
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.seller.select.ServiceTypeAdapter
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity

class PickupSellerMapActivity : BasePickupSellerMapActivity<ActivityPickupSellerMapBinding>(R.layout.activity_pickup_seller_map) {

    /**
     * Read from the launching intent on every access; -1 when the extra is absent. Passed once
     * into the view model factory.
     */
    val itemId: Int get() {
        return intent.getIntExtra(ARG_ITEM_ID, -1)
    }
    val sellerId: Int get() {
        return intent.getIntExtra(ARG_SELLER_ID, -1)
    }
    /**
     * Empty string when the intent carries no entry path.
     */
    val itemEntryPath: String get() {
        return intent.getStringExtra(ARG_ITEM_ENTRY_PATH) ?: ""
    }

    @Inject
    lateinit var assistFactory: PickupSellerMapViewModel.AssistFactory
    /**
     * viewModels is lazy, so the lateinit assistFactory is read only when viewModel is first used;
     * in this class that is inside observeViewModel, after super.onCreate.
     */
    private val viewModel by viewModels<PickupSellerMapViewModel> { PickupSellerMapViewModel.Factory(assistFactory, itemId, sellerId, itemEntryPath) }
    /**
     * Tab click order: hide any empty toast, store the new type, send the click event, drop the
     * current selection and card, and clear the old markers before fetchMarkers. Markers of the
     * previous type are therefore gone while the new list loads.
     */
    private val serviceTypeAdapter by lazy {
        ServiceTypeAdapter { serviceTypeTab ->
            binding.tvEmptyToast.isVisible = false
            viewModel.serviceType = serviceTypeTab
            viewModel.sellerCatalogMapServiceTabClickEvent()
            resetSelection()
            clearMarkers()
            viewModel.fetchMarkers()
        }
    }

    private fun observeViewModel() {

        repeatOnCreated {
            // Errors from the view model are passed straight to processError.
            viewModel.error.collectLatest { error ->
                processError(error)
            }
        }

        repeatOnCreated {
            // Only a Success state redraws. Loading and error states leave the current markers in
            // place. The toast check runs after adding, so it also fires when addMarkers skipped
            // the work because naverMap was null.
            viewModel.itemsState.collectLatest { state ->
                if (state is Resource.Success) {
                    clearMarkers()
                    addMarkers(state.data)
                    if (markers.isEmpty()) showEmptyToast()
                }
            }
        }

        repeatOnCreated {
            viewModel.event.collectLatest { event ->
                when (event) {
                    is PickupSellerMapViewModel.ViewEvent.SellersLoaded -> {
                        // The camera moves only after sellers load, so the radius circle and zoom
                        // match the location the list was fetched for.
                        moveCameraToLocation()
                    }
                }
            }
        }

        repeatOnCreated {
            viewModel.location.collectLatest { location ->
                binding.tvLocationAddress.text = location.address
                binding.tvLocationRadius.text = location.radiusText
            }
        }

        repeatOnCreated {
            viewModel.isLoading.collectLatest { isLoading ->
                binding.progress.isVisible = isLoading
            }
        }

        repeatOnCreated {
            viewModel.serviceTypeTabList.collectLatest { serviceTypeTabs ->
                serviceTypeAdapter.setItems(serviceTypeTabs)
            }
        }

        repeatOnResumed {
            viewModel.isInitialized.collectLatest { isInitialized ->
                if (isInitialized) viewModel.sendSellerCatalogMapViewEvent()
                // The cover view stays shown until the map reports that setup is done, and the
                // catalog view event is sent only then.
                binding.layoutCover.isGone = isInitialized
            }
        }
    }

    /**
     * Stores the seller in the view model for the card click handlers, fills and shows the card,
     * then pads the map so the seller sits above the card.
     */
    private fun showSellerBottomInfo(itemSeller: ItemSeller) {
        viewModel.selectItemSeller = itemSeller
        binding.container.bind(itemSeller, viewModel.location.value)
        binding.layoutBottomInfo.isVisible = true
        launchPaddingUpdate()
    }

    /**
     * With no selected tab nothing is shown. A tab whose count is 0 gets a fixed message shown at
     * full opacity right away. Otherwise the message depends on zoom and is animated in.
     */
    private fun showEmptyToast() {
        serviceTypeAdapter.getSelectedItem()?.let { item ->
            if (item.count == 0) {
                binding.tvEmptyToast.text = "선택한 서비스에 판매처가 없어요.\n다른 서비스를 확인해주세요."
                binding.tvEmptyToast.alpha = 1f
                binding.tvEmptyToast.isVisible = true
            } else {
                binding.tvEmptyToast.text = getEmptyToastMessage()
                binding.tvEmptyToast.startShowAnimation()
            }
        }
    }

    /**
     * One circle and one center marker are reused, so each call to drawRadiusCircle moves them and
     * no copies pile up.
     */
    private val radiusOverlay = CircleOverlay()
    private val centerMarker = Marker()
    /**
     * Every zIndex set in bindMarkerView is between 0 and 4, so anything at 5 (the center marker
     * and the selected marker) draws above every seller marker.
     */
    private var markerZIndex = 5 //MAX 값으로 선언(5) 값이 작을수록 아래에 그려짐
    /**
     * Draws only when the location has a radius. The Naver CircleOverlay radius is in meters, so a
     * radius of 500 gives a 500 m circle around the location.
     */
    private fun drawRadiusCircle() {
        viewModel.location.value.let { location ->
            if (location.radius != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                radiusOverlay.apply {
                    center = latLng
                    radius = (location.radius ?: -1).toDouble()
                    outlineWidth = 3
                    color = ContextCompat.getColor(binding.root.context, R.color.blue10)
                    outlineColor = ContextCompat.getColor(binding.root.context, R.color.blue20)
                    map = naverMap
                }
                centerMarker.apply {
                    width = 16.dp
                    height = 32.dp
                    icon = OverlayImage.fromResource(R.drawable.ic_location_generate)
                    // Anchor (0.5, 1) puts the bottom middle of the pin icon on the location
                    // point.
                    anchor = PointF(0.5f, 1f)
                    zIndex = markerZIndex
                    position = latLng
                    map = naverMap
                }
            }
        }
    }

    /**
     * Parallel lists: markers[i] shows sellerItems[i]. The camera idle listener redraws by index,
     * so both lists must only change together in addMarkers and clearMarkers.
     */
    private val markers = mutableListOf<Marker>()
    private val sellerItems = mutableListOf<ItemSeller>()

    /**
     * Does nothing while naverMap is null, so both lists stay empty. The map call appends each
     * marker first and returns the same items in the same order, which keeps the two lists
     * aligned.
     */
    private fun addMarkers(items: List<ItemSeller>) {
        naverMap?.let {
            val newSellerItems = items.map {
                addMarker(it)
                it
            }
            sellerItems.addAll(newSellerItems)
        }
    }

    private fun clearMarkers() {
        // Setting map to null takes each marker off the map before the references are dropped.
        markers.forEach { marker -> marker.map = null }
        sellerItems.clear()
        markers.clear()
    }

    /**
     * Picks the zoom hint when the camera is zoomed out below the radius level, and the "move the
     * map" hint otherwise.
     */
    private fun getEmptyToastMessage(): String {
        return if (isCameraZoomBelowRadiusLevel()) {
            "지도 화면을 확대하면\n더 많은 판매처를 볼 수 있어요."
        } else {
            "이 위치엔 판매처가 없어요.\n지도를 움직여 판매처를 찾아주세요."
        }
    }

    private fun getDrawableById(@DrawableRes id: Int) = ContextCompat.getDrawable(binding.root.context, id)
    private fun getColorById(@ColorRes id: Int) = ContextCompat.getColor(binding.root.context, id)
    /**
     * The marker click handler sets these three together. resetSelection clears the marker and
     * seller, and updateMarker checks selectedSeller first, so a leftover selectedItem alone marks
     * nothing.
     */
    private var selectedMarker: Marker? = null
    private var selectedSeller: Seller? = null
    private var selectedItem: Item? = null
    /**
     * Closed only when it has been initialized, so resetSelection still works when no info window
     * exists.
     */
    private lateinit var infoWindow: InfoWindow

    /**
     * Restores the normal look of the selected marker and clears the selection. When the card is
     * visible, after 40 ms it removes the bottom padding, re-centers on the current target so the
     * camera settles without padding, and hides the card. The early return skips the camera move
     * on map taps when no card is open.
     */
    private fun resetSelection() {
        naverMap?.let { map ->
            selectedMarker?.let { marker ->
                selectedSeller?.let { seller ->
                    selectedItem?.let { item ->
                        bindMarkerView(marker, seller, item)
                        selectedMarker = null
                        selectedSeller = null
                        if (::infoWindow.isInitialized) infoWindow.close()
                    }
                }
            }
            lifecycleScope.launch {
                if (binding.layoutBottomInfo.isVisible.not()) return@launch
                delay(40L)
                map.setContentPadding(0, 0, 0, 0)
                moveCameraTo(map.cameraPosition.target.latitude, map.cameraPosition.target.longitude)
                binding.layoutBottomInfo.isVisible = false
            }
        }
    }

    private fun moveCameraToLocation() {
        naverMap?.let { map ->
            val location = viewModel.location.value
            // A missing radius falls back to 500 for the zoom level.
            val radius = location.radius ?: 500
            // Without a location id the camera only zooms and keeps its center. With an id it
            // draws the circle and then scrolls and zooms to the location. Example: id null,
            // radius null gives zoomTo(getRadiusZoomLevel(500)).
            val cameraUpdate = if (location.id == null) {
                CameraUpdate.zoomTo(getRadiusZoomLevel(radius))
                    .reason(CameraUpdate.REASON_CONTROL)
                    .animate(CameraAnimation.Easing)
            } else {
                drawRadiusCircle()
                CameraUpdate.scrollAndZoomTo(LatLng(location.latitude, location.longitude), getRadiusZoomLevel(radius))
                    .animate(CameraAnimation.Easing)
                    .reason(CameraUpdate.REASON_CONTROL)
            }
            map.moveCamera(cameraUpdate)
        }
    }

    /**
     * Returns false as soon as one marker lies inside contentBounds, the map area outside the
     * padding. Latitude must fall between south and north, and longitude between west and east.
     * Returns true when the map is null or there are no markers.
     */
    private fun hasNoVisibleMarkers(): Boolean {
        naverMap?.let { map ->
            markers.forEach {
                if (it.position.latitude >= map.contentBounds.southEast.latitude &&
                    it.position.latitude <= map.contentBounds.northWest.latitude &&
                    it.position.longitude >= map.contentBounds.northWest.longitude &&
                    it.position.longitude <= map.contentBounds.southEast.longitude) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Scrolls only; the zoom level is kept.
     */
    private fun moveCameraTo(lat: Double, lon: Double) {
        naverMap?.let {
            it.moveCamera(
                CameraUpdate.scrollTo(LatLng(lat, lon))
                    .animate(CameraAnimation.Easing)
                    .reason(CameraUpdate.REASON_CONTROL))
        }
    }

    /**
     * Polls up to 10 rounds, 500 ms apart (about 5 s). Each round asks the tracker for a fix, and
     * locationListener fills location asynchronously. The first non-null value switches tracking
     * to NoFollow, hides the progress and centers the camera. If no fix arrives, only the progress
     * is hidden. A location from an earlier call ends the loop in the first round.
     */
    private fun startLocationTracking() {
        naverMap?.let { map ->
            lifecycleScope.launch {
                binding.progress.visibility = View.VISIBLE
                for (i in 0 until 10) {
                    locationProvider.getCurrentLocation()
                    delay(500L)
                    location?.let {
                        map.locationTrackingMode = LocationTrackingMode.NoFollow
                        binding.progress.visibility = View.GONE
                        moveCameraTo(it.latitude, it.longitude)
                        return@launch
                    }
                }
                binding.progress.visibility = View.GONE
            }
        }
    }

    /**
     * Stores whatever the tracker reports, null included; startLocationTracking polls this field.
     */
    private val locationListener = OnSuccessListener<Location?> { location ->
        this.location = location
    }

    var location: Location? = null

    /**
     * Built on the first tracking request, with locationListener as its callback.
     */
    private val locationProvider: LocationTracker by lazy {
        LocationTracker(binding.root.context, locationListener)
    }

    override val gpsPermissionSuccess: () -> Unit = {
        startLocationTracking()
    }
    override val gpsPermissionFail: () -> Unit = {
        Logger.i("gpsPermissionFail")
    }
    /**
     * When location permission is granted, tracking starts right away if GPS is also allowed;
     * otherwise checkLocationPermission is run again.
     */
    override val locationPermissionSuccess: () -> Unit = {
        if (isAllowedGpsPermission()) {
            startLocationTracking()
        } else {
            checkLocationPermission()
        }
    }
    override val locationPermissionFail: () -> Unit = {
        Logger.i("locationPermissionFail")
    }

    /**
     * The 40 ms wait comes before the card height is read. The bottom padding becomes the card
     * height plus 20.dp, so the visible content area ends above the card. The camera then scrolls
     * to the selected seller inside that area.
     */
    private fun launchPaddingUpdate() {
        naverMap?.let { map ->
            lifecycleScope.launch {
                delay(40L)
                map.setContentPadding(0, 0, 0, binding.layoutBottomInfo.height + 20.dp)
                selectedSeller?.apply {
                    moveCameraTo(latitude, longitude)
                }
            }
        }
    }

    /**
     * updateMarker styles the new marker from the current selection, so after a reload the same
     * seller and item stay highlighted. On click the previous marker gets its normal look back,
     * the selection moves here, the card opens and this marker is redrawn highlighted. Returning
     * true consumes the tap, so the map click listener, which would reset the selection, does not
     * fire.
     */
    private fun addMarker(itemSeller: ItemSeller) {
        val marker = Marker().apply {
            position = LatLng(itemSeller.seller.latitude, itemSeller.seller.longitude)
            updateMarker(this, itemSeller.seller, itemSeller.item)
            setOnClickListener {
                selectedMarker?.let { marker ->
                    selectedSeller?.let { seller ->
                        selectedItem?.let { item ->
                            bindMarkerView(marker, seller, item)
                        }
                    }
                }
                selectedMarker = this
                selectedSeller = itemSeller.seller
                selectedItem = itemSeller.item
                showSellerBottomInfo(itemSeller)
                updateMarker(this, itemSeller.seller, itemSeller.item)
                true
            }
            map = naverMap
        }
        markers.add(marker)
    }

    /**
     * Below the zoom threshold a plain drawable is chosen by seller type, or a sold-out drawable.
     * At or above it a price label layout is inflated and turned into the icon. Then zIndex ranks
     * available sellers Partner 4, Store 3, CU 2, CuBar 1, and all other cases 0.
     */
    private fun bindMarkerView(marker: Marker, seller: Seller, item: Item) {
        naverMap?.let { map ->
            //줌 11.7레벨 미만 일때
            if (map.cameraPosition.zoom < 11.7) {
                // A seller counts as available only when item.status is 0 and seller.isActive.
                // Every branch below uses this same test.
                marker.icon = if (item.status == 0 && seller.isActive) {
                    when (seller.serviceType) {
                        ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.marker_partner_default)
                        ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.marker_store_default)
                        ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.marker_cu_default)
                        ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.marker_cu_bar_default)
                        else -> OverlayImage.fromResource(0)
                    }
                } else {
                    OverlayImage.fromResource(R.drawable.marker_sold_out_default)
                }
            } else {
                // A fresh layout is inflated on each call. OverlayImage.fromView captures it as an
                // image, so later changes to bind do not reach the marker.
                val bind = MapMarkerBinding.inflate(layoutInflater)
                with(bind) {
                    with(tvPrice) {
                        if (item.status == 0 && seller.isActive) {
                            // "%,d" groups digits with the default locale separator, e.g. 12000
                            // becomes "12,000". Unavailable items show statusText instead of a
                            // price.
                            text = String.format("%,d", item.price)
                        } else {
                            text = item.statusText
                        }
                        if (item.status == 0 && seller.isActive) {
                            setTextColor(getColorById(R.color.black50))
                        } else {
                            setTextColor(getColorById(R.color.white))
                        }
                    }

                    tvUnit.apply {
                        visibility = if (item.status == 0 && seller.isActive) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        if (item.status == 0 && seller.isActive) {
                            setTextColor(getColorById(R.color.black50))
                        } else {
                            setTextColor(getColorById(R.color.white))
                        }
                    }

                    ivServiceMarker.apply {
                        visibility = if (item.status == 0 && seller.isActive) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // The small icon inside the label follows item.serviceType, while the
                        // marker and its zIndex follow seller.serviceType.
                        when (item.serviceType) {
                            ServiceType.Partner.id -> {
                                setImageResource(R.drawable.marker_store_icon)
                            }
                            ServiceType.Store.id -> {
                                setImageResource(R.drawable.marker_pickup_icon)
                            }
                            ServiceType.CU.id -> {
                                setImageResource(R.drawable.marker_cu_service_icon)
                            }
                            ServiceType.CuBar.id -> {
                                setImageResource(R.drawable.marker_cu_bar_icon)
                            }
                            else -> {
                                setImageResource(0)
                            }
                        }
                    }

                    icPolygon.apply {
                        if (item.status == 0 && seller.isActive) {
                            setImageDrawable(getDrawableById(R.drawable.marker_bottom_deep_blue2))
                        } else {
                            setImageDrawable(getDrawableById(R.drawable.marker_bottom_dark_grey))
                        }
                    }

                    layoutMarker.apply {
                        if (item.status == 0 && seller.isActive) {
                            background = getDrawableById(R.drawable.marker_deep_blue2_type2)
                        } else {
                            background = getDrawableById(R.drawable.marker_dark_grey_type2)
                        }
                    }

                    // Seller types outside the four known ones get a resource id of 0 instead of
                    // the label view.
                    marker.icon = when (seller.serviceType) {
                        ServiceType.Partner.id, ServiceType.Store.id, ServiceType.CU.id, ServiceType.CuBar.id -> {
                            OverlayImage.fromView(bind.root)
                        }
                        else -> {
                            OverlayImage.fromResource(0)
                        }
                    }
                }
            }
            if (item.status == 0 && seller.isActive && seller.serviceType == ServiceType.Partner.id) {
                marker.zIndex = 4
            } else if (item.status == 0 && seller.isActive && seller.serviceType == ServiceType.Store.id) {
                marker.zIndex = 3
            } else if (item.status == 0 && seller.isActive && seller.serviceType == ServiceType.CU.id) {
                marker.zIndex = 2
            } else if (item.status == 0 && seller.isActive && seller.serviceType == ServiceType.CuBar.id) {
                marker.zIndex = 1
            } else {
                marker.zIndex = 0
            }
        }
    }

    /**
     * A marker is highlighted only when both the seller id and the item id match the selection.
     * selectedMarker is reassigned to this marker, so after markers are rebuilt the selection
     * points at the new Marker object. Called from addMarker and from the camera idle redraw.
     */
    fun updateMarker(marker: Marker, seller: Seller, item: Item) {
        if (selectedSeller != null && selectedSeller!!.id == seller.id && selectedItem!!.id == item.id) {
            selectedMarker = marker
            bindSelectedMarkerView(marker, seller, item)
        } else {
            bindMarkerView(marker, seller, item)
        }
    }

    /**
     * The highlighted style has white text and a gray300 body, and it takes zIndex 5 so it draws
     * above every normal marker.
     */
    private fun bindSelectedMarkerView(marker: Marker, seller: Seller, item: Item) {
        val bind = MarkerBinding.inflate(layoutInflater)
        with(bind) {
            with(tvPrice) {
                if (item.status == 0 && seller.isActive) {
                    text = String.format("%,d", item.price)
                } else {
                    text = item.statusText
                }
                setTextColor(getColorById(R.color.white))
            }

            tvUnit.apply {
                visibility = if (item.status == 0 && seller.isActive) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setTextColor(getColorById(R.color.white))
            }

            ivServiceMarker.apply {
                visibility = if (item.status == 0 && seller.isActive) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                when (item.serviceType) {
                    ServiceType.Partner.id -> {
                        setImageResource(R.drawable.marker_store_icon)
                    }
                    ServiceType.Store.id -> {
                        setImageResource(R.drawable.marker_pickup_icon)
                    }
                    ServiceType.CU.id -> {
                        setImageResource(R.drawable.marker_cu_service_icon)
                    }
                    ServiceType.CuBar.id -> {
                        setImageResource(R.drawable.marker_cu_bar_icon)
                    }
                    else -> {
                        setImageResource(0)
                    }
                }
            }

            icPolygon.setImageDrawable(getDrawableById(R.drawable.marker_bottom_gray300))
            layoutMarker.background = getDrawableById(R.drawable.marker_gray300_type3)

            marker.icon = when (seller.serviceType) {
                ServiceType.Partner.id, ServiceType.Store.id, ServiceType.CU.id, ServiceType.CuBar.id -> {
                    OverlayImage.fromView(bind.root)
                }
                else -> {
                    OverlayImage.fromResource(0)
                }
            }
        }
        marker.zIndex = markerZIndex
    }

    /**
     * Sets the toolbar title and info button, and attaches the tab adapter whose clicks trigger
     * refetching.
     */
    private fun setView() {
        binding.apply {
            toolbar.apply {
                setTitle("픽업 판매처 지도")

                btnAction.apply {
                    setImageResource(R.drawable.ic_information_line)
                    visibility = View.VISIBLE
                    imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.black5
                        )
                    )
                }
            }
            rvServiceTypeTab.adapter = serviceTypeAdapter
        }
    }

    private fun setClickListeners() {
        binding.apply {
            toolbar.btnBack.setOnSingleClickListener {
                finish()
            }

            toolbar.btnAction.setOnSingleClickListener {
                ServiceTypeInfoDialog().show(supportFragmentManager, "serviceTypeInfoDialog")
            }

            // With both permissions, each tap steps the tracking mode: None starts tracking, and
            // NoFollow goes to Follow, then Face, then back to NoFollow. Without them the mode
            // resets to None and permission is asked. Each tap with a ready map vibrates.
            btnLocation.setOnSingleClickListener {
                naverMap?.let { map ->
                    if (isAllowedLocationPermission && isAllowedGPSPermission) {

                        when (map.locationTrackingMode) {
                            LocationTrackingMode.None -> startLocationTracking()
                            LocationTrackingMode.NoFollow -> map.locationTrackingMode = LocationTrackingMode.Follow
                            LocationTrackingMode.Follow -> map.locationTrackingMode = LocationTrackingMode.Face
                            LocationTrackingMode.Face -> map.locationTrackingMode = LocationTrackingMode.NoFollow
                        }

                    } else {
                        map.locationTrackingMode = LocationTrackingMode.None
                        checkLocationPermission()
                    }
                    vibrateTick()
                }
            }

            // The card is shown only after showSellerBottomInfo has set selectItemSeller, and both
            // handlers read their ids from it.
            container.root.setOnSingleClickListener {
                viewModel.sendSellerCatalogCardClickEvent(viewModel.selectItemSeller)
                ProductDetailWebViewActivity.start(
                    root.context,
                    viewModel.selectItemSeller.item.id,
                    viewModel.selectItemSeller.seller.id
                )
            }

            container.tvSellerName.setOnSingleClickListener {
                SellerActivity.start(root.context, viewModel.selectItemSeller.seller.id)
            }
        }
    }

    override fun getPageType2(): String = "픽업 판매처 지도 페이지"

    /**
     * Attaches the map listeners, and the button icon follows each change of tracking mode. The
     * camera idle listener always reports the visible bounds first, then skips the rest when the
     * change reason is REASON_DEVELOPER. Without a radius it refetches on every idle. With a
     * radius it fetches only on the first idle, then after 200 ms checks for an empty view and
     * redraws each marker, since the zoom may have crossed the icon threshold.
     */
    override fun onMapSetupComplete() {
        naverMap?.let { map ->
            //현재 위치의 변경 감지
            map.addOnOptionChangeListener {
                when (map.locationTrackingMode) {
                    LocationTrackingMode.Follow -> binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_current_focus))
                    LocationTrackingMode.Face -> binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_current))
                    else -> binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_current_en))
                }
            }

            map.locationTrackingMode = if (isAllowedLocationPermission && isAllowedGPSPermission) {
                LocationTrackingMode.NoFollow
            } else {
                LocationTrackingMode.None
            }

            map.setOnMapClickListener { _, _ ->
                resetSelection()
            }

            map.addOnCameraIdleListener {
                viewModel.setMapBound(getVisibleBounds())
                if (cameraChangeReason == CameraUpdate.REASON_DEVELOPER) return@addOnCameraIdleListener
                if (viewModel.location.value.radius == null) {
                    viewModel.fetchMarkers()
                } else {
                    if (fetchCount < 1) { // 한번만 fetch
                        viewModel.fetchMarkers()
                        fetchCount++
                    }
                    lifecycleScope.launch {
                        delay(200L)
                        if (viewModel.itemsState.value is Resource.Success
                            && hasNoVisibleMarkers()) {
                            showEmptyToast()
                        }
                        if (markers.isNotEmpty()) {
                            markers.forEachIndexed { index, marker ->
                                updateMarker(marker, sellerItems[index].seller, sellerItems[index].item)
                            }
                        }
                    }
                }
            }
        }
        // Set after the listeners, and even when naverMap is null, so the cover is always lifted
        // once setup reports completion.
        viewModel.setIsInitializeMap(true)
    }

    /**
     * Counts fetches made by the idle listener in radius mode; once it reaches 1, no more fetches
     * happen there.
     */
    private var fetchCount = 0

    /**
     * Listeners and views are set before observers start, so the first emissions find the adapter
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setClickListeners()
        setView()
        observeViewModel()
    }

    companion object {
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_IS_GIFT = "ARG_IS_GIFT"
        private const val ARG_SELLER_ID = "ARG_SELLER_ID"
        private const val ARG_ITEM_ENTRY_PATH = "ARG_ITEM_ENTRY_PATH"

        /**
         * Builds the intent with all four extras and starts this screen; isGift defaults to false.
         */
        fun start(
            context: Context,
            itemId: Int,
            sellerId: Int,
            isGift: Boolean = false,
            itemEntryPath: String,
        ) {
            Intent(context, PickupSellerMapActivity::class.java)
                .putExtra(ARG_ITEM_ID, itemId)
                .putExtra(ARG_SELLER_ID, sellerId)
                .putExtra(ARG_IS_GIFT, isGift)
                .putExtra(ARG_ITEM_ENTRY_PATH, itemEntryPath)
                .let {
                    context.startActivity(it)
                }
        }
    }

}
