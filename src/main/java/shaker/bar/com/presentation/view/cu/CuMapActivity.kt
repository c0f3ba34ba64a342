/*
 * Shows sellers of the CU service type as markers on a Naver map, keeps one of them selected and
 * shows its details in a bottom panel. Camera idle events fetch the sellers inside the visible
 * bounds through the view model, and the view model's flows, collected in observeViewModel, feed
 * markers, the selected seller, banners and errors back to the screen. A marker tap or a search
 * result with a seller id sets or fetches the selection. The fields selectedMarker, selectedSeller
 * and infoWindow hold that one selection together and are reset as a group by hideSellerInfo. The
 * location button and the permission callbacks move the camera to the device's location or to
 * App.baseLocation.
 */
package shaker.bar.com.presentation.view.cu

import android.animation.Animator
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
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import com.google.android.gms.tasks.OnSuccessListener
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import location2.LocationTracker as CurrentLocationSource
import analytics.AnalyticsTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import databinding.ActivityCuMapBinding
import app.ui.binding.SellerMarkerBinding as InfoWindowBinding
import shaker.bar.com.presentation.view.map.MapActivity
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.adapter.BannerAdapter
import shaker.bar.com.presentation.support.extension.copyToClipboard
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.setProductServiceTag
import shaker.bar.com.presentation.view.search.seller.SearchSellerActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity

class CuMapActivity : MapActivity<ActivityCuMapBinding>(R.layout.activity_cu_map), GeneratedComponentManagerHolder {
    // The activity component, for Hilt's view model factory: this build has no Hilt bytecode transform.
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun componentManager(): ActivityComponentManager = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Routes viewModels() through the activity component's factory so the injected CuMapViewModel
     * can be built; the platform default is passed as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        // Opens this screen with a plain intent and no extras.
        fun start(context: Context) {
            context.startActivity(Intent(context, CuMapActivity::class.java))
        }
    }

    /**
     * Set each time a new selected location arrives and cleared by the first findNearestSeller
     * call that has a location, so only one nearest pick happens per location.
     */
    internal var pendingNearestSeller = false
    /**
     * One-shot flag read by moveCameraTo and reset after every move, so it affects only the next
     * camera move.
     */
    private var animateNextCamera: Boolean = false
    private var selectedMarker: Marker? = null
    internal var selectedSeller: Seller? = null
    private var infoWindow: InfoWindow? = null
    private var currentLocation: Location? = null

    /**
     * Public view of currentLocation, read by moveToCurrentLocation while it polls.
     */
    var location: Location?
        get() = currentLocation
        set(value) {currentLocation = value}

    internal val viewModel: CuMapViewModel by viewModels()
    /**
     * Used only when animateNextCamera is set, so a search result jumps the map to this zoom
     * level.
     */
    private var zoomLevel = 14.0
    /**
     * Every marker this screen has put on the map, kept so clearSellerMarkers can detach them all.
     */
    private val sellerMarkers = ArrayList<Marker>()
    /**
     * Null fixes are dropped, so currentLocation keeps the last known location.
     */
    private val locationListener = OnSuccessListener<Location?> { location -> location?.let { updateCurrentLocation(it) } }
    /**
     * Lazy because it needs binding.root.context, which only exists once the layout is bound; the
     * first use is in moveToCurrentLocation.
     */
    private val currentLocationSource by lazy { CurrentLocationSource(binding.root.context, locationListener) }
    /**
     * Z-index of a selected active marker, above the 1 of unselected active markers and the 0 of
     * inactive markers.
     */
    private var selectedZIndex = 5
    internal val bannerAdapter by lazy { BannerAdapter(
        viewPager = binding.viewPager,
        adapterListener = createBannerListener(),
        viewHolderType = BannerAdapter.BannerDefaults.DefaultBannerTransformer
    ) }

    /**
     * Registered while the activity is being built, because the Activity Result API needs
     * launchers registered before the activity reaches STARTED.
     */
    private val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSearchResult(result)
        }


    /**
     * Keeps at most one info window: the old one is closed and dropped before a new one is built
     * around this seller's view.
     */
    private fun showInfoWindow(marker: Marker, seller: Seller) {
        infoWindow?.close()
        infoWindow = null

        infoWindow = InfoWindow().apply {
            adapter = object : InfoWindow.ViewAdapter() {
                override fun getView(window: InfoWindow): View {
                    return createInfoWindowView(seller)
                }
            }
        }
        // Attaches the marker first if it is not on a map yet, so the window has a marker on this
        // map to anchor to.
        if (marker.map == null) {
            marker.map = map
        }

        infoWindow?.open(marker)
    }

    private fun handleSearchResult(result: ActivityResult) {
        // A result without data intent, such as a cancelled search, changes nothing.
        result.data?.let { data ->
            val keyword = data.getStringExtra("keyword")
            // Missing coordinates fall back to App.baseLocation, and a missing id gives -1, which
            // means no specific seller was chosen.
            val lat = data.getDoubleExtra("lat", App.baseLocation.latitude)
            val lon = data.getDoubleExtra("lon", App.baseLocation.longitude)
            val id = data.getIntExtra("id", -1)
            binding.tvSearchKeyword.text = keyword
            // Restores the filled-in keyword style; the search click had set the placeholder
            // colour and weight.
            binding.tvSearchKeyword.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray900))
            TextViewCompat.setTextAppearance(binding.tvSearchKeyword, R.style.body1_600)
            // Set before either branch, so whichever camera move comes next jumps and resets the
            // zoom to zoomLevel.
            animateNextCamera = true
            if (id != -1) {
                viewModel.fetchSeller(id)
            } else {
                hideSellerInfo()
                moveCameraTo(lat, lon)
            }
        }
    }

    /**
     * Runs after fadeIn: it waits 2000 ms, fades the view to transparent over 300 ms, then sets it
     * GONE.
     */
    private fun fadeOut(view: View) {
        // Drops the listener left from fadeIn so its end callback cannot start another fadeOut.
        view.animate().setListener(null)
        view.animate().setStartDelay(2000)
        view.animate()
            .alpha(0f)
            .setDuration(300)
            .start()
        view.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Shows the view, fades it to opaque over 300 ms, and its end callback chains into fadeOut, so
     * the view stays visible for about 2.6 s in total.
     */
    internal fun fadeIn(view: View) {
        view.animate().setListener(null)
        // The start delay persists on the view's animator, so the 2000 ms left by fadeOut has to
        // be reset here.
        view.animate().setStartDelay(0)
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
        view.animate().setListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                fadeOut(view)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Expects fullText to be an address followed by a space and a suffix that starts with the
     * marker word "이미지", which bindSellerInfo builds. Example: address "Seoul 1" (7 characters)
     * gives fullText "Seoul 1 이미지주소복사"; the marker starts at 8 and ends at 11, the icon replaces 8
     * to 11, 11 to the end is coloured orange, and a tap anywhere from 8 to the end copies
     * substring(0, 7), which is "Seoul 1".
     */
    private fun setAddressWithCopyIcon(view: TextView, fullText: String) {
        try {
            val spannableString = SpannableString(fullText)
            val clickStartIndex = fullText.indexOf("이미지")
            val clickEndIndex = clickStartIndex + "이미지".length

            // The bounds must be set, or ImageSpan has no size to draw.
            val copyDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_copy_orange)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            // Tints the copy icon the same orange as the suffix text after it.
            copyDrawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(binding.root.context, R.color.orange500), PorterDuff.Mode.SRC_IN)
            val imageSpan = ImageSpan(copyDrawable!!, ImageSpan.ALIGN_BOTTOM)
            spannableString.setSpan(
                imageSpan,
                clickStartIndex,
                clickEndIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.orange500)),
                clickEndIndex,
                fullText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    binding.root.context.copyToClipboard(fullText.substring(0, clickStartIndex - 1))
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }

            spannableString.setSpan(
                clickableSpan,
                clickStartIndex,
                fullText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is what makes the ClickableSpan respond to taps. The
            // strike-through flag is cleared before the new text is set.
            view.apply {
                movementMethod = LinkMovementMethod.getInstance()
                paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                text = spannableString
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds markers without removing the old ones, so callers clear first when they replace the
     * list. Each marker gets its icon from updateMarkerSelection, so a seller whose id matches
     * selectedSeller is shown selected again after a refetch.
     */
    internal fun showSellerMarkers(sellers: List<Seller>) {
        sellers.forEach { seller ->
            val position = LatLng(seller.latitude, seller.longitude)
            val marker = Marker().apply {
                this.position = position
                updateMarkerSelection(this, seller)
                // The listener returns true from onMarkerClick, which consumes the tap so it does
                // not also reach the map click listener that hides the panel.
                setOnClickListener { overlay -> onMarkerClick(this, seller, overlay) }
            }
            marker.map = map
            sellerMarkers.add(marker)
        }
    }

    private fun onMarkerClick(
        marker: Marker,
        seller: Seller,
        overlay: Overlay,
    ): Boolean {
        // Resets the previous selection's icon first, so only one marker at a time shows as
        // selected.
        val previousMarker = selectedMarker
        val previousSeller = selectedSeller
        if (previousMarker != null && previousSeller != null) {
            setUnselectedMarkerIcon(previousMarker, previousSeller)
        }

        selectedMarker = marker
        selectedSeller = seller
        showInfoWindow(marker, seller)
        viewModel.fetchSeller(seller.id)
        // At this point selectedSeller is this seller, so updateMarkerSelection takes its selected
        // branch and sets the selected icon and z-index.
        updateMarkerSelection(marker, seller)
        return true
    }


    private fun createBannerListener(): BannerAdapter.BannerItemListener {
        return object : BannerAdapter.BannerItemListener {
            override fun onItemClick(deepLink: String) {
                // An empty deep link is ignored; any other link is opened with an ACTION_VIEW
                // intent.
                if (deepLink.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)))
                }
            }
            override fun onPageSelected(position: Int) {}
        }
    }

    internal fun clearSellerMarkers() {
        // Detaching each marker from the map removes it from the screen; the list is then emptied
        // so nothing refers to the old markers.
        sellerMarkers.forEach { marker -> marker.map = null }
        sellerMarkers.clear()
    }

    /**
     * Cuts names longer than 8 characters: "ABCDEFGHIJ" becomes "ABCDEFGH...", while an
     * 8-character name is kept as it is.
     */
    private fun truncateName(seller: String) = if (seller.length > 8) {
        seller.substring(0, 8) + "..."
    } else {
        seller
    }

    /**
     * Uses contentBounds, the area left after content padding, so when the seller panel adds
     * bottom padding the fetched area leaves out the covered strip. The camera target is passed
     * along with the two corners.
     */
    private fun fetchSellersInVisibleBounds() {
        val northWest = map.contentBounds.northWest
        val southEast = map.contentBounds.southEast
        viewModel.fetchSellers(
            northWest.latitude,
            northWest.longitude,
            southEast.latitude,
            southEast.longitude,
            map.cameraPosition.target
        )
    }

    /**
     * Returns null when no location is selected (the pending flag is then kept) or when no pick is
     * pending. Otherwise it clears the flag and scans for the smallest distance, so an empty list
     * returns null but still uses up the pick. Because the test is strictly less than, the first
     * of two equally close sellers wins.
     */
    internal fun findNearestSeller(sellers: List<Seller>): Seller? {
        val location = viewModel.selectedLocation.value ?: return null
        if (!pendingNearestSeller) return null
        pendingNearestSeller = false
        val targetPosition = LatLng(location.latitude, location.longitude)
        var bestSeller: Seller? = null
        var minDistance = Double.MAX_VALUE
        sellers.forEach { seller ->
            val sellerPosition = LatLng(seller.latitude, seller.longitude)
            val distance = targetPosition.distanceTo(sellerPosition)
            if (distance < minDistance) {
                minDistance = distance
                bestSeller = seller
            }
        }
        return bestSeller
    }

    /**
     * Inflates a fresh view for every call, with the service tag and a truncated name, for the
     * info window adapter.
     */
    private fun createInfoWindowView(seller: Seller): View {
        val binding = InfoWindowBinding.inflate(layoutInflater)
        binding.tvServiceTag.setServiceTypeId(seller.serviceType, shaker.bar.com.presentation.support.view.ServiceTypeTagView.TagType.BODY2)
        binding.tvSeller.text = truncateName(seller.name)
        return binding.root
    }

    private fun hideSellerInfo() {
        val previousMarker = selectedMarker
        // Resets the marker icon and selection only when both selected fields are set; the panel
        // is hidden in any case.
        if (selectedSeller != null && previousMarker != null) {
            setUnselectedMarkerIcon(previousMarker, selectedSeller!!)
            selectedMarker = null
            selectedSeller = null
            infoWindow?.close()
        }
        lifecycleScope.launch {
            // Waits 40 ms, the same wait as updateContentPadding, then removes the bottom padding
            // and hides the panel, but only if the panel is showing.
            if (binding.layoutSellerInfo.isVisible) {
                delay(40L)
                map.setContentPadding(0, 0, 0, 0)
                binding.layoutSellerInfo.isVisible = false
            }
        }
    }

    private fun updateCurrentLocation(location: Location) {
        currentLocation = location
    }

    /**
     * With animateNextCamera set, the camera jumps to the point and resets the zoom to zoomLevel.
     * Otherwise it eases to the point and keeps the current zoom. Both use REASON_CONTROL, which
     * onCameraIdle does not filter out, so every move here leads to a seller fetch.
     */
    internal fun moveCameraTo(lat: Double, lon: Double) {
        val cameraUpdate = if (animateNextCamera) {
            CameraUpdate.scrollAndZoomTo(LatLng(lat, lon), zoomLevel)
                .reason(CameraUpdate.REASON_CONTROL)
        } else {
            CameraUpdate.scrollTo(LatLng(lat, lon))
                .animate(CameraAnimation.Easing)
                .reason(CameraUpdate.REASON_CONTROL)
        }
        map.moveCamera(
            cameraUpdate
        )
        animateNextCamera = false
    }

    /**
     * Polls up to 10 times at 500 ms, about 5 s at most, for a location set by locationListener or
     * by the map's location listener. On the first hit it turns tracking to NoFollow, hides the
     * progress, moves the camera and ends the coroutine. A location already known before the call
     * counts as a hit after the first 500 ms. If no location arrives, only the progress is hidden.
     */
    private fun moveToCurrentLocation() {
        lifecycleScope.launch {
            binding.progress.visibility = View.VISIBLE
            repeat(10) {
                currentLocationSource.getCurrentLocation()
                delay(500)
                location?.let { location ->
                    map.locationTrackingMode = LocationTrackingMode.NoFollow
                    binding.progress.visibility = View.GONE
                    moveCameraTo(location.latitude, location.longitude)
                    return@launch
                }
            }
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * Reads the panel's height after 40 ms, once the panel that bindSellerInfo just made visible
     * has had a chance to lay out. It then pads the map by that height and centres the selected
     * seller in the area left above the panel. selectedSeller must still be set when the coroutine
     * runs.
     */
    private fun updateContentPadding() {
        lifecycleScope.launch {
            delay(40L)
            map.setContentPadding(0, 0, 0, binding.layoutSellerInfo.height)
            moveCameraTo(
                selectedSeller!!.latitude,
                selectedSeller!!.longitude
            )
        }
    }

    private fun updateLocationButton() {
        // Shows the icon for the current tracking mode; None and any other mode use the NoFollow
        // icon.
        when(map.locationTrackingMode){
            LocationTrackingMode.NoFollow -> {
                binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_no_follow))
            }
            LocationTrackingMode.Follow -> {
                binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_follow))
            }
            LocationTrackingMode.Face -> {
                binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_face))
            }
            else -> { binding.btnLocation.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_no_follow)) }
        }
    }

    private fun onLocationChanged(location: Location) {
        currentLocation = location
    }

    private fun onMapClicked(point: PointF, latLng: LatLng) {
        hideSellerInfo()
    }

    /**
     * Only records the reason; onCameraIdle reads it when the movement settles.
     */
    private fun onCameraChanged(reason: Int, animated: Boolean) {
        cameraChangeReason = reason
    }

    private fun onCameraIdle() {
        // Camera moves with REASON_DEVELOPER do not trigger a fetch. Gestures, the REASON_CONTROL
        // moves made here and other reasons do.
        if (cameraChangeReason == CameraUpdate.REASON_DEVELOPER) return
        fetchSellersInVisibleBounds()
    }

    /**
     * A marker whose seller id matches selectedSeller takes over as selectedMarker, gets the info
     * window and the selected icon; any other marker gets the unselected icon.
     */
    private fun updateMarkerSelection(marker: Marker, seller: Seller) {
        val currentSelected = selectedSeller
        if (currentSelected != null && currentSelected.id == seller.id) {
            selectedMarker = marker
            showInfoWindow(marker, seller)
            setSelectedMarkerIcon(marker, seller)
        } else {
            setUnselectedMarkerIcon(marker, seller)
        }
    }

    private fun setSelectedMarkerIcon(marker: Marker, seller: Seller) {
        if (seller.isActive) {
            marker.icon = OverlayImage.fromResource(R.drawable.ic_map_cumarker_selected_fill)
        } else {
            marker.icon = OverlayImage.fromResource(R.drawable.ic_map_marker_disabled_selected_fill)
        }
        // An inactive seller stays at z-index 0 even when selected, so active markers are drawn
        // above it.
        marker.zIndex = if (seller.isActive) selectedZIndex else 0
    }

    private fun setUnselectedMarkerIcon(marker: Marker, seller: Seller) {
        if (seller.isActive) {
            marker.icon = OverlayImage.fromResource(R.drawable.ic_map_cumarker_unselected_fill)
        } else {
            marker.icon = OverlayImage.fromResource(R.drawable.ic_map_marker_disabled_unselected_fill)
        }
        marker.zIndex = if (seller.isActive) 1 else 0
    }

    private fun setupToolbar() {
        // Shows the action button with a cart icon tinted gray900. Assigning bannerAdapter here is
        // its first use, so the lazy adapter is created at this point.
        binding.layoutToolbar.btnAction.isVisible = true
        binding.layoutToolbar.btnAction.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_cart_outline))
        binding.layoutToolbar.btnAction.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.gray900))
        binding.viewPager.adapter = bannerAdapter
    }

    private fun setupClickListeners() {
        with(binding) {
            layoutToolbar.btnBack.setOnSingleClickListener { finish() }

            // Launches the search and resets the field to placeholder text and style right away;
            // handleSearchResult restores the filled style when a result comes back.
            layoutSearch.setOnSingleClickListener {
                Intent(binding.root.context, SearchSellerActivity::class.java).apply {
                    putExtra("service_type", ServiceType.CU.id)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    searchLauncher.launch(this)
                    binding.tvSearchKeyword.text = "지역, CU 매장명을 검색해주세요"
                    binding.tvSearchKeyword.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray600))
                    TextViewCompat.setTextAppearance(binding.tvSearchKeyword, R.style.body1_400)
                }
            }

            layoutToolbar.btnAction.setOnSingleClickListener {
                lifecycleScope.launch {
                    handleCartClick(this@CuMapActivity)
                }
            }

            btnZoomIn.setOnSingleClickListener {
                map.moveCamera(CameraUpdate.zoomIn().animate(CameraAnimation.Easing).reason(CameraUpdate.REASON_CONTROL))
            }

            btnZoomOut.setOnSingleClickListener {
                map.moveCamera(CameraUpdate.zoomOut().animate(CameraAnimation.Easing).reason(CameraUpdate.REASON_CONTROL))
            }

            btnLocation.setOnSingleClickListener {
                // With both permissions granted, each tap cycles NoFollow to Follow to Face and
                // back to NoFollow, while None runs a one-time move to the current location.
                // Without them, tracking is turned off, the camera goes to App.baseLocation and
                // permission is requested again.
                if (this@CuMapActivity.isAllowedLocationPermission() && this@CuMapActivity.isAllowedGPSPermission()) {
                    when(map.locationTrackingMode) {
                        LocationTrackingMode.NoFollow -> map.locationTrackingMode = LocationTrackingMode.Follow
                        LocationTrackingMode.Follow -> map.locationTrackingMode = LocationTrackingMode.Face
                        LocationTrackingMode.Face -> map.locationTrackingMode = LocationTrackingMode.NoFollow
                        LocationTrackingMode.None -> moveToCurrentLocation()
                        else -> {}
                    }
                } else {
                    map.locationTrackingMode = LocationTrackingMode.None
                    moveCameraTo(App.baseLocation.latitude, App.baseLocation.longitude)
                    requestPermission()
                }
            }

            btnBottomLayoutClose.setOnSingleClickListener {
                hideSellerInfo()
            }

            btnOtherSellerShow.setOnSingleClickListener {
                hideSellerInfo()
            }

            // ACTION_DIAL only opens the dialer with the number filled in; an empty label does
            // nothing.
            tvSellerPhone.setOnSingleClickListener {
                val phoneNumber = binding.tvSellerPhone.text.toString()
                if (phoneNumber.isNotEmpty()) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                }
            }

            btnSelectSeller.setOnSingleClickListener {
                // Does nothing while no seller is selected.
                selectedSeller?.let { seller ->
                    SellerActivity.start(this@CuMapActivity.binding.root.context, seller.id)
                }
            }
        }
    }

    /**
     * collectLatest cancels a handler that is still running when its flow emits again, so only the
     * newest value is handled.
     */
    private fun observeViewModel() {
        repeatOnCreated {
            viewModel.error.collectLatest { error -> showErrorMessage(this@CuMapActivity, error) }
        }

        repeatOnCreated {
            viewModel.sellersState.collectLatest { showSellersState(this@CuMapActivity, it) }
        }

        repeatOnCreated {
            viewModel.sellerState.collectLatest { showSelectedSeller(this@CuMapActivity, it) }
        }

        repeatOnCreated {
            viewModel.selectedLocation.collectLatest { location ->
                location?.let {
                    // the nearest seller is picked once the sellers around this location arrive
                    pendingNearestSeller = true
                    // This move uses REASON_CONTROL, so the idle event after it fetches the
                    // sellers around the new location.
                    moveCameraTo(it.latitude, it.longitude)
                }
            }
        }
        repeatOnCreated {
            viewModel.bannerState.collectLatest { showBanners(this@CuMapActivity, it) }
        }
    }

    internal fun bindSellerInfo(seller: Seller) {
        binding.tvSellerName.text = seller.name
        binding.tvTag.setProductServiceTag(seller.serviceType)
        // The suffix starts with the marker word that setAddressWithCopyIcon looks for, and the
        // copy action removes it again.
        setAddressWithCopyIcon(binding.tvSellerAddress, seller.address + " 이미지주소복사")
        binding.tvSellerPhone.text = seller.decryptedPhone
        binding.tvSellerPhone.paintFlags = binding.tvSellerPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Each optional row is hidden together with its icon when its text is empty.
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
        // Active sellers get the select and close buttons; inactive sellers get only the
        // other-seller button, which hides the panel.
        binding.btnOtherSellerShow.isVisible = !seller.isActive
        binding.btnSelectSeller.isVisible = seller.isActive
        binding.btnBottomLayoutClose.isVisible = seller.isActive
        binding.layoutSellerInfo.visibility = View.VISIBLE
        // Made visible before the padding update so the panel's height can be measured.
        updateContentPadding()
    }

    override fun setupMap() {
        // Tracking starts off. The listeners are registered before the two fetches, so the camera
        // events those results cause are seen.
        map.locationTrackingMode = LocationTrackingMode.None
        map.addOnLocationChangeListener { location -> onLocationChanged(location) }
        map.setOnMapClickListener { point, latLng -> onMapClicked(point, latLng) }
        map.addOnCameraChangeListener { reason, animated -> onCameraChanged(reason, animated) }
        map.addOnCameraIdleListener { onCameraIdle() }
        map.addOnOptionChangeListener { updateLocationButton() }
        viewModel.fetchSelectedLocation()
        viewModel.fetchBanner()
    }

    override fun getScreenName(): String = "CU 메인 페이지"

    /**
     * With location permission granted, moves to the current location if isAllowedGpsPermission
     * passes and otherwise calls requestPermission again.
     */
    override val locationPermissionSuccess: () -> Unit
        get() = {
            if (isAllowedGpsPermission()) {
                moveToCurrentLocation()
            } else {
                requestPermission()
            }
        }

    override val locationPermissionFail: () -> Unit
        get() = {}

    override val gpsPermissionSuccess: () -> Unit
        get() = {
            moveToCurrentLocation()
        }
    override val gpsPermissionFail: () -> Unit
        get() = {}


    /**
     * The binding is given its lifecycle owner and view model first. Then the click listeners and
     * flow collectors are set up, and setupToolbar attaches the banner adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupClickListeners()
        observeViewModel()
        setupToolbar()
    }

    /**
     * Logs the view, refreshes the cart count and resumes banner auto-scroll, which onPause stops
     * again.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.viewEvent("cu_main_view")
        viewModel.fetchCartCount()
        bannerAdapter.startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        bannerAdapter.stopAutoScroll()
    }
}
