/*
 * Lets the user set a pickup area on a Naver map, drawing a radius circle and a pin at the camera
 * centre and showing nearby sellers as clustered markers. onCreate reads the Location argument and
 * initialises the radius view model. onViewCreated attaches the map, and getMapAsync later calls
 * onMapReady, which sets up the map and a camera-idle listener. After each camera move, that
 * listener redraws the circle and asks the view model for the address, seller count and sellers
 * within the visible bounds. The view model's flows feed back into circle drawing, zoom,
 * clustering and navigation. Marker selection state is shared by the map click listener, the leaf
 * marker click handler and updateMarkerIcon.
 */
package shaker.bar.com.presentation.view.location

import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.domain.model.Resource
import clustering.ClusterManager
import clustering.ClusterMarkerItem
import clustering.ClusterMarkerUpdater
import clustering.ClusterableItem
import clustering.LeafMarkerItem
import clustering.LeafMarkerUpdater
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import app.ui.binding.ClusterBinding
import app.ui.binding.LocationRadiusEditBinding
import app.ui.binding.SellerMarkerBinding as SellerInfoItemBinding
import location.guide.LocationGuideDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.naver.maps.map.util.FusedLocationSource
import shaker.bar.com.R
import shaker.bar.com.domain.model.location.Location
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.ServiceTypeInfoDialog
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import timber.log.Timber
import app.util.getDp
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.startShowAnimation
import app.util.vibrateTick

/**
 * getMapAsync in initMapFragment registers this fragment, so onMapReady runs once the child
 * MapFragment's map exists.
 */
class LocationRadiusEditFragment :
    HiltLocationRadiusEditFragment(R.layout.location_radius_edit_fragment),
    OnMapReadyCallback {

    /**
     * Scoped to the host activity, so back navigation and the guide-popup check are shared with
     * other screens of that activity.
     */
    private val activityViewModel: LocationActivityViewModel by activityViewModels()

    /**
     * Null until onMapReady runs, so every camera and overlay helper uses ?. or returns early, and
     * does nothing before the map exists.
     */
    private var naverMap: NaverMap? = null
    /**
     * Set in onCreate from the arguments, and replaced whenever the search screen returns a
     * Location through the saved state handle.
     */
    private lateinit var pickupLocation: Location
    /**
     * Assigned in initMapFragment during onViewCreated, and handed to the map in onMapReady.
     */
    private lateinit var locationSource: FusedLocationSource

    /**
     * Selection state: selectedSeller, selectedMarker and infoWindow are set together on a marker
     * tap and cleared together on deselection.
     */
    private var selectedSeller: Seller? = null
    private var selectedMarker: Marker? = null
    private var infoWindow: InfoWindow? = null
    /**
     * One circle and one pin are created per fragment and only moved by drawRadiusCircle, so
     * redraws never stack duplicate overlays.
     */
    private val radiusCircle = CircleOverlay()
    private val centerMarker = Marker()
    /**
     * Keyed by seller id, so a seller fetched again replaces its old entry. Nothing in this class
     * removes entries, so checkSellersInBounds looks at every seller received so far.
     */
    private var sellers = HashMap<Int, Seller>()
    /**
     * Unselected markers get z-index 0 to 4 by service type, so 5 keeps the centre pin and a
     * selected marker above all of them.
     */
    private var defaultZIndex = 5
    /**
     * Unselected icons by service type, used by leafMarkerUpdater. A type missing from the map
     * falls back to the resource id 0 image.
     */
    val icons: Map<Int, OverlayImage> = mapOf(
        ServiceType.Partner.id to OverlayImage.fromResource(R.drawable.ic_default_marker),
        ServiceType.Store.id to OverlayImage.fromResource(R.drawable.ic_delivery_marker),
        ServiceType.CU.id to OverlayImage.fromResource(R.drawable.ic_shopping_marker),
        ServiceType.CuBar.id to OverlayImage.fromResource(R.drawable.ic_liquor_marker),
    )

    private val radiusViewModel: LocationRadiusEditViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "location" argument must be present and be a Location. A missing argument is null,
        // and the cast to the non-null type throws.
        pickupLocation = arguments?.get("location") as Location
        // Runs before the view or the map read the view model, so the radius and camera start from
        // the pickup location.
        radiusViewModel.initialize(pickupLocation)
    }

    override fun onDestroyView() {
        // clusterer is a fragment field that outlives the view. Clearing it here stops a recreated
        // view from starting with the previous view's items.
        clusterer.clear()
        super.onDestroyView()
    }

    override fun onMapReady(naverMap: NaverMap) {
        this.naverMap = naverMap

        // Restricts the map to the bounds of South Korea
        naverMap.extent = LatLngBounds(LatLng(32.973047, 125.830151), LatLng(38.732872, 130.936641))
        // The first frame is centred on the pickup point, at the zoom level getZoomLevel derives
        // from the saved radius.
        naverMap.cameraPosition = CameraPosition(
            LatLng(pickupLocation.latitude, pickupLocation.longitude),
            radiusViewModel.getZoomLevel(pickupLocation.radius)
        )

        naverMap.minZoom = 6.5
        naverMap.uiSettings.isZoomControlEnabled = false
        naverMap.uiSettings.isCompassEnabled = false
        naverMap.uiSettings.logoGravity = Gravity.TOP or Gravity.START

        naverMap.uiSettings.setLogoMargin(
            getDp(8),
            getDp(8),
            0,
            0,
        )
        // The map needs a location source before any tracking mode other than None can show the
        // user's position.
        naverMap.locationSource = locationSource

        naverMap.locationTrackingMode = LocationTrackingMode.None
        // Fires when map options such as the tracking mode change. The location button icon
        // mirrors the mode: Follow and Face have their own icons, and NoFollow and None share the
        // "none" icon.
        naverMap.addOnOptionChangeListener {
            with(binding) {
                when (naverMap.locationTrackingMode) {
                    LocationTrackingMode.Follow -> {
                        btnLocation.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.icon_current_location_following
                            )
                        )
                    }

                    LocationTrackingMode.Face -> {
                        btnLocation.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.icon_current_location_face
                            )
                        )
                    }

                    else -> {
                        btnLocation.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                R.drawable.icon_current_location_none
                            )
                        )
                    }
                }
            }
        }
        // Tapping empty map deselects: it restores the unselected icon of the selected marker,
        // clears both selection fields and closes the info window. It does nothing when nothing is
        // selected.
        naverMap.setOnMapClickListener { _, _ ->
            if (selectedSeller != null) {
                selectedMarker?.run {
                    this.icon = when (selectedSeller!!.serviceType) {
                        ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_default_marker)
                        ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_delivery_marker)
                        ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_shopping_marker)
                        ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.ic_liquor_marker)
                        else -> OverlayImage.fromResource(0)
                    }
                    selectedSeller = null
                    this@LocationRadiusEditFragment.selectedMarker = null
                    this@LocationRadiusEditFragment.infoWindow?.close()
                }
            }
        }

        with(naverMap) {
            // NoFollow is chosen only when both location and GPS permission are granted; otherwise
            // tracking stays None.
            locationTrackingMode = when (requireActivity().isAllowedLocationPermission()) {
                true -> when (requireActivity().isAllowedGPSPermission()) {
                    true -> LocationTrackingMode.NoFollow
                    else -> LocationTrackingMode.None
                }

                else -> LocationTrackingMode.None
            }
            // Runs each time a pan or zoom settles. checkSellersInBounds runs first, so it judges
            // the sellers already loaded against the new bounds before fresh ones are requested.
            addOnCameraIdleListener {
                checkSellersInBounds()
                // The circle follows the camera target, so it always sits at the map centre with
                // the view model's current radius.
                drawRadiusCircle(radiusViewModel.radius.value)
                radiusViewModel.convertCoordinateToAddress(
                    cameraPosition.target.latitude,
                    cameraPosition.target.longitude
                )
                radiusViewModel.fetchSellerSummaryCount(cameraPosition.target.latitude, cameraPosition.target.longitude)
                // Sellers are requested for the whole visible content area, passing the north-west
                // and south-east corners as latitude/longitude pairs.
                radiusViewModel.fetchSellersInBounds(
                    contentBounds.northWest.latitude,
                    contentBounds.northWest.longitude,
                    contentBounds.southEast.latitude,
                    contentBounds.southEast.longitude
                )
            }
        }
        // Animates to the pickup point, which the camera position above already targets.
        moveToPickupLocation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 50 is the request code given to FusedLocationSource in initMapFragment. The two values
        // must match.
        if (requestCode == 50) {
            // Only the first result is checked. An empty array, as when the request is cancelled,
            // is treated as denied and leaves tracking at None.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                naverMap?.locationTrackingMode = LocationTrackingMode.NoFollow
            } else {
                naverMap?.locationTrackingMode = LocationTrackingMode.None
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = radiusViewModel
        }

        // The search screen hands back a Location here. The view model is re-initialised with it
        // and the camera scrolls to it, keeping the current zoom.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Location>(
            "location"
        )?.observe(viewLifecycleOwner) {
            pickupLocation = it
            radiusViewModel.initialize(pickupLocation)
            moveCamera(pickupLocation.latitude, pickupLocation.longitude)
        }

        // initMapFragment must run here because onMapReady needs the view-bound
        // childFragmentManager.
        initMapFragment()
        setView()
        setViewClickListener()
        // Collectors start after the views exist, because they write to binding.seekbar,
        // binding.progress and the map overlays.
        setViewModelObserver()
        showLocationGuide()
    }

    private fun moveToPickupLocation() {
        moveCamera(pickupLocation.latitude, pickupLocation.longitude)
    }

    /**
     * Changes only the zoom; the centre stays put. A null radius is passed on to getZoomLevel
     * unchanged.
     */
    internal fun moveCameraToRadius(radius: Int?) {
        naverMap?.moveCamera(CameraUpdate.zoomTo(radiusViewModel.getZoomLevel(radius)).animate(CameraAnimation.Easing))
    }

    /**
     * Changes only the centre; the zoom stays put.
     */
    private fun moveCamera(latitude: Double, longitude: Double) {
        naverMap?.moveCamera(
            CameraUpdate.scrollTo(LatLng(latitude, longitude)).animate(CameraAnimation.Easing)
        )
    }

    // Polls for a location fix up to 10 times, 500 ms apart
    private fun trackLocationUntilFound() {
        // Tries for about five seconds in total. A fix switches tracking to NoFollow, hides the
        // progress bar and scrolls to it. Ten misses only hide the progress bar and leave the
        // tracking mode as it was.
        lifecycleScope.launch {
            // The map is read once up front. If it is not ready, nothing is shown and no polling
            // happens.
            val map = naverMap ?: return@launch
            binding.progress.visibility = View.VISIBLE
            repeat(10) {
                delay(500L)
                fetchCurrentLocation()
                // location and fetchCurrentLocation are inherited; a non-null location ends the
                // loop at once.
                location?.let {
                    map.locationTrackingMode = LocationTrackingMode.NoFollow
                    binding.progress.visibility = View.GONE
                    moveCamera(it.latitude, it.longitude)
                    return@launch
                }
            }
            binding.progress.visibility = View.GONE
        }
    }

    private fun initMapFragment() {
        // The child MapFragment survives view recreation, so it is looked up first. Adding a new
        // one every time would stack a second map in the container.
        var mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as MapFragment?
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance()
            childFragmentManager.beginTransaction()
                .add(R.id.map_fragment, mapFragment).commit()
        }
        mapFragment.getMapAsync(this)
        // Request code 50 here must match the check in onRequestPermissionsResult.
        locationSource = FusedLocationSource(
            this@LocationRadiusEditFragment,
            50
        )
    }

    /**
     * Centres on the camera target, not on pickupLocation, so the circle follows panning. A null
     * radius gives a circle of 0 m. For example, radius 1000 gives a 1 km circle around the map
     * centre.
     */
    internal fun drawRadiusCircle(radius: Int?) {
        val map = naverMap ?: return
        val view = binding.root

        val center = map.cameraPosition.target
        radiusCircle.center = center
        radiusCircle.radius = radius?.toDouble() ?: 0.0
        radiusCircle.outlineWidth = 3
        radiusCircle.color = ContextCompat.getColor(view.context, R.color.point300_alpha20)
        radiusCircle.outlineColor = ContextCompat.getColor(view.context, R.color.point300_alpha50)
        radiusCircle.map = map

        centerMarker.width = getDp(16)
        centerMarker.height = getDp(32)
        centerMarker.icon = OverlayImage.fromResource(R.drawable.ic_current_position)
        // Anchors the icon at its bottom centre, so the tip of the pin marks the centre point.
        centerMarker.anchor = PointF(0.5f, 1f)
        centerMarker.zIndex = defaultZIndex
        centerMarker.position = center
        centerMarker.map = map
    }

    /**
     * Sellers are added to both the id map and the clusterer. Because ItemKey equality uses only
     * the seller id, a seller already present maps to the same key when it arrives again. The
     * clusterer is attached to the map after the items are added.
     */
    internal fun showSellers(sellers: List<Seller>) {
        this.sellers.putAll(sellers.associateBy { it.id })
        clusterer.addAll(sellers.associate { ItemKey(it, LatLng(it.latitude, it.longitude)) to null })
        clusterer.map = naverMap
    }

    /**
     * Skipped until the view model reports initialisation complete, and when the map or its bounds
     * are missing. If no known seller lies inside the visible bounds, for example because none are
     * loaded yet, the "no seller" label animates in.
     */
    private fun checkSellersInBounds() {
        if (!radiusViewModel.isInitializedComplete) {
            return
        }
        val sellerInBound = naverMap?.contentBounds?.run {
            sellers.values.any() {
                contains(LatLng(it.latitude, it.longitude))
            }
        } ?: return
        if (sellerInBound.not()) {
            binding.tvNotExistSellerLabel.startShowAnimation()
        }
    }

    private fun showLocationGuide() {
        lifecycleScope.launch {
            // isShowLocationGuidePopup is a suspend call, so the dialog is shown from a coroutine
            // only when it returns true.
            if (activityViewModel.isShowLocationGuidePopup()) {
                LocationGuideDialog().show(childFragmentManager, "location_guide_dialog")
            }
        }
    }

    private fun showInfoWindow(marker: Marker, seller: Seller) {
        // At most one info window is open: the previous one is closed and dropped before a new one
        // is built.
        infoWindow?.run {
            close()
            infoWindow = null
        }
        InfoWindow()
            .apply {
                // The adapter builds the view on demand through createInfoWindowView, so the
                // window always shows the seller it was created for.
                adapter = object : InfoWindow.ViewAdapter() {
                    override fun getView(infoWindow: InfoWindow): View {
                        return createInfoWindowView(seller)
                    }
                }
            }
            .also {
                infoWindow = it
            }
        // A marker not on any map gives open nothing to anchor to, so it is put on the current map
        // first.
        if (marker.map == null) {
            marker.map = naverMap
        }
        infoWindow?.open(marker)
    }

    /**
     * Names longer than 8 characters keep their first 8 and get "..." added. A 10-character name
     * becomes 8 characters plus "...", while an 8-character name is unchanged.
     */
    private fun shortenName(seller: String) =
        if (seller.length > 8) {
            seller.substring(
                0,
                8
            ) + "..."
        } else seller

    private fun closeInfoWindow() {
        infoWindow?.close()
    }

    /**
     * Works from selectedSeller rather than from the tap itself. A matching id gives the selected
     * icon, z-index 5, and opens the info window. Otherwise the unselected icon and a z-index by
     * type apply: Partner 4, Store 3, CU 2, CuBar 1, any other 0. Overlapping Partner markers are
     * therefore drawn on top.
     */
    private fun updateMarkerIcon(marker: Marker, seller: Seller) {
        val isSelectedMarker = when(selectedSeller?.id) {
            seller.id -> true
            else -> false
        }
        if(isSelectedMarker) {
            selectedMarker = marker
            showInfoWindow(marker, seller)
            marker.icon = when (seller.serviceType) {
                ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_default_selected)
                ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_delivery_selected)
                ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_shopping_selected)
                ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.ic_liquor_selected)
                else -> OverlayImage.fromResource(0)
            }
            marker.zIndex = defaultZIndex
        }else {
            marker.icon = when (seller.serviceType) {
                ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_default_marker)
                ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_delivery_marker)
                ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_shopping_marker)
                ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.ic_liquor_marker)
                else -> OverlayImage.fromResource(0)
            }
            marker.zIndex = when (seller.serviceType) {
                ServiceType.Partner.id -> 4
                ServiceType.Store.id -> 3
                ServiceType.CU.id -> 2
                ServiceType.CuBar.id -> 1
                else -> 0
            }
        }
    }

    /**
     * createClusterIcon inflates through the fragment's layoutInflater, so updates that arrive
     * while the fragment is not added are skipped. The caption is cleared because the count is
     * drawn inside the icon.
     */
    private val clusterMarkerUpdater = object : ClusterMarkerUpdater() {
        override fun updateClusterMarker(info: ClusterMarkerItem, marker: Marker) {
            if (!isAdded) return
            super.updateClusterMarker(info, marker)
            marker.captionText = ""
            marker.icon = createClusterIcon(info.size)
        }
    }

    /**
     * Each leaf first gets its unselected icon from icons. Its click listener then runs the
     * selection toggle.
     */
    private val leafMarkerUpdater = object : LeafMarkerUpdater() {
        override fun updateLeafMarker(info: LeafMarkerItem, marker: Marker) {
            super.updateLeafMarker(info, marker)

            with((info.key as ItemKey).seller) {
                marker.icon = icons[this.serviceType] ?: OverlayImage.fromResource(0)

                marker.apply {
                    // Tapping the selected marker clears the selection and closes its window.
                    // Tapping another marker restores the old marker's unselected icon, selects
                    // the new one and opens its window. updateMarkerIcon then applies the final
                    // look from selectedSeller. Returning true consumes the tap, so the map click
                    // listener does not also deselect.
                    setOnClickListener {
                        if (this == selectedMarker) {
                            selectedMarker = null
                            selectedSeller = null
                            closeInfoWindow()
                        } else {
                            this@LocationRadiusEditFragment.selectedMarker?.run {
                                if (this@LocationRadiusEditFragment.selectedSeller != null) {
                                    icon = when (this@LocationRadiusEditFragment.selectedSeller?.serviceType) {
                                        ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_default_marker)
                                        ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_delivery_marker)
                                        ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_shopping_marker)
                                        ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.ic_liquor_marker)
                                        else -> OverlayImage.fromResource(0)
                                    }
                                }
                            }
                            selectedMarker = this
                            selectedSeller = (info.key as ItemKey).seller
                            showInfoWindow(this, (info.key as ItemKey).seller)
                        }
                        updateMarkerIcon(this, (info.key as ItemKey).seller)
                        true
                    }
                }
            }
        }
    }

    /**
     * Declared after both updaters because Kotlin runs property initialisers in order; placed
     * above them, the builder would receive nulls.
     */
    private val clusterer = ClusterManager.Builder<ItemKey>()
        .maxZoom(11)
        .screenDistance(60.0)
        .clusterMarkerUpdater(clusterMarkerUpdater)
        .leafMarkerUpdater(leafMarkerUpdater)
        .build()

    /**
     * Identity is the seller id alone, and equals and hashCode agree on it. Two sellers sharing an
     * id count as the same item even at different positions.
     */
    class ItemKey(val seller: Seller, private val latLng: LatLng) : ClusterableItem {
        override fun getPosition(): LatLng {
            return latLng
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            return seller.id == (other as ItemKey).seller.id
        }

        override fun hashCode(): Int {
            return seller.id
        }
    }

    /**
     * The count is formatted with the default locale's grouping, for example 1234 becomes "1,234"
     * in English. Bubble art by size: up to 10 uses l, 11 to 100 uses m, 101 to 200 uses j, 201 to
     * 500 uses n, and above 500 uses k, so 150 gets j. fromView renders the inflated layout into
     * the marker image.
     */
    private fun createClusterIcon(size: Int): OverlayImage {
        val mBinding = ClusterBinding.inflate(layoutInflater)
        mBinding.tvCount.text = String.format("%,d", size)
        when {
            size <= 10 -> mBinding.imgCluster.setImageResource(R.drawable.graphic_bubble_l)
            size <= 100 -> mBinding.imgCluster.setImageResource(R.drawable.graphic_bubble_m)
            size <= 200 -> mBinding.imgCluster.setImageResource(R.drawable.graphic_bubble_j)
            size <= 500 -> mBinding.imgCluster.setImageResource(R.drawable.graphic_bubble_n)
            else -> mBinding.imgCluster.setImageResource(R.drawable.graphic_bubble_k)
        }
        return OverlayImage.fromView(mBinding.root)
    }

    /**
     * Builds a fresh view per call, holding the shortened seller name and a service type tag.
     */
    private fun createInfoWindowView(seller: Seller): View {
        val mBinding = SellerInfoItemBinding.inflate(layoutInflater)
        with(mBinding) {
            tvSeller.text = shortenName(seller.name)
            tvServiceTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY2)
        }
        return mBinding.root
    }

    /**
     * Every progress change goes to the view model, whether it comes from the user or from code,
     * since fromUser is ignored.
     */
    fun setView() {
        with(binding) {
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    radiusViewModel.setSeekbarProgressToRadius(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
            gpsPermissionSuccess = {
                Timber.i("gpsPermissionSuccess")
                trackLocationUntilFound()
            }
            gpsPermissionFail = {
                Timber.i("gpsPermissionFail")
            }
            // With location permission granted, GPS permission is requested next if it is still
            // missing; otherwise location polling starts straight away.
            locationPermissionSuccess = {
                Timber.i("locationPermissionSuccess")
                if (!isAllowedGpsPermission) requestPermission() else trackLocationUntilFound()
            }
            locationPermissionFail = {
                Timber.i("locationPermissionFail")
            }
        }
    }

    fun setViewClickListener() {
        with(binding) {
            btnBack.setOnSingleClickListener { activityViewModel.onBackPressed() }
            btnZoomIn.setOnSingleClickListener {
                naverMap?.moveCamera(
                    CameraUpdate.zoomIn().animate(CameraAnimation.Easing).reason(-2)
                )
            }
            btnZoomOut.setOnSingleClickListener {
                naverMap?.moveCamera(
                    CameraUpdate.zoomOut().animate(CameraAnimation.Easing).reason(-2)
                )
            }
            // With both permissions, taps cycle NoFollow to Follow, Follow to Face, and Face back
            // to NoFollow. From None, a tap polls for a fix instead. A missing permission resets
            // tracking to None and requests permission. The tick vibration follows any tap made
            // while the map exists.
            btnLocation.setOnSingleClickListener {
                naverMap?.run {
                    when (requireActivity().isAllowedLocationPermission()) {
                        true -> when (requireActivity().isAllowedGPSPermission()) {
                            true -> when (locationTrackingMode) {
                                LocationTrackingMode.Face -> locationTrackingMode =
                                    LocationTrackingMode.NoFollow

                                LocationTrackingMode.Follow -> locationTrackingMode =
                                    LocationTrackingMode.Face

                                LocationTrackingMode.NoFollow -> locationTrackingMode =
                                    LocationTrackingMode.Follow

                                LocationTrackingMode.None -> trackLocationUntilFound()
                            }

                            else -> {
                                locationTrackingMode = LocationTrackingMode.None
                                requestPermission()
                            }
                        }

                        else -> {
                            locationTrackingMode = LocationTrackingMode.None
                            requestPermission()
                        }
                    }
                    requireActivity().vibrateTick()
                }
            }
            btnQuestion.setOnSingleClickListener {
                ServiceTypeInfoDialog().show(
                    childFragmentManager,
                    "serviceTypeInfoDialog"
                )
            }
            // The search screen receives only the current radius in a new Location. Its result
            // returns through the saved state handle observed in onViewCreated.
            btnSearchAddress.setOnSingleClickListener {
                LocationFragmentDirections.actionToLocationSearchFragment(
                    Location(radius = radiusViewModel.radius.value)
                ).also { findNavController().navigate(it) }
            }
        }
    }

    /**
     * Each collector gets its own repeatOnCreated block because collectLatest suspends while it
     * keeps collecting. Flows placed after it in the same block would never be collected.
     */
    fun setViewModelObserver() {
        repeatOnCreated {
            radiusViewModel.error.collectLatest {
                Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
        repeatOnCreated {
            radiusViewModel.sellersState.collectLatest { if (it is Resource.Success) showSellers(it.data) }
        }
        repeatOnCreated {
            // Each new radius both redraws the circle and re-zooms the camera so the circle fits
            // the zoom level getZoomLevel picks.
            radiusViewModel.radius.collectLatest {
                drawRadiusCircle(it)
                moveCameraToRadius(it)
            }
        }
        repeatOnCreated {
            radiusViewModel.seekbarProgress.collectLatest { binding.seekbar.progress = it }
        }
        repeatOnCreated {
            // A save event ends the whole activity, while an update event below only goes back
            // through the activity view model.
            radiusViewModel.saveEvent.collectLatest { requireActivity().finish() }
        }
        repeatOnCreated {
            radiusViewModel.updateEvent.collectLatest { activityViewModel.onBackPressed() }
        }
        repeatOnCreated {
            radiusViewModel.sellerEmptyEvent.collectLatest { binding.tvNotExistSellerLabel.startShowAnimation() }
        }
        repeatOnCreated {
            radiusViewModel.showToastCanNotSaveEvent.collectLatest {
                Toast.makeText(requireContext(), "선택한 지역은 저장할 수 없어요", Toast.LENGTH_SHORT).show()
            }
        }
        repeatOnCreated {
            radiusViewModel.isLoading.collectLatest {
                binding.progress.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        // sendHomeAreaRadiusViewEvent runs inside repeatOnResumed, unlike the collectors above,
        // which use repeatOnCreated.
        repeatOnResumed {
            radiusViewModel.sendHomeAreaRadiusViewEvent()
        }

    }

    override val pageType: String = "픽업지역 설정 페이지"

}
