package shaker.bar.com.presentation.view.location

import android.graphics.Rect
import android.location.Location
import android.view.MotionEvent
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.domain.model.Resource
import app.util.processError
import app.util.showDialog
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationSource
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.CircleOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.databinding.LocationFragmentLocationRadiusEditBinding

class LocationRadiusEditFragment : BaseMapFragment<LocationFragmentLocationRadiusEditBinding>(R.layout.location_fragment_location_radius_edit) {

    private val radiusViewModel by viewModels<LocationRadiusViewModel>()
    private val activityViewModel by activityViewModels<LocationActivityViewModel>()

    private var naverMap: NaverMap? = null
    private var radiusCircle: CircleOverlay? = null

    /**
     * Seekbar steps map by index to radii in meters, not evenly spaced: progress 0 is 100,
     * progress 6 is 1000, and the last step, 13, is 20000.
     */
    private val radiusList = listOf(
        100, 200, 300, 400, 500,
        700, 1000, 2000, 3000, 5000,
        7000, 10000, 15000, 20000
    )

    override fun initBinding(binding: LocationFragmentLocationRadiusEditBinding) {
        binding.apply {
            viewModel = radiusViewModel
            lifecycleOwner = this@LocationRadiusEditFragment
            // The seekbar max is the last valid radiusList index, so every progress value can be
            // used directly as an index.
            seekbar.max = radiusList.size - 1
        }
    }

    override fun onSetupView() {
        binding.apply {
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags are forwarded; progress set from radiusProgress reports
                    // fromUser false, so it does not loop back into the view model.
                    if(naverMap != null && fromUser) radiusViewModel.applyProgressValue(progress)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            })
            btnDone.setOnClickListener { radiusViewModel.saveSettings() }

            btnCurrentLocation.setOnClickListener {
                naverMap?.cameraPosition?.let {
                    val latLng = LatLng(it.target.latitude, it.target.longitude)

                    // The camera center is saved with a fixed place name and empty address fields.
                    radiusViewModel.applyLocation(
                        latLng = latLng,
                        placeName = "현재 지도 중심 주소",
                        complexName = "",
                        address = "",
                        jibunAddress = ""
                    )
                }
            }
        }
    }

    override fun onSetupData() {
        radiusViewModel.radius.collectWhenStarted(lifecycleScope) { radius ->
            // the map is not ready yet
            if (naverMap != null) {
                drawRadiusCircle(radius)
                moveCameraToRadius(radius)
            }
        }
    }

    override fun onSetupEvent() {
        radiusViewModel.apply {
            btnDoneState.collectWhenStarted(lifecycleScope) { enabled ->
                binding.btnDone.isEnabled = !enabled
            }
            requireSave.collectWhenStarted(lifecycleScope) {
                requireActivity().showDialog(
                    title = "반경 내 픽업매장 0개",
                    message = "이대로 저장하면 픽업상품은 볼 수 없어요. 저장할까요?",
                    okText = "저장하기",
                    cancelText = "닫기",
                    onOk = { processDone() },
                    childFragmentManager = childFragmentManager
                )
            }
            invalidLocation.collectWhenStarted(lifecycleScope) {
                requireActivity().showDialog(
                    title = "선택한 지역은 저장할 수 없어요",
                    message = "지도를 움직여 저장 가능한 주소지를 선택해주세요.",
                    cancelText = "닫기",
                    childFragmentManager = childFragmentManager
                )
            }
            processWhenStarted(lifecycleScope) {
                processDone()
            }
            radiusProgress.collectWhenStarted(lifecycleScope) { progress ->
                if (naverMap != null) binding.seekbar.progress = progress
            }
            sellerList.collectWhenStarted(viewLifecycleOwner) { resource->
                if(resource is Resource.Success) showSellers(resource.data)
            }
            errorMessage.collectWhenStarted(lifecycleScope) { it ->
                requireActivity().processError(
                    dialogEvent = it,
                    childFragmentManager = childFragmentManager
                )
            }
            finishWhenStarted(lifecycleScope) { activityViewModel.onFinish() }
            backPressedWhenStarted(lifecycleScope) { activityViewModel.onBackPressed() }
        }
    }

    override fun onMapReady(naverMap: NaverMap) {
        this.naverMap = naverMap
        naverMap.addOnCameraIdleListener {
            radiusViewModel.onCameraIdle(naverMap.cameraPosition.target)
        }
        // The button is enabled only when no tracking mode is active at map-ready time.
        binding.btnCurrentLocation.isEnabled = naverMap.locationTrackingMode == LocationTrackingMode.None
        // This binding is in addition to the click listener in onSetupView, so a tap both applies
        // the camera center and switches to Follow tracking.
        binding.btnCurrentLocation.clicks()
            .bind { naverMap.locationTrackingMode = LocationTrackingMode.Follow }
            .addToAutoUnbindScope()

        lifecycleScope.launch {
            delay(100)
            radiusViewModel.seekbarProgressTo(radiusViewModel.radiusProgress.value)
            // radiusProgress must stay within 0 to radiusList.size - 1, or this lookup throws.
            moveCameraToRadius(radiusList[radiusViewModel.radiusProgress.value])
        }
    }

    override fun onLocationChange(location: Location) = Unit

    override fun getMapFragmentContainerId() = R.id.container_map

    override fun getLocationSource(): LocationSource = object : LocationSource {
        override fun activate(listener: LocationSource.OnLocationChangedListener) {
            // Without location permission the source is never fed.
            if (!checkPermission()) return

            CoroutineScope(Dispatchers.IO).launch {
                getFusedLocationProvider()
                    .lastLocation
                    .addOnSuccessListener { location->
                        locateRadiusVisibility()
                        // A null last location is not reported, so the map keeps its previous
                        // position.
                        location?.let { listener.onLocationChanged(it) }
                    }.addOnFailureListener { e ->
                        locateRadiusVisibility()
                    }.addOnCompleteListener {
                        locateRadiusVisibility()
                    }
            }
        }

        override fun deactivate() = Unit
    }

    /**
     * Touches inside the current-location button's visible area do not start the zoom animation.
     */
    private fun shouldShowMapZoomAnimation(event: MotionEvent) {
        val target = binding.root.findViewById<ImageButton>(R.id.btn_current_location)
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (!rect.contains(x, y)) binding.root.shouldShowMapZoomAnimation(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> shouldShowMapZoomAnimation(ev)
            // Up and cancel events are always forwarded, even when the matching down was skipped.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> binding.root.shouldShowMapZoomAnimation(ev)
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * The camera only scrolls to the current location; the zoom is left unchanged and failures are
     * only printed.
     */
    private fun moveCameraToRadius(radius: Int?) {
        radiusViewModel.currentLocation.value?.run {
            try {
                naverMap
                    ?.moveCamera(CameraUpdate.scrollTo(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun drawRadiusCircle(radiusValue: Int?) {
        // An existing circle only has its radius changed, and its center stays where it was first
        // placed; a null radius falls back to 100.
        radiusCircle?.let {
            it.radius = (radiusValue ?: 100).toDouble()
            return
        }

        // With no circle yet and no radius, nothing is drawn.
        radiusValue ?: return
        radiusViewModel.currentLocation.bind { location->
            location ?: return@bind
            radiusCircle = CircleOverlay(
                com.naver.maps.geometry.LatLng(location.latitude, location.longitude),
                radiusValue.toDouble()
            ).apply {
                map = naverMap
            }
        }.addToAutoUnbindScope()
    }

    private fun locateRadiusVisibility() {
        if(checkPermission()) {
            if (naverMap == null) return
            if (!naverMap!!.locationOverlay.isVisible) {
                naverMap!!.locationOverlay.isVisible = true
                naverMap!!.locationOverlay.clicks()
                    .bind {
                        naverMap?.locationTrackingMode = LocationTrackingMode.Face
                    }.addToAutoUnbindScope()
                naverMap!!.locationTrackingMode = LocationTrackingMode.Follow
            }
        }else if (!radiusViewModel.firstRequested.value) {
            radiusViewModel.showPermissionGuideDialog(childFragmentManager)
        }
    }

    private fun showSellers(seller: List<LocationSellerModel>?) {

    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }
}
