/*
 * Shows the sellers of one product as price markers on a Naver map, and lets the user pick one to
 * add to the cart or to buy from a bottom panel. The map arrives asynchronously. setMap requests
 * it, and onMapReady installs the listeners, stores naverMap and calls restoreMapState. That call
 * either restores a saved seller, asks for location permission, or centers on a saved area. After
 * a user-driven camera move, onCameraIdle asks SellerOfProductMapViewModel for the items in the
 * visible bounds, and the view model's flows are collected in setViewModelObserver. The current
 * choice lives in selectedMarker, selectedSeller and selectedItem, and updateBottomUi copies it
 * into the view model, where the cart, payment and analytics code read it.
 */
package shaker.bar.com.presentation.view.product.compare

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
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
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.naver.maps.map.util.FusedLocationSource
import androidx.databinding.ViewDataBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import shaker.bar.com.presentation.view.main.seller.MainTabFragment
import app.util.TextUtils2 as PriceFormatter
import analytics.AnalyticsTracker
import itemseller.ItemSeller
import databinding.MarkerBinding
import databinding.MarkerSelectedBinding
import databinding.SellerOfProductMapBinding
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.support.extension.showLoginDialog
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.product.detail.ProductDetailActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity.PaymentItem

/**
 * Hosts the map and receives its ready callback itself. Injection runs in the base onAttach, so
 * assistFactory is set before onCreate first reads the lazy view model.
 */
@AndroidEntryPoint
class SellerOfProductMapFragment : BaseViewBindingFragment<SellerOfProductMapBinding>(
    R.layout.fragment_seller_of_product_map
), OnMapReadyCallback {

    companion object {
        /**
         * Bundle key for the entry path. onCreate copies it into the view model's from, which is
         * then sent with analytics events and passed to payment as itemEntryPath.
         */
        private const val ARG_FROM = "ARG_FROM"

        /**
         * Builds the fragment with the entry path in its arguments, so the value survives the
         * fragment being recreated.
         */
        fun newInstance(from: String): SellerOfProductMapFragment {
            return SellerOfProductMapFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FROM, from)
                }
            }
        }
    }

    /**
     * Stays null until onMapReady. Every map access goes through naverMap?., so calls made before
     * that point do nothing.
     */
    private var naverMap: NaverMap? = null
    /**
     * Assigned in setMap before getMapAsync, so it is ready when onMapReady installs it as the
     * map's location source.
     */
    private lateinit var locationRequester: FusedLocationSource

    // 상품 선택 상태
    private var selectedMarker: Marker? = null
    /**
     * Only the unselect step in hideBottomLayoutInfo and onMarkerClick checks this together with
     * selectedMarker and selectedItem. updateMarker compares a new marker's seller and item
     * against these two values to decide whether it is the selected one.
     */
    private var selectedSeller: Seller? = null
    private var selectedItem: Item? = null

    /**
     * Shared with the host activity. It supplies the search location, the current item and seller,
     * the gift and login flags, and the switch back to the list.
     */
    private val productCompareViewModel: ProductCompareViewModel by activityViewModels()

    @Inject
    lateinit var assistFactory: SellerOfProductMapViewModel.AssistedFactory
    /**
     * Built lazily through the assisted factory from productCompareViewModel's values. It must not
     * be read before onAttach has injected assistFactory.
     */
    internal val sellerOfProductMapViewModel: SellerOfProductMapViewModel by viewModels {
        SellerOfProductMapViewModel.Factory(
            assistFactory,
            productCompareViewModel.location,
            productCompareViewModel.currentItem,
            productCompareViewModel.currentSeller
        )
    }

    /**
     * Markers currently attached to the map. clearMarkers detaches and empties this list and
     * sellerItems together.
     */
    internal val markers = arrayListOf<Marker>()
    internal val sellerItems = arrayListOf<ItemSeller>()

    /**
     * One circle and one pin are reused, so repeated showLocationCircle calls move them instead of
     * stacking overlays.
     */
    private val radiusCircle = CircleOverlay()
    private val centerMarker = Marker()
    /**
     * Z index for the selected marker and the center pin. It is above the 0 to 3 given to
     * unselected markers, so these two draw on top.
     */
    private var markerZIndex = 5

    /**
     * Does nothing until the map exists. Only the 100 items nearest the camera target get markers.
     * For example, 250 incoming items produce 100 markers, and those 100 are appended to
     * sellerItems without clearing earlier ones.
     */
    internal fun addSellerMarkers(sellerItems: List<ItemSeller>) {
        naverMap?.let { map ->
            val nearestItems = nearestItems(
                sellerItems,
                map.cameraPosition.target.latitude,
                map.cameraPosition.target.longitude
            )
            // Collects exactly the items that received markers, so sellerItems stays in step with
            // markers.
            val tmp = arrayListOf<ItemSeller>()
            nearestItems.forEach {
                addMarker(it.item, it.seller)
                tmp.add(it)
            }
            this.sellerItems.addAll(tmp)
        }
    }

    private fun nearestItems(
        sellerItems: List<ItemSeller>, centerLat: Double, centerLng: Double
    ): List<ItemSeller> {
        // Sorts by straight-line distance in metres from the given center to each seller. A seller
        // 80 m away comes before one 1200 m away, and items of the same seller share a distance.
        return sellerItems.sortedBy {
            val distance = FloatArray(1)
            Location.distanceBetween(centerLat, centerLng, it.seller.latitude, it.seller.longitude, distance)
            distance[0]
        }
            .take(100) // 가까운 100개 아이템(판매자 + 상품) 추출(마커로 표기)
    }

    /**
     * Setting map to null removes each overlay from the map before the list is dropped. Otherwise
     * the markers would stay visible with no reference left to remove them.
     */
    internal fun clearMarkers() {
        markers.forEach {
            it.map = null
        }
        markers.clear()
        sellerItems.clear()
    }

    private fun loadDrawable(@DrawableRes backgroundId: Int): Drawable? {
        return ContextCompat.getDrawable(binding.root.context, backgroundId)
    }

    private fun loadColor(@ColorRes colorId: Int): Int {
        return ContextCompat.getColor(binding.root.context, colorId)
    }

    /**
     * Maps a radius in metres to a camera zoom. Only the exact listed values match: 500 gives
     * 14.2, while 250 or 1500 fall through to 10.0.
     */
    private fun zoomForRadius(radius: Int): Double {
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
            else -> 10.0
        }
    }

    private var infoWindow: InfoWindow? = null
    /**
     * Restores the marker's unselected look and clears the selected marker and seller, but only
     * when all three selection fields are set. It then hides the panel and resets the padding.
     */
    private fun hideBottomLayoutInfo() {
        if (selectedSeller != null && selectedMarker != null && selectedItem != null) {
            setMarkerUnselected(
                marker = selectedMarker!!,
                seller = selectedSeller!!,
                item = selectedItem!!
            )
            selectedMarker = null
            selectedSeller = null
            infoWindow?.close()
        }

        lifecycleScope.launch {
            // Checked before the delay, so a panel that is already hidden is left alone.
            if (binding.layoutBottomInfo.visibility != View.VISIBLE) return@launch

            delay(40L) // adjust content padding after layout

            naverMap?.let { map ->
                map.setContentPadding(0, 0, 0, 0)
                binding.layoutBottomInfo.visibility = View.GONE
            }
        }
    }

    /**
     * Holds the reason of the latest camera change, which onCameraChanged records before the idle
     * callback reads it.
     */
    private var cameraReason: Int = 0
    private fun onCameraChanged(reason: Int, animated: Boolean) {
        cameraReason = reason
    }


    /**
     * Runs from the map's option-change listener, so the icon follows every tracking-mode change,
     * including those made by the location button.
     */
    private fun updateLocationButtonIcon(naverMap: NaverMap) {
        when (naverMap.locationTrackingMode) {
            LocationTrackingMode.Follow -> binding.btnLocation.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_follow)
            )

            LocationTrackingMode.Face -> binding.btnLocation.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_face)
            )

            else -> binding.btnLocation.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_location_no_follow)
            )
        }
    }

    /**
     * A tap on empty map closes the panel. A tap on a marker is consumed by onMarkerClick and does
     * not reach this handler.
     */
    private fun onMapClick(point: PointF, coord: LatLng) {
        hideBottomLayoutInfo()
    }

    /**
     * Moves made through moveCameraTo and the zoom buttons are tagged REASON_CONTROL, so they pass
     * this filter. The bare zoomTo in restoreMapState carries no reason and is skipped.
     */
    private fun onCameraIdle(naverMap: NaverMap) {
        // 코드로 이동한 카메라(reason 0)는 처리하지 않음
        if (cameraReason == 0) return
        // When a radius search is active outside gift mode, no new fetch is made. The view only
        // checks whether any existing marker is still on screen, and briefly shows the no-seller
        // notice if none is.
        if (sellerOfProductMapViewModel.location.radius != null && !productCompareViewModel.isGift) {
            lifecycleScope.launch {
                if (hasNoMarkersInView()) fadeInView(binding.layoutNoSeller)
            }
        } else {
            // Fetches by the content bounds, which exclude the padding under the bottom panel. The
            // gift flag is sent as true, or as null rather than false.
            sellerOfProductMapViewModel.fetchItems(
                naverMap.contentBounds.northWest.latitude,
                naverMap.contentBounds.northWest.longitude,
                naverMap.contentBounds.southEast.latitude,
                naverMap.contentBounds.southEast.longitude,
                if (productCompareViewModel.isGift) true else null
            )
        }
    }

    /**
     * Reads the selection stored in the view model by updateBottomUi. The amount is quantity times
     * unit price, so 3 at 4500 is sent as 13500.
     */
    private fun logClickEvent(name: String) {
        val serviceName =
            ServiceType.getServiceTypeById(sellerOfProductMapViewModel.selectedItem.serviceType).name
        val params = mutableListOf(
            "item_id" to sellerOfProductMapViewModel.selectedItem.id,
            "item_name" to sellerOfProductMapViewModel.selectedItem.name,
            "item_ctgy_title" to sellerOfProductMapViewModel.selectedItem.category,
            "item_subctgy_title" to sellerOfProductMapViewModel.selectedItem.subcategory,
            "seller_id" to sellerOfProductMapViewModel.selectedSeller.id,
            "seller_name" to sellerOfProductMapViewModel.selectedSeller.name,
            "service_type" to serviceName,
            "from" to sellerOfProductMapViewModel.from,
            "quantity" to sellerOfProductMapViewModel.quantity.value,
            "amount" to (sellerOfProductMapViewModel.quantity.value * sellerOfProductMapViewModel.selectedItem.price)
        )
        AnalyticsTracker.clickEvent(name, params)
    }

    /**
     * Bottom padding equals the panel height, so the map centers above the panel. The 40 ms delay
     * lets the panel lay out so its height is not still 0. If selectedSeller was cleared by then,
     * the camera is not moved.
     */
    private fun setContentPadding() {
        lifecycleScope.launch {
            delay(40L) // adjust content padding after layout
            naverMap?.let { map ->
                map.setContentPadding(0, 0, 0, binding.layoutBottomInfo.height)
                selectedSeller?.let { moveCameraTo(it.latitude, it.longitude) } // 카메라 포지션을 중앙에 맞춤
            }
        }
    }

    /**
     * There are three start-up paths. With a saved seller, the selection, circle, zoom and panel
     * are rebuilt and items are fetched. With no radius, the current location is requested through
     * permissions. Otherwise the saved area is circled and centered.
     */
    private fun restoreMapState() {
        Log.e("Test", "seller > ${sellerOfProductMapViewModel.seller}")
        Log.e("Test", "location > ${sellerOfProductMapViewModel.location}")
        // The seller's marker is recreated here without being attached to the map. When the
        // markers are built, updateMarker replaces it with the drawn marker whose seller and item
        // match.
        if (sellerOfProductMapViewModel.seller != null) {
            naverMap?.let { map ->
                selectedMarker = Marker(
                    LatLng(
                        sellerOfProductMapViewModel.seller!!.latitude,
                        sellerOfProductMapViewModel.seller!!.longitude
                    )
                )
                selectedSeller = sellerOfProductMapViewModel.seller!!
                selectedItem = sellerOfProductMapViewModel.item

                // A location with an id means a saved search area, so the circle is drawn and the
                // zoom is matched to its radius, defaulting to 500 m, which gives 14.2.
                if (sellerOfProductMapViewModel.location.id?.toInt() != null) {
                    showLocationCircle()
                    val radius = sellerOfProductMapViewModel.location.radius ?: 500
                    map.moveCamera(CameraUpdate.zoomTo(zoomForRadius(radius)))
                }

                // Shows the panel for the saved item. Its delayed padding step then centers the
                // camera on the restored seller.
                updateBottomUi(sellerOfProductMapViewModel.item, selectedSeller!!)

                // Fetches once directly, because the zoom above does not trigger onCameraIdle.
                sellerOfProductMapViewModel.fetchItems(
                    map.contentBounds.northWest.latitude,
                    map.contentBounds.northWest.longitude,
                    map.contentBounds.southEast.latitude,
                    map.contentBounds.southEast.longitude,
                    if (productCompareViewModel.isGift) true else null
                )
            }
        } else if (sellerOfProductMapViewModel.location.radius == null) {
            // The success callbacks registered in setView and setMap then move the camera to the
            // device location.
            requestPermission()
        } else {
            showLocationCircle()

            val location = sellerOfProductMapViewModel.location
            moveCameraTo(location.latitude, location.longitude)
        }
    }

    /**
     * Tests each marker against the content bounds, with latitude between south and north and
     * longitude between west and east. With no map, it counts as having no markers.
     */
    private fun hasNoMarkersInView(): Boolean =
        naverMap?.let { naverMap ->
            markers.none { marker ->
                naverMap.contentBounds.southEast.latitude <= marker.position.latitude
                        && marker.position.latitude <= naverMap.contentBounds.northWest.latitude
                        && naverMap.contentBounds.northWest.longitude <= marker.position.longitude
                        && marker.position.longitude <= naverMap.contentBounds.southEast.longitude
            }
        } ?: true

    /**
     * Scrolls with easing and tags the move as REASON_CONTROL, so onCameraIdle treats it as a move
     * to handle.
     */
    private fun moveCameraTo(latitude: Double, longitude: Double) {
        naverMap?.let { map ->
            map.moveCamera(
                CameraUpdate.scrollTo(LatLng(latitude, longitude)).animate(CameraAnimation.Easing)
                    .reason(CameraUpdate.REASON_CONTROL)
            )
        }
    }

    // 현재 위치 갱신하여 이동
    private fun moveCurrentLocation() {
        // Polls up to 10 times, 500 ms apart, so it waits about 5 s at most. The spinner is hidden
        // whether or not a fix arrives, and with no fix the camera stays put.
        lifecycleScope.launch {
            binding.progress.visibility = View.VISIBLE
            // 위치를 얻을 때까지 최대 10번 확인
            var currentLocation: Location? = null
            for (i in 0 until 10) {
                getLocation()
                delay(500)
                currentLocation = location
                if (currentLocation != null) break
            }
            binding.progress.visibility = View.GONE
            currentLocation ?: return@launch

            naverMap?.let { map ->
                map.locationTrackingMode = LocationTrackingMode.NoFollow
                moveCameraTo(
                    currentLocation.latitude,
                    currentLocation.longitude,
                )
            }
        }
    }

    // 결제 진행
    private fun goToPayment(quantity: Int) {
        // Buys a single item from a single seller with the quantity the view model checked, using
        // the selection stored in the view model.
        val items = arrayListOf<PaymentItem>()
        items.add(
            PaymentItem(
                sellerOfProductMapViewModel.selectedItem.id,
                sellerOfProductMapViewModel.selectedItem.name,
                sellerOfProductMapViewModel.selectedSeller.id,
                sellerOfProductMapViewModel.selectedSeller.name,
                sellerOfProductMapViewModel.selectedItem.price,
                quantity
            )
        )
        // A missing benepia value is treated as false. isCart is false because this path skips the
        // cart.
        PaymentWebViewActivity.start(
            requireActivity(),
            items,
            sellerOfProductMapViewModel.selectedItem.serviceType,
            App.globalModel.benepia ?: false,
            isCart = false,
            isGift = productCompareViewModel.isGift,
            itemEntryPath = sellerOfProductMapViewModel.from
        )
    }

    /**
     * The icon depends on the current selection, and the click handler captures this seller and
     * item, so each marker keeps its own pair.
     */
    internal fun addMarker(item: Item, seller: Seller) {
        val marker = Marker()

        marker.position = LatLng(seller.latitude, seller.longitude)
        updateMarker(marker, seller,item)
        marker.setOnClickListener { overlay ->
            onMarkerClick(marker, seller, item, overlay)
        }
        // Attaches the marker to the current map, or to none if the map is not ready yet.
        marker.map = naverMap

        markers.add(marker)
    }

    /**
     * Returns the previously selected marker to its unselected look before the new one is marked.
     * This keeps at most one marker drawn as selected.
     */
    private fun onMarkerClick(
        marker: Marker,
        seller: Seller,
        item: Item,
        overlay: Overlay
    ): Boolean {
        selectedMarker?.let {
            selectedSeller?.let { selectedSeller ->
                selectedItem?.let { selectedItem ->
                    setMarkerUnselected(it, selectedSeller, selectedItem)
                }
            }
        }

        selectedMarker = marker
        selectedSeller = seller
        selectedItem = item

        updateBottomUi(item, seller)
        updateMarker(marker, seller, item)

        // Returning true consumes the click, so the map click listener does not also close the
        // panel.
        return true
    }

    /**
     * Picks the look by comparing with the current selection. A match also becomes selectedMarker,
     * which moves the selection onto a freshly built marker after a refresh.
     */
    private fun updateMarker(marker: Marker, seller: Seller,item: Item) {
        if (selectedSeller == null
            || selectedSeller!!.id != seller.id
            || selectedItem!!.id != item.id
        ) {
            setMarkerUnselected(marker, seller,item)
            return
        }
        selectedMarker = marker
        setMarkerSelected(marker, seller,item)
    }

    /**
     * Renders a dark label from an inflated view. An item with status 0 from an active seller
     * shows its price, and any other item shows its status text and hides the unit and service
     * icon.
     */
    private fun setMarkerSelected(marker: Marker, seller: Seller,item: Item) {
        val binding: MarkerSelectedBinding = MarkerSelectedBinding.inflate(layoutInflater)

        // Formats the price with grouping separators, so 12000 becomes 12,000 in a locale that
        // groups by commas.
        binding.tvPrice.text = if (item.status == 0 && seller.isActive) {
            String.format("%,d", item.price)
        } else {
            item.statusText
        }
        binding.tvPrice.setTextColor(loadColor(R.color.white))

        binding.tvUnit.visibility = if (item.status == 0 && seller.isActive) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvUnit.setTextColor(
            if (item.status == 0 && seller.isActive) {
                loadColor(R.color.white)
            } else {
                loadColor(R.color.black)
            }
        )

        binding.ivServiceMarker.visibility = if (item.status == 0 && seller.isActive) {
            View.VISIBLE
        } else {
            View.GONE
        }
        when (item.serviceType) {
            ServiceType.Partner.id -> {
                binding.ivServiceMarker.setImageResource(R.drawable.ic_map_partnermarker_fill)
            }

            ServiceType.Store.id -> {
                binding.ivServiceMarker.setImageResource(R.drawable.ic_map_storemarker_fill)
            }

            ServiceType.CU.id -> {
                binding.ivServiceMarker.setImageResource(R.drawable.ic_map_cumarker_fill)
            }

            else -> binding.ivServiceMarker.setImageResource(0)
        }

        if (item.status == 0 && seller.isActive) {
            binding.icPolygon.setImageDrawable(loadDrawable(R.drawable.ic_polygon_in_marker_active))
        } else {
            binding.icPolygon.setImageDrawable(loadDrawable(R.drawable.ic_polygon_in_marker_disable))
        }

        if (item.status == 0 && seller.isActive) {
            binding.layoutMarker.background = loadDrawable(R.drawable.bg_gray950_stroke_gray900_radius_8dp)
        } else {
            binding.layoutMarker.background = loadDrawable(R.drawable.bg_gray500_stroke_gray400_radius_8dp)
        }

        // The icon is chosen by the seller's service type, while the small service image above
        // follows the item's service type.
        marker.icon = when (seller.serviceType) {
            ServiceType.Partner.id, ServiceType.Store.id, ServiceType.CU.id -> {
                OverlayImage.fromView(binding.root)
            }

            else -> OverlayImage.fromResource(0)
        }
        marker.zIndex = markerZIndex
    }

    /**
     * Below zoom 11.7, a small resource icon per service type is used, or a disabled icon when the
     * item cannot be bought. At 11.7 and above, a light price label is drawn instead.
     */
    private fun setMarkerUnselected(marker: Marker, seller: Seller,item: Item) {
        if (naverMap != null && naverMap!!.cameraPosition.zoom < 11.7) {
            marker.icon = if (item.status == 0 && seller.isActive) {
                when (seller.serviceType) {
                    ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.ic_map_partnermarker_unselected_fill)
                    ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.ic_map_storemarker_unselected_fill)
                    ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.ic_map_cumarker_unselected_fill)
                    else -> OverlayImage.fromResource(0)
                }
            } else {
                OverlayImage.fromResource(R.drawable.ic_map_marker_disabled_unselected_fill)
            }
        } else {
            // The label colours are the reverse of setMarkerSelected: black text for buyable items
            // and white text for the others.
            val binding: MarkerBinding = MarkerBinding.inflate(layoutInflater)

            binding.tvPrice.text = if (item.status == 0 && seller.isActive) {
                String.format("%,d", item.price)
            } else {
                item.statusText
            }

            binding.tvPrice.setTextColor(
                if (item.status == 0 && seller.isActive) {
                    loadColor(R.color.black)
                } else {
                    loadColor(R.color.white)
                }
            )

            binding.tvUnit.visibility = if (item.status == 0 && seller.isActive) View.VISIBLE else View.GONE
            binding.tvUnit.setTextColor(
                if (item.status == 0 && seller.isActive) {
                    loadColor(R.color.black)
                } else {
                    loadColor(R.color.white)
                }
            )

            binding.ivServiceMarker.visibility = if (item.status == 0 && seller.isActive) {
                View.VISIBLE
            } else {
                View.GONE
            }
            when (item.serviceType) {
                ServiceType.Partner.id -> {
                    binding.ivServiceMarker.setImageResource(R.drawable.ic_map_partnermarker_fill)
                }

                ServiceType.Store.id -> {
                    binding.ivServiceMarker.setImageResource(R.drawable.ic_map_storemarker_fill)
                }

                ServiceType.CU.id -> {
                    binding.ivServiceMarker.setImageResource(R.drawable.ic_map_cumarker_fill)
                }

                else -> binding.ivServiceMarker.setImageResource(0)
            }


            if (item.status == 0 && seller.isActive) {
                binding.icPolygon.setImageDrawable(
                    loadDrawable(
                        R.drawable.ic_polygon_in_marker_default
                    )
                )
            } else {
                binding.icPolygon.setImageDrawable(
                    loadDrawable(
                        R.drawable.ic_polygon_in_marker_disable
                    )
                )
            }

            if (item.status == 0 && seller.isActive) {
                binding.layoutMarker.background =
                    loadDrawable(R.drawable.bg_gray500_stroke_white_radius_8dp)
            } else {
                binding.layoutMarker.background =
                    loadDrawable(R.drawable.bg_gray500_stroke_gray400_radius_8dp)
            }

            marker.icon = when (seller.serviceType) {
                ServiceType.Partner.id, ServiceType.Store.id, ServiceType.CU.id -> {
                    OverlayImage.fromView(binding.root)
                }

                else -> OverlayImage.fromResource(0)
            }
        }
        // Buyable partner markers draw above store markers, which draw above CU markers. Anything
        // not buyable goes to 0, and all of these stay below the selected marker's 5.
        marker.zIndex = when {
            (item.status == 0 && seller.isActive && seller.serviceType == ServiceType.Partner.id) -> 3
            (item.status == 0 && seller.isActive && seller.serviceType == ServiceType.Store.id) -> 2
            (item.status == 0 && seller.isActive && seller.serviceType == ServiceType.CU.id) -> 1
            else -> 0
        }
    }

    /**
     * Changes to quantity come back through the quantity flow, which updates the binding.
     */
    private fun onPlusClick(view: View) {
        sellerOfProductMapViewModel.addQuantity()
    }

    private fun onMinusClick(view: View) {
        sellerOfProductMapViewModel.subQuantity()
    }

    /**
     * Binds the item and seller, stores them as the view model's selection, and resets the
     * quantity. It then sets the buttons for gift or purchase mode and shows the panel.
     */
    private fun updateBottomUi(item: Item, seller: Seller) {

        Log.e("Test", "item: $item, seller: $seller")

        binding.item = item
        binding.seller = seller

        // Cart, payment, analytics and product-detail handlers all read these two fields, so they
        // must be set before any of those buttons work.
        sellerOfProductMapViewModel.selectedItem = item
        sellerOfProductMapViewModel.selectedSeller = seller

        sellerOfProductMapViewModel.initQuantity()

        // Gift mode hides the cart button and allows only sellers whose serviceType is 0. For
        // those sellers, an item that cannot be bought still disables the pay button and shows its
        // status text.
        if (productCompareViewModel.isGift) {
            binding.btnAddCart.visibility = View.GONE
            if (seller.serviceType == 0) {
                if (item.status == 0 && seller.isActive) {
                    binding.btnMovePay.text = "선물하기"
                    binding.btnMovePay.isEnabled = true
                    binding.btnMovePay.background = loadDrawable(R.drawable.bg_orange500_radius_8dp)
                } else {
                    binding.btnMovePay.text = item.statusText
                    binding.btnMovePay.isEnabled = false
                    binding.btnMovePay.background = loadDrawable(R.drawable.bg_gray400_radius_8dp)
                }
            } else {
                binding.btnMovePay.text = "파트너 매장만 선택할 수 있습니다"
                binding.btnMovePay.isEnabled = false
                binding.btnMovePay.background = loadDrawable(R.drawable.bg_gray400_radius_8dp)
            }
        } else {
            // A buyable item shows the cart button and the quantity controls. The direct-buy
            // button is hidden only for CU items.
            if (item.status == 0 && seller.isActive) {
                binding.btnAddCart.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.layoutCount.visibility = View.VISIBLE

                binding.btnMovePay.text = "바로 구매하기"
                binding.btnMovePay.isEnabled = true
                binding.btnMovePay.background = loadDrawable(R.drawable.bg_orange500_radius_8dp)
                binding.btnMovePay.visibility = if (sellerOfProductMapViewModel.selectedItem.serviceType == ServiceType.CU.id) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                binding.btnAddCart.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.layoutCount.visibility = View.GONE

                binding.btnMovePay.text = item.ctaButtonText
                binding.btnMovePay.isEnabled = false
                binding.btnMovePay.background = loadDrawable(R.drawable.bg_gray400_radius_8dp)
                binding.btnMovePay.visibility = View.VISIBLE
            }
        }

        // Making the panel visible first lets setContentPadding measure its real height after the
        // delay.
        binding.layoutBottomInfo.visibility = View.VISIBLE
        setContentPadding() // adjust content padding after layout
    }

    /**
     * The first callback closes the host activity. The second opens the cart for the selected
     * item's service type.
     */
    internal fun showCartDialog() {
        requireActivity().showDialog(
            "장바구니에 상품이 담겼습니다.",
            null,
            "닫기",
            "장바구니 가기",
            {
                requireActivity().finish()
            },
            {
                CartActivity.start(
                    binding.root.context,
                    ServiceType.getServiceTypeById(sellerOfProductMapViewModel.selectedItem.serviceType)
                )
            }
        )
    }

    /**
     * Draws only for a saved area with an id. The circle and the pin share the area's center.
     */
    private fun showLocationCircle() {
        if (sellerOfProductMapViewModel.location.id?.toInt() != null) {
            val coord =
                LatLng(sellerOfProductMapViewModel.location.latitude, sellerOfProductMapViewModel.location.longitude)
            radiusCircle.center = coord
            // A missing radius becomes -1.
            radiusCircle.radius = (sellerOfProductMapViewModel.location.radius ?: -1).toDouble()
            radiusCircle.outlineWidth = 3
            radiusCircle.color = ContextCompat.getColor(binding.root.context, R.color.blue500_alpha4)
            radiusCircle.outlineColor = ContextCompat.getColor(binding.root.context, R.color.blue500)
            radiusCircle.map = naverMap

            centerMarker.width = PriceFormatter.getDp(16)
            centerMarker.height = PriceFormatter.getDp(32)
            centerMarker.icon = OverlayImage.fromResource(R.drawable.ic_map_pin)
            centerMarker.anchor = PointF(0.5f, 1f)
            centerMarker.zIndex = markerZIndex
            centerMarker.position = coord
            centerMarker.anchor = PointF(0.5f, .5f)
            centerMarker.map = naverMap
        }
    }

    /**
     * Waits 2 s, fades out over 300 ms, then HideOnAnimationEndListener sets the view to GONE so
     * it stops taking space.
     */
    private fun fadeOutView(v: View) {
        v.animate().setListener(null)
        v.animate().setStartDelay(2000)
        v.animate().alpha(0f).setDuration(300).start()
        v.animate().setListener(HideOnAnimationEndListener(v))
    }

    /**
     * Clears any pending listener so an earlier fade-out cannot hide the view again. It then makes
     * the view visible and fades it in over 300 ms, and the end callback starts fadeOutView.
     */
    internal fun fadeInView(view: View) {
        view.animate().setListener(null)
        view.animate().setStartDelay(0)
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300).start()
        view.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                fadeOutView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Registers what happens after each permission result. Once location is granted, GPS is
     * checked as well before moving to the current position.
     */
    private fun setView() {
        setGpsPermissionSuccess {
            moveCurrentLocation()
        }
        setGpsPermissionFail {}
        setLocationPermissionSuccess {
            if (super.isAllowedGpsPermission()) {
                moveCurrentLocation()
            } else {
                super.requestPermission()
            }
        }
        setLocationPermissionFail {}
    }

    /**
     * Each button uses the single-click helper, except the quantity buttons, which use plain click
     * listeners.
     */
    private fun setViewClickListener() {
        binding.btnLocation.setOnSingleClickListener {
            naverMap?.let { map ->
                if (!requireActivity().isAllowedLocationPermission() ||
                    !requireActivity().isAllowedGPSPermission()
                ) {
                    map.locationTrackingMode = LocationTrackingMode.None // 추적 상태 비활성화
                    requestPermission()
                    return@setOnSingleClickListener
                }
                // From None, the button fetches a fix, which leaves the mode at NoFollow. After
                // that, taps cycle NoFollow, Follow, Face and back to NoFollow.
                when (map.locationTrackingMode) {
                    LocationTrackingMode.None -> {
                        moveCurrentLocation()
                    }
                    LocationTrackingMode.NoFollow -> {
                        map.locationTrackingMode = LocationTrackingMode.Follow
                    }
                    LocationTrackingMode.Follow -> {
                        map.locationTrackingMode = LocationTrackingMode.Face
                    }
                    LocationTrackingMode.Face -> {
                        map.locationTrackingMode = LocationTrackingMode.NoFollow
                    }
                    else -> Unit
                }
            }
        }

        binding.btnZoomIn.setOnSingleClickListener {
            naverMap?.moveCamera(CameraUpdate.zoomIn().animate(CameraAnimation.Easing).reason(CameraUpdate.REASON_CONTROL))
        }
        binding.btnZoomOut.setOnSingleClickListener {
            naverMap?.moveCamera(CameraUpdate.zoomOut().animate(CameraAnimation.Easing).reason(CameraUpdate.REASON_CONTROL))
        }

        binding.btnListMove.setOnSingleClickListener {
            productCompareViewModel.switch()
        }

        // Guests get the login dialog. Otherwise the click is logged and the cart is saved with
        // the current selection and quantity.
        binding.btnAddCart.setOnSingleClickListener {
            if (!productCompareViewModel.isLogin) {
                requireActivity().showLoginDialog()
                return@setOnSingleClickListener
            }
            logClickEvent("item_order_cart_click")
            sellerOfProductMapViewModel.saveCart()
        }

        // Payment does not start here. The view model checks availability first, and
        // paymentAvailable then emits the quantity to goToPayment.
        binding.btnMovePay.setOnSingleClickListener {
            if (!productCompareViewModel.isLogin) {
                requireActivity().showLoginDialog()
                return@setOnSingleClickListener
            }
            logClickEvent("item_order_baro_click")
            sellerOfProductMapViewModel.fetchPaymentsPayAvailable(
                sellerOfProductMapViewModel.quantity.value,
                productCompareViewModel.isGift
            )
        }

        // The service-type label and the arrow forward their taps to the seller name, so all three
        // open the seller screen.
        binding.container.tvServiceType.setOnSingleClickListener {
            binding.container.tvSellerName.performClick()
        }

        binding.container.imgSellerArrow.setOnSingleClickListener {
            binding.container.tvSellerName.performClick()
        }

        binding.container.tvSellerName.setOnSingleClickListener {
            selectedSeller?.let {
                SellerActivity.start(
                    requireActivity(),
                    it.id
                )
            }
        }

        binding.btnQuantityPlus.setOnClickListener(::onPlusClick)
        binding.btnQuantityMinus.setOnClickListener(::onMinusClick)

        // Opens the product detail for the selected item and seller stored in the view model.
        binding.container.layoutProduct.setOnSingleClickListener {
            ProductDetailActivity.startWithSeller(
                requireActivity(),
                sellerOfProductMapViewModel.selectedItem.id,
                sellerOfProductMapViewModel.selectedSeller.id,
            )
        }
    }


    /**
     * Each flow is collected in its own repeatOnCreated block, so a slow collector does not hold
     * up the others.
     */
    private fun setViewModelObserver() {
        repeatOnCreated {
            sellerOfProductMapViewModel.error.collectLatest { error ->
                handleViewModelError(error)
            }
        }

        repeatOnCreated {
            sellerOfProductMapViewModel.itemsState.collectLatest { handleSellerItems(it) }
        }

        repeatOnCreated {
            sellerOfProductMapViewModel.event.collectLatest { handleCartEvent(it) }
        }

        repeatOnCreated {
            sellerOfProductMapViewModel.isLoading.collectLatest {
                if (it) binding.progress.visibility = View.VISIBLE
                else binding.progress.visibility = View.GONE
            }
        }

        repeatOnCreated {
            // Emitted with the checked quantity once the purchase is available.
            sellerOfProductMapViewModel.paymentAvailable.collectLatest { goToPayment(it) }
        }

        repeatOnCreated {
            sellerOfProductMapViewModel.quantity.collectLatest {
                binding.quantity = it
            }
        }
    }

    /**
     * No screen name is reported, so the base class gives an empty tab title.
     */
    override fun getScreenName(): String? {
        return null
    }

    /**
     * Missing arguments leave from unchanged. A bundle without the key sets it to an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sellerOfProductMapViewModel.from = it.getString(ARG_FROM, "")
        }
    }

    /**
     * Reuses a MapFragment that survived recreation, so a second map is not added to the same
     * container.
     */
    private fun setMap() {
        val fm = childFragmentManager
        val mapFragment = fm.findFragmentById(R.id.map) as MapFragment? ?: MapFragment.newInstance().also {
            fm.beginTransaction().add(R.id.map, it).commit()
        }

        setGpsPermissionSuccess {
            Log.e("Test", "gpsPermissionSuccess")
            lifecycleScope.launch{
                moveCurrentLocation()
            }
        }
        setGpsPermissionFail {}
        setLocationPermissionSuccess {
            Log.e("Test", "locationPermissionSuccess")
            if (!isAllowedGpsPermission()) {
                requestPermission()
            } else {
                moveCurrentLocation()
            }
        }
        setLocationPermissionFail {}

        // Created before getMapAsync, because onMapReady reads locationRequester.
        locationRequester = FusedLocationSource(this, 50)
        mapFragment.getMapAsync(this)
    }

    /**
     * Configures the map and registers its listeners before storing it in naverMap.
     * restoreMapState runs last, once every naverMap?. call can reach the map.
     */
    override fun onMapReady(naverMap: NaverMap) {
        // UI 초기화
        naverMap.extent = LatLngBounds(LatLng(32.973047, 125.830151), LatLng(38.732872, 130.936641))
        // Starts at the app's base location and keeps the default zoom, before restoreMapState
        // moves the camera.
        naverMap.cameraPosition = CameraPosition(
            LatLng(App.baseLocation.latitude, App.baseLocation.longitude), naverMap.cameraPosition.zoom
        )
        naverMap.minZoom = 6.5

        naverMap.uiSettings.isZoomControlEnabled = false
        naverMap.uiSettings.isCompassEnabled = false

        naverMap.locationSource = locationRequester
        // Tracking starts off, so the location button's first tap goes through
        // moveCurrentLocation.
        naverMap.locationTrackingMode = LocationTrackingMode.None

        // 카메라 변경 리스너
        naverMap.addOnCameraChangeListener(::onCameraChanged)
        // 위치 추적 변경 리스너
        naverMap.addOnOptionChangeListener {
            updateLocationButtonIcon(naverMap)
        }
        // 맵 클릭 리스너 등록
        naverMap.setOnMapClickListener(::onMapClick)
        // 카메라 이동 완료 리스너 등록
        naverMap.addOnCameraIdleListener { onCameraIdle(naverMap) }


        this.naverMap = naverMap

        // 지도 상태 복원
        restoreMapState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = sellerOfProductMapViewModel

        // The map is requested first. Click and permission handlers, and then the flow collectors,
        // are set up while the map loads.
        setMap()
        setViewClickListener()
        setView()
        setViewModelObserver()
    }

    /**
     * Used by fadeOutView to hide the view once its fade-out ends.
     */
    private class HideOnAnimationEndListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }
}

/** Stands where Hilt's generated base for SellerOfProductMapFragment would: location permission base, injection. */
abstract class BaseViewBindingFragment<T : ViewDataBinding>(layoutResId: Int) : MainTabFragment<T>(layoutResId) {
    /**
     * Makes sure members injection runs only once, even if the fragment is attached again.
     */
    private var injected = false

    /**
     * Subclasses name their screen here. The tab title uses it, and a null name becomes an empty
     * title.
     */
    abstract fun getScreenName(): String?

    override fun getTabTitle(): String = getScreenName() ?: ""

    /** Asks for a fresh fix; it arrives in [location]. */
    fun getLocation() = refreshLocation()

    /**
     * Injection goes through the Hilt component and the entry point below. It must finish before
     * any field marked with Inject is read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as SellerOfProductMapFragmentInjector).injectSellerOfProductMapFragment(this as SellerOfProductMapFragment)
        }
    }
}

/**
 * Hilt entry point in the fragment component that exposes members injection for
 * SellerOfProductMapFragment to the base class.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface SellerOfProductMapFragmentInjector {
    fun injectSellerOfProductMapFragment(fragment: SellerOfProductMapFragment)
}
