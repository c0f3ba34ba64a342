/*
 * Runs a seller-picking map for one item. onCreate wires the buttons, starts collecting the view
 * model's flows, then attaches the map fragment. onMapReady stores the map, loads markers on each
 * camera idle and tells the view model the map is initialized. markers and itemPairs are parallel
 * lists, so showMarkers and clearMarkers change both together and selectSeller indexes one by the
 * other. Purchase paths read the view model's selected item, seller and quantity.
 */
package shaker.bar.com.presentation.view.seller.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.map.MapBounds
import app.ui.binding.MapLocationBinding
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.startShowAnimation
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.components.ActivityComponent
import itemseller.ItemSeller
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.date.PickupDateReservationActivity
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity

/**
 * Map of the sellers offering one item: pick a seller and a quantity, then buy now, add to the
 * cart or reserve a pickup date. The collectors and handlers in this package do the work.
 */
@AndroidEntryPoint
class SellerSelectActivity : InjectingBindingActivity<MapLocationBinding>(R.layout.activity_seller_select),
    OnMapReadyCallback {

    @Inject
    lateinit var assistFactory: SellerSelectViewModel.AssistFactory

    /**
     * Intent extras feed the assisted factory. Missing ids become -1, a missing gift flag false
     * and a missing entry path empty.
     */
    val viewModel: SellerSelectViewModel by viewModels {
        SellerSelectViewModel.Factory(
            assistFactory,
            intent.getIntExtra(ARG_ITEM_ID, -1),
            intent.getIntExtra(ARG_SELLER_ID, -1),
            intent.getBooleanExtra(ARG_IS_GIFT, false),
            intent.getStringExtra(ARG_ITEM_ENTRY_PATH) ?: ""
        )
    }

    /**
     * A tab tap sets the service type, logs the click event and refetches markers for the visible
     * area only when the map exists, since getVisibleBounds needs it.
     */
    val serviceTypeAdapter by lazy {
        ServiceTypeAdapter { type ->
            viewModel.serviceType = type
            viewModel.sendItemOrderMapServiceFilterClickEvent()
            if (naverMap != null) viewModel.fetchMarkers(getVisibleBounds())
        }
    }

    /** Markers on the map; markers[i] shows itemPairs[i]. */
    val markers = arrayListOf<Marker>()
    val itemPairs = arrayListOf<ItemSeller>()

    /** Set by MarkerLoader on the first camera idle. */
    var mapReady = false

    /**
     * Null until onMapReady. Before then moveCamera does nothing and getVisibleBounds throws.
     */
    private var naverMap: NaverMap? = null

    private val pickupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a pickup reservation made in add-to-cart mode that returns RESULT_OK shows the
            // cart dialog.
            if (it.resultCode == Activity.RESULT_OK && viewModel.isAddToCart) showCartDialog()
        }

    override fun inject(component: Any) =
        (component as SellerSelectActivityInjector).injectSellerSelectActivity(this)

    override fun getPageType2(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        observeState()
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as MapFragment?
            ?: MapFragment.newInstance().also {
                // commitNow adds the fragment synchronously before getMapAsync. After recreation
                // the restored fragment is reused instead.
                supportFragmentManager.beginTransaction().add(R.id.map, it).commitNow()
            }
        mapFragment.getMapAsync(this)
    }

    private fun setView() = with(binding) {
        rvServiceTypeTab.adapter = serviceTypeAdapter
        toolbar.btnBack.setOnSingleClickListener { finish() }
        container.btnQuantityPlus.setOnClickListener { viewModel.addQuantity() }
        container.btnQuantityMinus.setOnClickListener { viewModel.subQuantity() }
        // The purchase handlers run in lifecycleScope, which is cancelled with the activity.
        btnAddCart.setOnSingleClickListener { lifecycleScope.launch { LoginCartAdder() } }
        btnMovePay.setOnSingleClickListener { lifecycleScope.launch { LoginBuyNowHandler() } }
        // Recenters on the view model's current location value.
        btnLocation.setOnSingleClickListener {
            moveCamera(viewModel.location.value.latitude, viewModel.location.value.longitude)
        }
    }

    private fun observeState() {
        repeatOnCreated { viewModel.error.collect { ErrorEffectHandler(it) } }
        repeatOnCreated { viewModel.event.collect { ItemOrderEventHandler(it) } }
        repeatOnCreated { viewModel.location.collect { LocationInfoUpdate(this@SellerSelectActivity)(it) } }
        // Combining with selectedItem re-emits the quantity when the item changes. For example,
        // switching items at quantity 2 emits 2 again, so the price text refreshes.
        repeatOnCreated { viewModel.quantity.combine(viewModel.selectedItem) { quantity, _ -> quantity }.collect { PriceTextUpdate(this@SellerSelectActivity)(it) } }
        repeatOnCreated { viewModel.isEnablePlusButton.collect { PlusButtonEnabledUpdate(this@SellerSelectActivity)(it) } }
        repeatOnCreated { viewModel.isEnableMinusButton.collect { MinusButtonEnabledUpdate(this@SellerSelectActivity)(it) } }
        repeatOnCreated { viewModel.isLoading.collect { ProgressVisibilityUpdate(this@SellerSelectActivity)(it) } }
        repeatOnCreated { viewModel.paymentAvailable.collect { ItemIndexDispatch(this@SellerSelectActivity)(it) } }
        repeatOnCreated { viewModel.selectedItem.collect { SelectedItemBinder(it) } }
        repeatOnCreated { viewModel.selectedSeller.collect { SelectedSellerBinder(it) } }
        repeatOnCreated { viewModel.selectedItemSeller.collect { ItemSellerPairHandler(it) } }
        repeatOnCreated { viewModel.itemsState.collect { LocationResultHandler(it) } }
        // Empty tab lists are skipped, so ItemListUpdater only receives non-empty ones.
        repeatOnCreated { viewModel.serviceTypeTabList.collect { if (it.isNotEmpty()) ItemListUpdater(it) } }
        repeatOnCreated { viewModel.isInitialized.collect { MapViewTracker(it) } }
    }

    override fun onMapReady(naverMap: NaverMap) {
        this.naverMap = naverMap
        naverMap.uiSettings.isZoomControlEnabled = false
        // Runs MarkerLoader after every camera move settles, whether from a gesture or from
        // moveCamera.
        naverMap.addOnCameraIdleListener { lifecycleScope.launch { MarkerLoader() } }
        naverMap.setOnMapClickListener { _, _ -> }
        // Signals the view model only after the map and its listeners are set up, so isInitialized
        // collectors see a configured map.
        viewModel.setIsInitializeMap(true)
    }

    /** Makes this pair the selection, resets the quantity and centers the map on the seller. */
    fun selectSeller(item: Item, seller: Seller) {
        viewModel.setSelectedItemAndSeller(item, seller)
        viewModel.initQuantity()
        viewModel.fetchExpectedArrivalDate(item.id, seller.id)
        // Every marker is redrawn because both the old and the new selection change icon and
        // z-index. This assumes itemPairs is at least as long as markers, or indexing throws.
        markers.forEachIndexed { i, marker -> refreshMarker(marker, itemPairs[i].seller, itemPairs[i].item) }
        moveCamera(seller.latitude, seller.longitude)
    }

    fun updateExpectedDate(item: Item, seller: Seller) {
        // A non-empty suffix is appended after a space; otherwise the date is shown alone.
        binding.container.tvExpectedDate.text = if (seller.expectedArrivalDateSuffix.isNotEmpty()) {
            "${seller.expectedArrivalDate} ${seller.expectedArrivalDateSuffix}"
        } else {
            seller.expectedArrivalDate
        }
    }

    fun getVisibleBounds(): MapBounds {
        // The northwest corner gives the top-left and the southeast corner the bottom-right. The
        // !! throws before onMapReady.
        val bounds = naverMap!!.contentBounds
        return MapBounds(
            topLeftLat = bounds.northWest.latitude,
            topLeftLon = bounds.northWest.longitude,
            bottomRightLat = bounds.southEast.latitude,
            bottomRightLon = bounds.southEast.longitude
        )
    }

    fun hasNoMarkersInView(): Boolean {
        // Before the map exists, no marker counts as in view.
        val bounds = naverMap?.contentBounds ?: return true
        // A marker is in view when its latitude lies between the south and north edges and its
        // longitude between the west and east edges, inclusive. With no markers the result is
        // true.
        return markers.none {
            bounds.southEast.latitude <= it.position.latitude && it.position.latitude <= bounds.northWest.latitude &&
                bounds.northWest.longitude <= it.position.longitude && it.position.longitude <= bounds.southEast.longitude
        }
    }

    fun showMarkers(itemSellers: List<ItemSeller>) {
        // Markers are appended before the pairs, in the same order, keeping markers[i] and
        // itemPairs[i] aligned. Nothing is cleared here, so new markers join those already shown.
        itemSellers.forEach { addSellerMarker(it.item, it.seller) }
        itemPairs.addAll(itemSellers)
    }

    fun addSellerMarker(item: Item, seller: Seller) {
        val marker = Marker()
        marker.position = LatLng(seller.latitude, seller.longitude)
        // Styled before marker.map is set, so it first appears with its final icon.
        refreshMarker(marker, seller, item)
        marker.setOnClickListener {
            // Returning true marks the click as handled.
            selectSeller(item, seller)
            true
        }
        // Before onMapReady naverMap is null, so the marker is tracked but not shown.
        marker.map = naverMap
        markers.add(marker)
    }

    fun clearMarkers() {
        // Detaching each marker removes it from the map, and both lists are emptied together to
        // stay aligned.
        markers.forEach { it.map = null }
        markers.clear()
        itemPairs.clear()
    }

    /** Selected or not, active or not: the icon follows; the caption shows the price. */
    fun refreshMarker(marker: Marker, seller: Seller, item: Item) {
        // Both ids must match, so the same seller offering a different item is not marked
        // selected.
        val selected = seller.id == viewModel.selectedSeller.value.id && item.id == viewModel.selectedItem.value.id
        // Active requires item status 0 and an active seller.
        val active = item.status == 0 && seller.isActive
        marker.icon = OverlayImage.fromResource(
            when {
                !active -> if (selected) R.drawable.ic_map_marker_disabled_selected_fill else R.drawable.ic_map_marker_disabled_unselected_fill
                seller.serviceType == ServiceType.Partner.id ->
                    if (selected) R.drawable.ic_map_partnermarker_selected_fill else R.drawable.ic_map_partnermarker_unselected_fill
                seller.serviceType == ServiceType.Store.id ->
                    if (selected) R.drawable.ic_map_storemarker_selected_fill else R.drawable.ic_map_storemarker_unselected_fill
                else -> if (selected) R.drawable.ic_map_cumarker_selected_fill else R.drawable.ic_map_cumarker_unselected_fill
            }
        )
        // Active markers show the price with grouping, e.g. 12500 as 12,500. Inactive ones show
        // the item's status text.
        marker.captionText = if (active) String.format("%,d", item.price) else item.statusText
        // The higher z-index draws the selected marker above overlapping ones.
        marker.zIndex = if (selected) 5 else 0
    }

    fun updateEmptyToast() {
        binding.tvEmptyToast.startShowAnimation()
    }

    /**
     * Sends a single payment line built from the current selection and the given quantity. A null
     * benepia flag counts as false.
     */
    fun startPayment(quantity: Int) {
        val item = viewModel.selectedItem.value
        val seller = viewModel.selectedSeller.value
        PaymentWebViewActivity.start(
            this,
            arrayListOf(PaymentWebViewActivity.PaymentItem(item.id, item.name, seller.id, seller.name, item.price, quantity)),
            item.serviceType,
            App.globalModel.benepia ?: false,
            isCart = false,
            isGift = viewModel.isGift,
            itemEntryPath = viewModel.itemEntryPath
        )
    }

    /**
     * Passes pickupLauncher so the result returns to the handler that may show the cart dialog.
     */
    fun openPickupDate() {
        PickupDateReservationActivity.start(
            this,
            pickupLauncher,
            viewModel.selectedItem.value,
            viewModel.selectedSeller.value,
            viewModel.quantity.value,
            viewModel.itemEntryPath,
            viewModel.isAddToCart
        )
    }

    /**
     * One action finishes this screen; the other opens the cart for the selected item's service
     * type.
     */
    fun showCartDialog() {
        showDialog(
            "장바구니에 상품이 담겼습니다.",
            null,
            "닫기",
            "장바구니 가기",
            { finish() },
            { CartActivity.start(this, ServiceType.getServiceTypeById(viewModel.selectedItem.value.serviceType)) }
        )
    }

    /**
     * An animated scroll that leaves the zoom as it is; it does nothing before the map is ready.
     */
    private fun moveCamera(latitude: Double, longitude: Double) {
        naverMap?.moveCamera(
            CameraUpdate.scrollTo(LatLng(latitude, longitude)).animate(CameraAnimation.Easing)
        )
    }

    companion object {
        private const val ARG_ITEM_ID = "arg_item_id"
        private const val ARG_SELLER_ID = "arg_seller_id"
        private const val ARG_IS_GIFT = "arg_is_gift"
        private const val ARG_ITEM_ENTRY_PATH = "arg_item_entry_path"

        fun start(context: Context, itemId: Int, sellerId: Int, isGift: Boolean = false, itemEntryPath: String = "") {
            val intent = Intent(context, SellerSelectActivity::class.java)
                .putExtra(ARG_ITEM_ID, itemId)
                .putExtra(ARG_SELLER_ID, sellerId)
                .putExtra(ARG_IS_GIFT, isGift)
                .putExtra(ARG_ITEM_ENTRY_PATH, itemEntryPath)
            context.startActivity(intent)
        }
    }
}

/**
 * The component cast in inject relies on Hilt installing this entry point on the activity
 * component.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface SellerSelectActivityInjector {
    fun injectSellerSelectActivity(activity: SellerSelectActivity)
}
