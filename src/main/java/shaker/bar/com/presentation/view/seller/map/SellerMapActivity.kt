/*
 * Shows one seller on a Naver map: initMap sets the tracking mode and requests the seller whose id
 * came in the launching intent, and a successful seller state places a marker, fills the info
 * panel and hides the cover. The location button walks the map's tracking mode through NoFollow,
 * Follow and Face, and an option change listener keeps its icon in step. The shared location field
 * is written by both the map's location change listener and the tracker's success listener.
 * waitForLocationAndCenter polls that field, reached from the button and from the permission
 * callbacks the base activity invokes.
 */
package shaker.bar.com.presentation.view.seller.map

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.domain.model.Resource
import app.util.copyToClipboard
import app.util.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.vibrateTick
import com.google.android.gms.tasks.OnSuccessListener
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location2.LocationTracker
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import timber.log.Timber

@AndroidEntryPoint
class SellerMapActivity : BaseSellerMapActivity(R.layout.activity_seller_map) {

    private val viewModel: SellerMapViewModel by viewModels()

    /**
     * Read by initMap when it requests the seller; stays 0 when the intent has no seller_id extra.
     */
    private var sellerId: Int = 0

    /**
     * Copied from the loaded seller before moveMapToSeller runs, which picks the marker icon from
     * it.
     */
    private var serviceType: Int = 0

    /**
     * Written by applyLocation and onLocationChanged and read by the polling loop in
     * waitForLocationAndCenter; null until either source reports.
     */
    var location: Location? = null

    private val context: Context by lazy { binding.root.context }

    /**
     * Receives the tracker's results and only stores them; the polling loop decides what to do
     * with them.
     */
    private val locationListener = OnSuccessListener<Location?> { loc -> applyLocation(loc) }

    /**
     * Built on first use, so a tracker exists only once polling for a location starts.
     */
    private val locationProvider: LocationTracker by lazy { createLocationProvider() }

    /**
     * One marker is reused: moveMapToSeller sets its position and icon, and adjustCameraPadding
     * scrolls back to it.
     */
    private val marker = Marker()

    private fun createLocationProvider(): LocationTracker {
        return LocationTracker(binding.root.context, locationListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sellerId = intent.getIntExtra("seller_id", 0)

        bindClickListeners()

        setView()

        observeFlows()
    }

    override fun initMap() {
        // Nothing is set up until the base activity has a map.
        val map = naverMap ?: return
        map.locationTrackingMode = LocationTrackingMode.None
        map.addOnLocationChangeListener { loc -> onLocationChanged(loc) }
        
        map.addOnOptionChangeListener { updateLocationButtonIcon(map) }
        // The option listener is registered above, so this assignment also refreshes the button
        // icon; both location and GPS permission are needed for the location overlay, otherwise
        // tracking stays off.
        map.locationTrackingMode =
            if (isAllowedLocationPermission(this) && isAllowedGPSPermission(this)) {
                LocationTrackingMode.NoFollow
            } else {
                LocationTrackingMode.None
            }
        // The seller is requested only here, so the marker placement in the state collector finds
        // a map; moveMapToSeller returns early if naverMap is null.
        viewModel.fetchSeller(sellerId)
    }

    /**
     * The four permission callbacks are handed to the base activity; each getter builds a fresh
     * lambda that calls a private handler.
     */
    override val gpsPermissionSuccess: () -> Unit
        get() = {
            onGpsPermissionGranted()
        }

    override val gpsPermissionFail: () -> Unit
        get() = {
            logGpsPermissionFail()
        }

    override val locationPermissionSuccess: () -> Unit
        get() = {
            onLocationPermissionGranted()
        }

    override val locationPermissionFail: () -> Unit
        get() = {
            logLocationPermissionFail()
        }

    override val pageType: String
        get() = ""

    private fun applyLocation(loc: Location?) {
        location = loc
    }

    private fun onGpsPermissionGranted() {
        waitForLocationAndCenter()
    }

    private fun logGpsPermissionFail() {
        Timber.i("gpsPermissionFail")
    }

    private fun onLocationPermissionGranted() {
        // Location permission alone does not start polling; without GPS permission the permission
        // check runs again.
        val hasGpsPermission: Boolean = isAllowedGpsPermission
        if (hasGpsPermission) {
            waitForLocationAndCenter()
        } else {
            checkLocationPermission()
        }
    }

    private fun logLocationPermissionFail() {
        Timber.i("locationPermissionFail")
    }

    private fun moveMapToSeller(lat: Double, lon: Double) {
        val map = naverMap ?: return
        // The position must be set first because the camera update below scrolls to
        // marker.position.
        marker.position = LatLng(lat, lon)
        val cameraUpdate = CameraUpdate.scrollTo(marker.position).animate(CameraAnimation.Easing)
        // Partner uses the black icon, Store the white one, and CU and CuBar their own drawables.
        marker.icon =
            if (serviceType == ServiceType.Partner.id) {
                OverlayImage.fromResource(R.drawable.ic_marker_seller_black)
            } else if (serviceType == ServiceType.Store.id) {
                OverlayImage.fromResource(R.drawable.ic_marker_seller_white)
            } else if (serviceType == ServiceType.CU.id) {
                OverlayImage.fromResource(R.drawable.ic_marker_seller_cu)
            } else if (serviceType == ServiceType.CuBar.id) {
                OverlayImage.fromResource(R.drawable.ic_marker_seller_cu_bar)
            } else {
                OverlayImage.fromResource(0)
            }
        // A z index of 1 draws the marker above overlays with a lower z index.
        marker.zIndex = 1
        // Attaching the marker to the map makes it visible; before this it exists only as an
        // object.
        marker.map = map
        map.moveCamera(cameraUpdate)
    }

    private fun moveCameraToLocation(lat: Double, lon: Double) {
        val map = naverMap ?: return
        map.moveCamera(
            CameraUpdate.scrollTo(LatLng(lat, lon)).animate(CameraAnimation.Easing).reason(-2)
        )
    }

    // Polls the location tracker up to 10 times, every 500 ms, until a location is available
    private fun waitForLocationAndCenter() {
        val map = naverMap ?: return
        // The progress view stays shown while polling; in the worst case the loop runs 10 times
        // 500 ms, about 5 seconds, before giving up.
        lifecycleScope.launch {
            binding.progress.visibility = View.VISIBLE
            for (i in 0..9) {
                locationProvider.getCurrentLocation()
                delay(500L)
                // The value may come from either the tracker or the map's own location listener.
                val currentLocation = location
                if (currentLocation != null) {
                    // NoFollow shows the location overlay without the camera following it; the
                    // camera is moved once by the call below.
                    map.locationTrackingMode = LocationTrackingMode.NoFollow
                    binding.progress.visibility = View.GONE
                    moveCameraToLocation(currentLocation.latitude, currentLocation.longitude)
                    return@launch
                }
            }
            // No location arrived, so the progress view is hidden and the camera is left where it
            // was.
            binding.progress.visibility = View.GONE
        }
    }

    private fun adjustCameraPadding() {
        val map = naverMap ?: return
        lifecycleScope.launch {
            // Waits briefly after bindSeller made layoutSellerInfo visible, before its height is
            // read.
            delay(40L)
            
            // Bottom padding equal to the panel's height moves the map's visual center up, so
            // scrolling to the marker keeps it above the panel.
            map.setContentPadding(0, 0, 0, binding.layoutSellerInfo.height)
            val cameraUpdate = CameraUpdate.scrollTo(marker.position).animate(CameraAnimation.Easing)
            map.moveCamera(cameraUpdate)
        }
    }

    private fun onLocationChanged(loc: Location) {
        location = loc
    }

    private fun updateLocationButtonIcon(map: NaverMap) {
        // Follow and Face have their own icons; None and NoFollow share the no-follow icon.
        when (map.locationTrackingMode) {
            LocationTrackingMode.Follow -> {
                binding.btnLocation.setImageDrawable(
            ContextCompat.getDrawable(
                map.context,
                R.drawable.ic_location_follow
            )
        )
            }
            LocationTrackingMode.Face -> {
                binding.btnLocation.setImageDrawable(
            ContextCompat.getDrawable(
                map.context,
                R.drawable.ic_location_follow_face
            )
        )
            }
            else -> {
                binding.btnLocation.setImageDrawable(
            ContextCompat.getDrawable(
                map.context,
                R.drawable.ic_location_no_follow
            )
        )
            }
        }
    }

    private fun bindClickListeners() {
        binding.layoutToolbar.btnAction.setOnSingleClickListener { v ->
        onBackClick(v)
    }
        binding.btnLocation.setOnSingleClickListener { v ->
        onLocationButtonClick(v)
    }
        binding.tvSellerPhone.setOnSingleClickListener { v ->
        onPhoneClick(v)
    }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onLocationButtonClick(v: View) {
        val map = naverMap ?: return
        // Without both permissions tracking is turned off and the permission flow starts again.
        if (!(isAllowedLocationPermission() && isAllowedGpsPermission)) {
            map.locationTrackingMode = LocationTrackingMode.None
            checkLocationPermission()
        } else {
            val mode = map.locationTrackingMode
            
            // None starts polling, which switches to NoFollow on success; the other modes cycle
            // NoFollow to Follow to Face and back.
            when (mode) {
                LocationTrackingMode.None -> waitForLocationAndCenter()
                LocationTrackingMode.NoFollow -> map.locationTrackingMode = LocationTrackingMode.Follow
                LocationTrackingMode.Follow -> map.locationTrackingMode = LocationTrackingMode.Face
                LocationTrackingMode.Face -> map.locationTrackingMode = LocationTrackingMode.NoFollow
            }
        }
        // The tick runs on every press, whichever branch was taken.
        vibrateTick()
    }

    private fun onPhoneClick(v: View) {
        // The text is the decrypted phone set in bindSeller; an empty number opens nothing.
        val phone = binding.tvSellerPhone.text.toString()
        if (phone.isNotEmpty())
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    private fun observeFlows() {
        repeatOnCreated {
        viewModel.error.collectLatest { error ->
        processError(error)
    }
    }
        repeatOnCreated {
        // Only Success is handled, so the cover stays visible until a seller loads.
        viewModel.sellerState.collectLatest { state ->
        when (state) {
            is Resource.Success -> {
                // Must be set before moveMapToSeller, which reads serviceType to choose the icon.
                serviceType = state.data.serviceType
                moveMapToSeller(state.data.latitude, state.data.longitude)
                bindSeller(state.data)
                binding.layoutCover.isVisible = false
            }
            else -> {}
        }
    }
    }
    }

    private fun bindSeller(seller: Seller) {
        binding.tvSellerName.text = seller.name
        binding.tvTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY1)
        
        // applyAddressSpan relies on the single space before the marker: for an address of 9
        // characters the marker starts at index 10 and substring(0, 9) returns just the address.
        applyAddressSpan(binding.tvSellerAddress, seller.address + " " + "이미지주소복사")

        binding.tvSellerPhone.text = seller.decryptedPhone

        // Underlining is added to the existing paint flags so other flags are kept.
        binding.tvSellerPhone.paintFlags = binding.tvSellerPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The phone text and its icon are hidden together when no number is present.
        binding.tvSellerPhone.isVisible = seller.decryptedPhone.isNotEmpty()
        binding.imgPhone.isVisible = seller.decryptedPhone.isNotEmpty()

        binding.tvSellerOperation.text = seller.operationTimes
        binding.tvSellerNotice.text = seller.notice
        binding.tvSellerNotice.isVisible = seller.notice.isNotEmpty()
        binding.imgNotice.isVisible = seller.notice.isNotEmpty()

        // The panel is shown before adjustCameraPadding so its height can be used as padding.
        binding.layoutSellerInfo.isVisible = true
        adjustCameraPadding()
    }

    private fun setView() {
        // The back button is hidden and the action button, drawn as a close icon, finishes the
        // activity through bindClickListeners.
        binding.layoutToolbar.btnBack.isVisible = false
        binding.layoutToolbar.btnAction.isVisible = true
        binding.layoutToolbar.btnAction.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_close))
    }

    // Replaces the "이미지" marker with a copy icon and makes the tail copy the address on click
    private fun applyAddressSpan(textView: TextView, text: String) {
        try {
            val ssb = SpannableString(text)
            // The first occurrence of the marker splits the text: everything before it is the
            // address, everything from it on is the copy control.
            val startCopy = text.indexOf("이미지")
            val endCopy = text.length

            val imageDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_copy)
            imageDrawable?.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)
            imageDrawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(binding.root.context, R.color.black),
                PorterDuff.Mode.SRC_IN
            )

            // The image span covers the three marker characters so they render as the copy icon;
            // the non-null assertion throws if the drawable is missing, which the catch below
            // absorbs.
            val customTagCopy = ImageSpan(imageDrawable!!, ImageSpan.ALIGN_BOTTOM)
            ssb.setSpan(customTagCopy, startCopy, startCopy + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // The characters after the marker are drawn in black.
            ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.black)),
                startCopy + 3,
                endCopy,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The click area covers the icon and the tail, but the copied text is only the
            // address, minus its trailing space.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val address = text.substring(0, startCopy - 1)
                    copyToClipboard(address)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            ssb.setSpan(clickableSpan, startCopy, endCopy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is what lets a ClickableSpan receive taps; without it the span
            // would not react.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // Clears only the strike-through flag and keeps the others.
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            textView.text = ssb
            // A transparent highlight avoids a colored flash when the span is pressed.
            textView.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
            // On any failure the stack trace is printed and, if it happened before the text was
            // set, the view keeps its previous text.
            e.printStackTrace()
        }
    }
}
