/*
 * Adds a Naver map in a child fragment. Once the map is ready, it centers on the app's base
 * location and fetches sellers for the visible area each time the camera comes to rest. Two
 * collectors bound to the view lifecycle connect it to CuMapViewModel: seller results redraw the
 * markers, and a selected location scrolls the camera. The drawn markers are kept in a list, so
 * each redraw, or an Idle state, removes them from the map first.
 */
package app.hilt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.domain.model.Resource
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.view.cu.map.CuMapViewModel

/** Map tab of the CU screen (CuActivity): the CU stores around the chosen area, as markers. */
class CuMapFragment : BaseHiltFragment(R.layout.fragment_cu_map), OnMapReadyCallback {

    override val pageType: String? = null

    private val viewModel: CuMapViewModel by viewModels()

    /** Null until onMapReady. */
    private var map: NaverMap? = null
    private val sellerMarkers = ArrayList<Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fm = childFragmentManager
        // Reuses a map fragment that the child manager already holds, as after recreation, so a
        // second map is not added.
        val mapFragment = fm.findFragmentById(R.id.map) as MapFragment? ?: MapFragment.newInstance().also {
            fm.beginTransaction().add(R.id.map, it).commit()
        }
        mapFragment.getMapAsync(this)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        viewModel.sendCuMainViewEvent()
    }

    override fun onMapReady(naverMap: NaverMap) {
        map = naverMap
        naverMap.cameraPosition = CameraPosition(
            LatLng(App.baseLocation.latitude, App.baseLocation.longitude), 14.0
        )
        // Tracking is off, so the camera moves only through this code and user gestures.
        naverMap.locationTrackingMode = LocationTrackingMode.None
        // Sellers are fetched again whenever the camera comes to rest.
        naverMap.addOnCameraIdleListener { fetchSellersInVisibleBounds() }
        // Requested only after map is set, because map?.moveCamera drops any location that arrives
        // while map is still null.
        viewModel.fetchSelectedLocation()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.repeatOnCreated {
            // Only Success redraws the markers and only Idle clears them; every other state leaves
            // the current markers as they are.
            viewModel.sellersState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> showSellerMarkers(state.data)
                    is Resource.Idle -> clearSellerMarkers()
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.repeatOnCreated {
            viewModel.selectedLocation.collectLatest { location ->
                location?.let {
                    map?.moveCamera(CameraUpdate.scrollTo(it).reason(CameraUpdate.REASON_CONTROL))
                }
            }
        }
    }

    private fun fetchSellersInVisibleBounds() {
        // Before onMapReady there is no map, so nothing is fetched.
        val naverMap = map ?: return
        val bounds = naverMap.contentBounds
        // The view model receives the south-west and north-east corners of the visible area plus
        // the camera target.
        viewModel.fetchSellers(
            bounds.southWest.latitude,
            bounds.southWest.longitude,
            bounds.northEast.latitude,
            bounds.northEast.longitude,
            naverMap.cameraPosition.target
        )
    }

    private fun showSellerMarkers(sellers: List<Seller>) {
        // Old markers are removed first, so a new result never leaves markers from an earlier one.
        clearSellerMarkers()
        sellers.forEach { seller ->
            val marker = Marker().apply {
                position = LatLng(seller.latitude, seller.longitude)
                icon = OverlayImage.fromResource(
                    if (seller.isActive) R.drawable.ic_map_cumarker_unselected_fill
                    else R.drawable.ic_map_marker_disabled_unselected_fill
                )
                // Where markers overlap, active stores are drawn above inactive ones.
                zIndex = if (seller.isActive) 1 else 0
            }
            marker.map = map
            sellerMarkers.add(marker)
        }
    }

    private fun clearSellerMarkers() {
        sellerMarkers.forEach { marker -> marker.map = null }
        sellerMarkers.clear()
    }
}
