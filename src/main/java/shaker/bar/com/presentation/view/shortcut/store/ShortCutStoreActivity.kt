/*
 * Shows a store main list of nearby sellers with a banner row, paging, seller pinning and a
 * location permission and location service flow. onCreate binds the view model, starts the flow
 * collectors and list setup, refreshes the permission flags, then calls loadStoreData.
 * loadStoreData picks one coordinate source: intent extras on a tab transition, a live fix from
 * LocationTracker when permission and location service are both on, or otherwise the view model's
 * getCurrentLocation. With that point it requests the address, banners and sellers. Results come
 * back through view model flows collected in observeFlows, which fill the adapter, and the scroll
 * listener asks for more sellers while viewModel.nextPage is non-null.
 */
package shaker.bar.com.presentation.view.shortcut.store

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.UserApi
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import location2.LocationTracker
import app.domain.model.Resource
import shaker.bar.com.R
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.dialog.ConfirmSheet
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.view.cart.CartActivity
import shaker.bar.com.presentation.view.search.SearchActivity
import shaker.bar.com.presentation.view.seller.detail.SellerActivity
import shaker.bar.com.presentation.view.webview.product.ProductDetailWebViewActivity
import app.util.LifecycleUtils
import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition
import app.util.isAllowedGPSPermission
import app.util.isAllowedLocationPermission
import app.util.processError
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.showLoginDialog
import app.util.startShowAnimation
import app.util.vibrateClick

/**
 * The layout id goes to the base class, which supplies the binding used throughout.
 */
class ShortCutStoreActivity : ShortCutStoreActivityBase(R.layout.activity_short_cut_store) {

    /**
     * 화면 이동 헬퍼 함수
     */
    companion object {
        const val ARG_IS_TAB_TRANSITION = "is_tab_transition"
        const val ARG_LAT = "lat"
        const val ARG_LON = "lon"

        /**
         * Coordinates are written only when both lat and lon are given, so start(ctx, 37.5, null)
         * sends neither.
         */
        fun start(
            context: Context,
            lat: Double? = null,
            lon: Double? = null,
            isTabTransition: Boolean = false
        ) {
            val intent = Intent(context, ShortCutStoreActivity::class.java)
            // A tab transition also disables the open animation, and later makes loadStoreData use
            // the extras instead of the device location.
            if (isTabTransition) {
                intent.putExtra(ARG_IS_TAB_TRANSITION, true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            if (null != lat && null != lon) {
                intent.putExtra(ARG_LAT, lat)
                intent.putExtra(ARG_LON, lon)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel: ShortCutStoreViewModel by viewModels()

    override fun getPageType2(): String = "스토어 메인 페이지"

    @Inject
    lateinit var accountRepository: UserApi

    /**
     * Set by each coordinate branch of loadStoreData; fetchSellers sends no request while it is
     * null, and the map button falls back to the extras.
     */
    private var currentLatLng: LatLng? = null
    /**
     * The three paging counters are overwritten on each downward scroll and are only read inside
     * that same listener.
     */
    var pastVisibleItems: Int = 0
    var totalItemCount: Int = 0
    var visibleItemCount = 0
    /**
     * Set by checkLocationPermissions, so loadStoreData starts the permission prompt at most once
     * per activity instance.
     */
    private var permissionRequested = false

    /**
     * These two flags are snapshots of system state and must be refreshed before being trusted;
     * refreshPermissionState updates both.
     */
    var isAllowedLocationPermission: Boolean = false
    var isAllowedGpsPermission: Boolean = false

    /**
     * Created on first access, which is the banners, sellers or address collector or
     * setupRecyclerView, whichever runs first.
     */
    private val adapter by lazy {
        createAdapter()
    }

    val gpsPermissionSuccess = {
        loadStoreData()
    }

    val gpsPermissionFail = {

    }

    /**
     * After a grant, if location service is off this re-enters checkLocationPermissions; with
     * permission now true it takes the true branch and shows the location service dialog instead
     * of loading.
     */
    val locationPermissionSuccess = {
        if (isAllowedGpsPermission) {
            loadStoreData()
        } else {
            checkLocationPermissions()
        }
    }

    val locationPermissionFail = {

    }

    /**
     * The map holds one Boolean per requested permission. Fine is tested first, but a coarse-only
     * grant (fine false, coarse true) still counts as allowed through the second branch.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                    isAllowedLocationPermission = true
                    locationPermissionSuccess()
                }

                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                    isAllowedLocationPermission = true
                    locationPermissionSuccess()
                }

                else -> {
                    isAllowedLocationPermission = false
                    locationPermissionFail()
                }
            }
        }

    /**
     * The result code is ignored; both flags are re-read from the system, since the user may or
     * may not have changed settings, and loading resumes only when both are true.
     */
    private val gpsSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            checkLocationPermission()
            checkGpsPermission()
            if (isAllowedLocationPermission && isAllowedGpsPermission) {
                gpsPermissionSuccess()
            } else {
                gpsPermissionFail()
            }
        }

    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            refreshPermissionState()
            if (isAllowedLocationPermission) {
                locationPermissionSuccess()
            }
        }

    /**
     * The collectors, adapter and listeners are set up before loadStoreData, so results arriving
     * from the first load have somewhere to go.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            lifecycleOwner = this@ShortCutStoreActivity
            vm = viewModel
        }

        observeFlows()
        setupRecyclerView()
        setupToolbarClicks()
        setupScrollListener()

        // Runs in a coroutine because isShowPickupGuideBottomSheet is called from lifecycleScope;
        // the sheet appears only when it returns true.
        lifecycleScope.launch {
            if (viewModel.isShowPickupGuideBottomSheet()) {
                val sheet = ConfirmSheet.newInstance(object : ConfirmSheet.ConfirmListener {
                    // Both buttons call setShowPickupGuideBottomSheet; only the positive one also
                    // opens the guide.
                    override fun onNegativeClick() {
                        viewModel.setShowPickupGuideBottomSheet()
                    }

                    override fun onPositiveClick() {
                        viewModel.setShowPickupGuideBottomSheet()
                        val url =
                            getString(R.string.url_pickup_up_service)

                        // Builds an app deep link that carries the pickup service URL with fixed
                        // webview and service type query parameters.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("sampleapp://link/webview?url=$url/?is_webview=true&service_type=1")
                        )
                        startActivity(intent)
                    }
                })
                sheet.show(supportFragmentManager, "pickup_guide")
            }
        }
        // loadStoreData reads isAllowedLocationPermission and isAllowedGpsPermission, so the flags
        // must be refreshed before it runs.
        refreshPermissionState()
        loadStoreData()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the banner carousel while hidden; onResume restarts it.
        stopBannerAutoScroll()
    }

    override fun onResume() {
        super.onResume()

        // The cart badge count is refetched on every resume, so changes made on other screens show
        // when returning.
        viewModel.fetchCartCount()
        startBannerAutoScroll()
    }

    /**
     * Every branch ends by fetching banners and sellers for the chosen point, except the
     * live-location branch when no fix arrives.
     */
    private fun loadStoreData() {
        lifecycleScope.launch {

            // Clearing nextPage stops the scroll listener from paging until the view model sets it
            // again for the new result set.
            viewModel.nextPage = null

            // The prompt is asynchronous; this run carries on with the current flags, and a later
            // grant reloads through locationPermissionSuccess.
            if (!hasFineLocationPermission() && !permissionRequested && !isTabTransition()) {
                checkLocationPermissions()
            }

            if (isTabTransition()) {
                // A missing extra reads as 0.0, so a tab transition without coordinates loads
                // around 0.0, 0.0.
                currentLatLng = LatLng(getLatitudeExtra(), getLongitudeExtra())
                viewModel.getLatLonToAddress(getLatitudeExtra(), getLongitudeExtra())
                viewModel.fetchBanners()
                fetchSellers()
            } else if ((hasFineLocationPermission() || isAllowedLocationPermission) && isAllowedGpsPermission) {
                requestCurrentLocation()
            } else {
                // The fallback coordinate comes from the view model when live location is not
                // available.
                val latLng = viewModel.getCurrentLocation()
                currentLatLng = LatLng(latLng.latitude, latLng.longitude)
                viewModel.getLatLonToAddress(latLng.latitude, latLng.longitude)
                viewModel.fetchBanners()
                fetchSellers()
            }
        }
    }

    private fun checkLocationPermission() {
        // Like the permission result above, a fine or a coarse grant counts as allowed.
        isAllowedLocationPermission = hasFineLocationPermission() || ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Copies the activity's isAllowedGPSPermission extension value into the field that
     * loadStoreData and the launchers read.
     */
    private fun checkGpsPermission() {
        isAllowedGpsPermission = this.isAllowedGPSPermission
    }

    private fun hasFineLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun refreshPermissionState() {
        checkLocationPermission()
        checkGpsPermission()
    }

    /**
     * With permission denied, the system dialog is launched only when no rationale is due; when a
     * rationale is due, nothing is requested or shown here.
     */
    private fun checkLocationPermissions() {
        permissionRequested = true
        checkLocationPermission()
        checkGpsPermission()
        when (isAllowedLocationPermission) {
            false -> {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }

            true -> {
                if (isAllowedGpsPermission.not()) {
                    showLocationServiceDialog()
                }
            }
        }
    }

    /**
     * The callback switches into lifecycleScope before touching views; a null location hides the
     * spinner and loads nothing.
     */
    private fun requestCurrentLocation() {
        binding.progressBar.visibility = View.VISIBLE
        LocationTracker(this) { location ->
            lifecycleScope.launch {
                binding.progressBar.visibility = View.GONE
                if (null != location) {
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    viewModel.getLatLonToAddress(location.latitude, location.longitude)
                    viewModel.fetchBanners()
                    fetchSellers()
                }
            }
        }.getCurrentLocation()
    }

    private fun fetchSellers() {
        // The spinner is hidden again by the sellersState collector once it sees Idle, Error or
        // Success.
        binding.progressBar.visibility = View.VISIBLE
        currentLatLng?.let { latLng ->
            viewModel.fetchSellers(latLng.latitude, latLng.longitude)
        }
    }

    private fun observeFlows() {
        LifecycleUtils.repeatOnCreated(this) {
            viewModel.error.collectLatest { error ->
                this@ShortCutStoreActivity.processError(error)
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            // Auto-scroll is restarted after each banner update so the carousel runs with the new
            // list.
            viewModel.banners.collectLatest { files ->
                adapter.setBannerList(files)
                startBannerAutoScroll()
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            // The pair is passed on as the seller id and the new pinned state.
            viewModel.isUpdatePin.collectLatest { pair ->
                updatePinnedSnackBar(pair.first, pair.second)
            }
        }

        LifecycleUtils.repeatOnCreated(this) {
            viewModel.sellersState.collectLatest { resource ->
                when (resource) {
                    is Resource.Idle -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Error -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    is Resource.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is Resource.Success -> {
                        // The page number sent is previous plus one, so previous null gives 1 and
                        // previous 2 gives 3.
                        viewModel.sendStoreMainScrollViewEvent((resource.data.previous ?: 0) + 1)

                        binding.progressBar.visibility = View.GONE
                        // A null previous marks the first page, which replaces the list; any later
                        // page is appended.
                        if (null == resource.data.previous) {
                            adapter.setItems(resource.data.results)
                        } else {
                            adapter.addItems(resource.data.results)
                        }
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }

        // 주소 업데이트
        LifecycleUtils.repeatOnCreated(this) {
            viewModel.addressText.collectLatest { it ->
                adapter.updateLocationAddress(it)
            }
        }

        // Unlike the others, this block runs under repeatOnResumed and sends the view event from
        // there.
        LifecycleUtils.repeatOnResumed(this) {
            viewModel.sendStoreMainViewEvent()
        }
    }

    /**
     * Besides the list, this sets the toolbar search and cart icons, both tinted black.
     */
    private fun setupRecyclerView() {
        binding.layoutToolbar.btnAssistantAction.visibility = View.VISIBLE
        binding.layoutToolbar.btnAssistantAction.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_navigation_search
            )
        )
        binding.layoutToolbar.btnAssistantAction.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(binding.root.context, R.color.shaker_black)
        )
        binding.layoutToolbar.btnAction.visibility = View.VISIBLE
        binding.layoutToolbar.btnAction.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_navigation_cart
            )
        )
        binding.layoutToolbar.btnAction.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(binding.root.context, R.color.shaker_black)
        )

        // loadStoreData only launches a coroutine and returns, so the refresh indicator is cleared
        // before the new data arrives.
        binding.layoutRefreshSwipe.setOnRefreshListener {
            lifecycleScope.launch {
                loadStoreData()
                binding.layoutRefreshSwipe.isRefreshing = false
            }
        }

        // Up to 100 off-screen item views are kept, so scrolling back does not rebind them.
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The top button shows whenever the list is scrolled down by any amount.
                binding.btnTop.visibility = if (recyclerView.computeVerticalScrollOffset() > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
    }

    private fun stopBannerAutoScroll() {
        // The banner row sits at adapter position 0; when that holder is not laid out or is not a
        // BannerViewHolder, nothing happens.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
        if (holder is StoreAdapter.BannerViewHolder) {
            holder.stopAutoScroll()
        }
    }

    private fun startBannerAutoScroll() {
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
        if (holder is StoreAdapter.BannerViewHolder) {
            holder.startAutoScroll()
        }
    }

    private fun updatePinnedSnackBar(pin: Int, pinned: Boolean) {
        // Non-positive ids are ignored, so no adapter change or snackbar happens for them.
        if (pin <= 0) return

        val text = if (pinned) {
            getString(R.string.msg_like_seller)
        } else {
            getString(R.string.msg_unlike_seller)
        }

        // The adapter row is updated before the snackbar animates, with the message chosen by the
        // new pinned state.
        adapter.updateStore(pin, pinned)
        binding.tvSnackBarMessage.text = text
        binding.layoutSnackBar.startShowAnimation()
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls are checked.
                if (dy > 0) {
                    visibleItemCount =
                        (recyclerView.layoutManager as LinearLayoutManager).childCount
                    totalItemCount =
                        (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    pastVisibleItems =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Example: 5 children shown, the first visible at 15, and 20 items means 5 +
                    // 15 >= 20, so the end is reached.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        // Skipping while Loading keeps repeated scroll events from sending
                        // duplicate page requests.
                        if (viewModel.sellersState.value is Resource.Loading)
                            return@onScrolled
                        if (null != viewModel.nextPage) {
                            fetchSellers()
                        }
                    }
                }
            }
        })
    }

    private fun setupToolbarClicks() {
        // Every toolbar and overlay button goes through setOnSingleClickListener with a method
        // reference below.
        binding.layoutToolbar.btnBack.setOnSingleClickListener(this::onBackClick)
        binding.layoutToolbar.btnAssistantAction.setOnSingleClickListener(this::onSearchClick)
        binding.layoutToolbar.btnAction.setOnSingleClickListener(this::onCartClick)
        binding.btnSnackBarRefresh.setOnSingleClickListener(this::onSnackBarRefresh)
        binding.btnTop.setOnSingleClickListener(this::onTopClick)
        binding.btnMoveStoreMap.setOnSingleClickListener(this::onMoveStoreMapClick)
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onSearchClick(v: View) {
        viewModel.clickToolbarSearchButton()
        SearchActivity.startWithServiceType(this, ServiceType.Store)
    }

    private fun onCartClick(v: View) {
        // Needs a coroutine because isLogin is called from lifecycleScope; guests get the login
        // dialog instead of the cart.
        lifecycleScope.launch {
            viewModel.clickToolbarCartButton()
            val context = binding.root.context
            if (viewModel.isLogin()) {
                CartActivity.start(context, ServiceType.Store)
            } else {
                context.showLoginDialog()
            }

        }
    }

    private fun onSnackBarRefresh(v: View) {
        // Jumps to the top and hides the snackbar before reloading, so the reloaded first page is
        // shown from the start.
        binding.recyclerView.scrollToPosition(0)
        binding.layoutSnackBar.visibility = View.GONE
        loadStoreData()
    }

    private fun onTopClick(v: View) {
        binding.recyclerView.anchorSmoothScrollToPosition(0, 3)
    }

    private fun onMoveStoreMapClick(v: View) {
        vibrateClick()
        val context = binding.root.context
        // Prefers the loaded point and falls back to the extras, which read 0.0 when absent.
        val lat = currentLatLng?.latitude ?: getLatitudeExtra()
        val lon = currentLatLng?.longitude ?: getLongitudeExtra()
        // Passes true as the last argument to the map screen, and this screen then closes.
        ShortCutStoreMapActivity.start(context, lat, lon, true)
        finish()
    }

    private fun isTabTransition(): Boolean {
        // Defaults to false when the screen was started without the tab extra.
        return intent.getBooleanExtra(ARG_IS_TAB_TRANSITION, false)
    }

    private fun getLatitudeExtra(): Double {
        return intent.getDoubleExtra(ARG_LAT, 0.0)
    }

    private fun getLongitudeExtra(): Double {
        return intent.getDoubleExtra(ARG_LON, 0.0)
    }

    private fun openLocationSettings() {
        // Goes through gpsSettingsLauncher, so returning from settings re-checks both flags and
        // reloads only if both hold.
        gpsSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun showLocationServiceDialog() {
        showDialog(
            "원활한 서비스 이용을 위해 위치 서비스가 필요합니다.",
            negativeButton = "닫기",
            positiveButton = "설정 열기",
            positiveFunction = {
                openSettingsFromDialog()
            }
        )
    }

    private fun openSettingsFromDialog() {
        openLocationSettings()
    }

    /**
     * These public wrappers pass the seller id straight to the view model and are used by
     * onPinned.
     */
    fun removeSellerPin2(sellerId: Int) {
        viewModel.removeSellerPin(sellerId)
    }

    fun saveSellerPin2(sellerId: Int) {
        viewModel.saveSellerPin(sellerId)
    }

    private fun sendSellerClickEvent(seller: Seller) {
        viewModel.sendStoreMainSellerClickEvent(seller)
    }

    private fun createSellerListener(): StoreAdapter.AdapterListener {
        return object : StoreAdapter.AdapterListener {
            override fun moveSellerPage(seller: Seller) {
                sendSellerClickEvent(seller)
                SellerActivity.start(this@ShortCutStoreActivity, seller.id)
            }

            override fun onItemClick(item: Item, seller: Seller) {
                viewModel.sendStoreMainItemClick(item, seller)
                val context = binding.root.context
                ProductDetailWebViewActivity.start(context, item.id, item.sellerId)
            }

            /**
             * The login state is read from the injected UserApi; the adapter and snackbar change
             * only later, when isUpdatePin emits.
             */
            override fun onPinned(item: Seller, pinned: Boolean) {
                lifecycleScope.launch {
                    if (accountRepository.isLogIn()) {
                        if (pinned) {
                            saveSellerPin2(item.id)
                        } else {
                            removeSellerPin2(item.id)
                        }
                    } else {
                        this@ShortCutStoreActivity.showLoginDialog()
                    }
                }
            }

            /**
             * The three banner callbacks pass the position through to matching view model
             * analytics calls.
             */
            override fun sendBannerClickEvent(position: Int) {
                viewModel.sendBannerClickEvent(position)
            }

            override fun sendBannerPartViewEvent(position: Int) {
                viewModel.sendBannerPartViewEvent(position)
            }

            override fun sendBannerViewEvent(position: Int) {
                viewModel.sendBannerViewEvent(position)
            }
        }
    }

    /**
     * Called once through the lazy adapter property, wiring the listener whose callbacks reach
     * this activity.
     */
    private fun createAdapter(): StoreAdapter {
        return StoreAdapter(
            createSellerListener()
        )
    }
}
