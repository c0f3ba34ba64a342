package shaker.bar.com.presentation.view.seller.brand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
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
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.domain.model.Resource
import location2.LocationTracker
import app.ui.binding.SellerMarkerBinding
import app.util.compatColor
import app.util.compatDrawable
import app.util.copyToClipboard
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.startShowAnimation
import app.util.vibrateTick
import com.google.android.gms.tasks.OnSuccessListener
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import shaker.bar.com.presentation.support.view.ServiceTypeTagView
import shaker.bar.com.presentation.view.seller.select.ServiceTypeAdapter
import timber.log.Timber

/**
 * Map screen for one seller brand. A seller is picked from markers or search, and its id is
 * returned to the caller as the activity result.
 */
@AndroidEntryPoint
class BrandMapActivity : BaseBrandMapActivity(R.layout.activity_brand_map) {

    /** 마지막 위치 */
    private var lastLocation: Location? = null

    /** 지도 로드 완료 여부 */
    private var isMapLoaded: Boolean = false

    /** 다음 카메라 이동이 첫 이동(줌 포함)인지 여부 */
    private var isInitialMove: Boolean = false

    /** 마지막으로 선택된 마커 */
    private var selectedMarker: Marker? = null

    /** 마지막으로 선택된 Seller */
    private var selectedSeller: Seller? = null

    /** 정보 윈도우 */
    private var infoWindow: InfoWindow? = null

    /** 줌 레벨 */
    private var zoomLevel = 14.0

    /** 화면에 표시되는 마커 리스트 */
    private val markers = ArrayList<Marker>()

    /** 선택된 마커의 zIndex (가장 높은 우선순위) */
    private var selectedMarkerZIndex = 5

    /** ViewModel을 초기화합니다. */
    private val viewModel: BrandMapViewModel by viewModels {
        BrandMapViewModel.Factory(
            assistFactory,
            intent.getIntExtra("arg_seller_brand_id", -1)
        )
    }

    /** assistFactory를 초기화합니다. */
    @Inject
    lateinit var assistFactory: BrandMapViewModel.AssistedFactory

    /** 서비스 타입 어댑터를 초기화합니다. */
    private val serviceTypeAdapter: ServiceTypeAdapter by lazy {
        ServiceTypeAdapter { onServiceTypeSelected(it) }
    }

    /** 검색 결과를 처리하는 런처를 초기화합니다. */
    private val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSearchResult(it) }

    /** 위치 콜백을 초기화합니다. */
    private val locationCallback = OnSuccessListener<Location?> { location ->
        lastLocation = location
    }

    private val locationTracker: LocationTracker by lazy {
        LocationTracker(binding.root.context, locationCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setClickListeners()
        observeState()
    }

    override fun getScreenName(): String? = null

    /**
     * 뷰를 초기화합니다.
     *
     * 이 메서드는 서비스 타입 어댑터를 RecyclerView에 설정합니다.
     */
    private fun setView() {
        binding.rvServiceTypeTab.adapter = serviceTypeAdapter
    }

    /**
     * 클릭 리스너를 초기화합니다.
     *
     * 이 메서드는 다양한 UI 요소에 클릭 리스너를 설정하여 사용자 상호작용을 처리합니다.
     */
    private fun setClickListeners() = with(binding) {
        toolbar.btnBack.setOnSingleClickListener { finish() }
        layoutSearch.setOnSingleClickListener {
            sendBranchChangeEvent()
            startSearch()
        }
        btnLocation.setOnSingleClickListener { onLocationButtonClick() }
        btnBottomLayoutClose.setOnSingleClickListener { hideSellerInfo() }
        btnOtherSellerShow.setOnSingleClickListener { hideSellerInfo() }
        tvSellerPhone.setOnSingleClickListener { dialPhone() }
        btnChange.setOnSingleClickListener { finishWithSeller() }
        btnCorkage.setOnSingleClickListener {
            viewModel.clickCorkageButton()
            hideSellerInfo()
            // The corkage state is changed in the view model before the refetch, and any open
            // seller panel is closed first.
            fetchSellersInBounds()
            vibrateTick()
        }
        btnSearchClear.setOnSingleClickListener { startSearch(true) }
    }

    /**
     * 상태 변화를 관찰합니다.
     *
     * 이 메서드는 오류, 셀러 상태, 선택된 셀러 상태, 코르커지 상태 변화를 관찰하여
     * UI와 상태를 업데이트합니다.
     */
    private fun observeState() {
        repeatOnCreated { viewModel.error.collectLatest { processError(it) } }

        repeatOnCreated {
            viewModel.sellersState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> {
                        // Old markers are removed first, so a new result never leaves duplicates
                        // on the map.
                        clearMarkers()
                        showSellerMarkers(state.data)
                    }

                    is Resource.Idle -> {
                        // Idle means no sellers to show: the map is emptied and the empty notice
                        // is shown.
                        clearMarkers()
                        binding.tvEmptyToast.startShowAnimation()
                    }

                    else -> Unit
                }
            }
        }

        repeatOnCreated {
            viewModel.sellerState.collectLatest { state ->
                when (state) {
                    is Resource.Success -> {
                        // Set before showSeller, because moveCameraToSeller reads selectedSeller
                        // after its delay.
                        selectedSeller = state.data
                        showSeller(state.data)
                    }

                    else -> Unit
                }
            }
        }

        repeatOnCreated {
            viewModel.corkage.collectLatest { state ->
                binding.tvCorkage.text = state.name
                binding.tvCorkage.setTextColor(compatColor(state.textColor))
                binding.tvCorkage.background = compatDrawable(state.backgroundDrawable)
            }
        }
    }

    private fun loadSellerFromIntent() {
        // -1 when the caller gave no seller id. isInitialMove makes the first camera move zoom as
        // well.
        val sellerId = intent.getIntExtra(ARG_SELLER_ID, -1)
        isInitialMove = true
        viewModel.fetchSeller(sellerId)
    }

    /** 하단 영역에 셀러 정보를 표시합니다. */
    private fun showSeller(seller: Seller) = with(binding) {
        tvSellerName.text = seller.name
        tvTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY1)

        val text = "${seller.address} 이미지주소복사"
        setSpannableAddress(tvSellerAddress, text)
        tvSellerPhone.text = seller.decryptedPhone
        tvSellerPhone.paintFlags = tvSellerPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Each optional field hides its text and icon together when empty.
        tvSellerPhone.visibility = if (seller.decryptedPhone.isNotEmpty()) View.VISIBLE else View.GONE
        imgPhone.visibility = if (seller.decryptedPhone.isNotEmpty()) View.VISIBLE else View.GONE
        tvSellerOperation.text = seller.operationTimes
        tvSellerOperation.visibility = if (seller.operationTimes.isNotEmpty()) View.VISIBLE else View.GONE
        imgClock.visibility = if (seller.operationTimes.isNotEmpty()) View.VISIBLE else View.GONE
        tvSellerNotice.text = seller.notice
        tvSellerNotice.visibility = if (seller.notice.isNotEmpty()) View.VISIBLE else View.GONE
        imgNotice.visibility = if (seller.notice.isNotEmpty()) View.VISIBLE else View.GONE
        tvSubNotice.text = seller.hiddenNotice
        layoutSubNotice.visibility = if (seller.hiddenNotice.isNotEmpty()) View.VISIBLE else View.GONE
        tvSubNotice.visibility = if (seller.hiddenNotice.isNotEmpty()) View.VISIBLE else View.GONE
        imgSubNotice.visibility = if (seller.hiddenNotice.isNotEmpty()) View.VISIBLE else View.GONE
        // An inactive seller can only be dismissed to browse others. Change and close are shown
        // only for active sellers.
        btnOtherSellerShow.visibility = if (!seller.isActive) View.VISIBLE else View.GONE
        btnChange.visibility = if (seller.isActive) View.VISIBLE else View.GONE
        btnBottomLayoutClose.visibility = if (seller.isActive) View.VISIBLE else View.GONE
        layoutSellerInfo.visibility = View.VISIBLE
        moveCameraToSeller()
    }

    /**
     * 주소 Spannable 텍스트를 설정합니다.
     *
     * 이 메서드는 주소와 관련된 클릭 가능한 텍스트를 생성하고,
     * 주소 복사 기능을 추가하며, 이미지 아이콘을 삽입합니다.
     */
    private fun setSpannableAddress(textView: TextView, text: String) {
        try {
            val spannableString = SpannableString(text)

            // The text always ends in " 이미지주소복사". Example: address "서울시 강남구" (7 chars) gives index
            // 8. The image covers 8..11, grey text covers 11..end, the click covers 8..end, and
            // the copy is substring(0, 7), the address without the space.
            val indexOfCopy = text.indexOf("이미지")
            val textLength = text.length

            val imageResId = R.drawable.ic_copy_image
            val drawable = ContextCompat.getDrawable(binding.root.context, imageResId)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(binding.root.context, R.color.white_grey),
                PorterDuff.Mode.SRC_IN
            )
            // Throws if the drawable cannot be loaded. The catch below then leaves the text view
            // unchanged.
            val imageSpan = ImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BOTTOM)

            spannableString.setSpan(
                imageSpan,
                indexOfCopy,
                indexOfCopy + 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val colorWhiteGrey = ContextCompat.getColor(binding.root.context, R.color.white_grey)
            spannableString.setSpan(
                ForegroundColorSpan(colorWhiteGrey),
                indexOfCopy + 3,
                textLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val onlyAddress = text.substring(0, indexOfCopy - 1)
                    copyToClipboard(onlyAddress)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, indexOfCopy, textLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            textView.movementMethod = LinkMovementMethod.getInstance()
            // Clears only the strike-through flag and keeps the other paint flags.
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            textView.text = spannableString

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 셀러 마커를 생성합니다.
     *
     * 이 메서드는 주어진 셀러 리스트를 기반으로 마커를 생성하고,
     * 사용자가 클릭할 수 있도록 설정하며, 지도에 추가합니다.
     */
    private fun showSellerMarkers(sellers: List<Seller>) {
        val naverMap = naverMap ?: return
        val filteredSellers = filterSellers(
            sellers,
            naverMap.cameraPosition.target.latitude,
            naverMap.cameraPosition.target.longitude
        )
        filteredSellers.forEach { seller ->
            val marker = Marker()
            marker.position = LatLng(seller.latitude, seller.longitude)
            // When a refetch rebuilds the markers, this re-selects the marker of selectedSeller,
            // so the selection survives clearMarkers.
            updateMarker(marker, seller)

            marker.setOnClickListener {
                // The previous marker's icon must be restored using the old selectedSeller, before
                // both fields are overwritten below.
                selectedMarker?.let { previousMarker ->
                    selectedSeller?.let { setDefaultIcon(previousMarker, it) }
                }
                selectedMarker = marker
                selectedSeller = seller
                showInfoWindow(marker, seller)
                viewModel.fetchSeller(seller.id, true)
                // selectedSeller now matches, so this gives the marker the selected icon and
                // zIndex 5.
                updateMarker(marker, seller)
                // Returning true marks the click as handled, so it does not also reach the map
                // click listener, which hides the panel.
                true
            }

            // The marker is attached only after updateMarker. For the selected seller,
            // showInfoWindow therefore sees no map yet and attaches the marker itself.
            marker.map = naverMap
            markers.add(marker)
        }
    }

    /**
     * 카메라 중심에서 가까운 순으로 셀러를 정렬하고, 서비스 타입에 따라 표시할 셀러를 추립니다.
     *
     * 전체 보기일 때는 CU/CU바 셀러를 최대 40개, 나머지를 합쳐 최대 120개까지 표시합니다.
     */
    private fun filterSellers(
        sellers: List<Seller>,
        cameraTargetLat: Double,
        cameraTargetLon: Double
    ): List<Seller> {
        // Nearest sellers come first, so take() keeps the ones closest to the camera centre.
        val sortedSellers = sellers.sortedWith(DistanceComparator(cameraTargetLat, cameraTargetLon))
        val filteredSellers = when (viewModel.serviceType) {
            ServiceType.Partner -> sortedSellers.filter { it.serviceType == ServiceType.Partner.id }.take(120)
            ServiceType.Store -> sortedSellers.filter { it.serviceType == ServiceType.Store.id }.take(120)
            ServiceType.CU -> sortedSellers.filter { it.serviceType == ServiceType.CU.id }.take(120)
            ServiceType.CuBar -> sortedSellers.filter { it.serviceType == ServiceType.CuBar.id }.take(120)
            else -> {
                // Example: with 55 CU/CU바 sellers and 200 others, 40 + 80 are kept. With 10 CU
                // sellers, 10 + 110 are kept. The total never exceeds 120.
                val cuSellers = sortedSellers.filter {
                    it.serviceType == ServiceType.CU.id || it.serviceType == ServiceType.CuBar.id
                }.take(40)
                val otherSellers = sortedSellers.filter {
                    it.serviceType != ServiceType.CU.id && it.serviceType != ServiceType.CuBar.id
                }.take(120 - cuSellers.size)
                // CU sellers come first in the result, ahead of the others.
                cuSellers + otherSellers
            }
        }
        val result = ArrayList<Seller>()
        result.addAll(filteredSellers)
        return result
    }

    /**
     * 인포윈도우를 표시합니다.
     *
     * 주어진 마커와 셀러 정보를 기반으로 정보 윈도우를 생성하고,
     * 사용자에게 추가적인 정보를 제공합니다.
     */
    private fun showInfoWindow(marker: Marker, seller: Seller) {
        // Only one info window is open at a time, and the previous one is closed before replacing
        // it.
        infoWindow?.close()
        infoWindow = null
        infoWindow = InfoWindow().apply {
            adapter = object : InfoWindow.ViewAdapter() {
                override fun getView(infoWindow: InfoWindow): View {
                    return createInfoWindowRoot(seller)
                }
            }
        }

        // The info window is anchored to the marker, so the marker must be on the map before open.
        if (marker.map == null) {
            marker.map = naverMap
        }

        infoWindow?.open(marker)
    }

    /**
     * 위치 버튼 클릭 시 동작을 처리합니다.
     *
     * 사용자의 위치 추적 모드에 따라 지도를 이동하거나,
     * 권한이 없을 경우 기본 위치를 설정합니다.
     */
    private fun onLocationButtonClick() {
        naverMap?.let { naverMap ->
            if (isAllowedLocationPermission() && isAllowedGPSPermission()) {
                // Cycles Follow → Face → NoFollow → Follow. From None the camera is moved to the
                // current location instead.
                when (naverMap.locationTrackingMode) {
                    LocationTrackingMode.Follow -> naverMap.locationTrackingMode = LocationTrackingMode.Face
                    LocationTrackingMode.Face -> naverMap.locationTrackingMode = LocationTrackingMode.NoFollow
                    LocationTrackingMode.NoFollow -> naverMap.locationTrackingMode = LocationTrackingMode.Follow
                    LocationTrackingMode.None -> moveToCurrentLocation()
                }
            } else {
                // Without both permissions, tracking is turned off, the camera goes to the app
                // base location, and permission is asked for again.
                naverMap.locationTrackingMode = LocationTrackingMode.None
                moveCamera(App.baseLocation.latitude, App.baseLocation.longitude)
                checkLocationPermission()
            }

            vibrateTick()
        }
    }

    /**
     * 코르커지 버튼의 가시성을 업데이트합니다.
     *
     * 서비스 유형에 따라 코르커지 버튼의 가시성을 설정합니다.
     * 특정 서비스 유형인 경우 버튼을 숨깁니다.
     */
    private fun updateCorkageVisibility() {
        // The corkage button is hidden for the CU and CU바 types and shown for all others.
        binding.btnCorkage.visibility = if (viewModel.serviceType is ServiceType.CU || viewModel.serviceType == ServiceType.CuBar) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /** 지도를 초기화합니다. */
    override fun initMap() {
        val naverMap = naverMap ?: return
        naverMap.locationTrackingMode = LocationTrackingMode.None

        // The first seller fetch waits for the map to load, since contentBounds is used for the
        // request.
        naverMap.addOnLoadListener {
            isMapLoaded = true
            fetchSellersInBounds()
        }

        naverMap.addOnLocationChangeListener { lastLocation = it }
        naverMap.addOnCameraChangeListener { reason, _ ->
            cameraChangeReason = reason
        }

        naverMap.addOnOptionChangeListener {
            when (naverMap.locationTrackingMode) {
                LocationTrackingMode.Follow -> binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.btn_navigation_following)
                )

                LocationTrackingMode.Face -> binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.btn_navigation_compass)
                )

                else -> binding.btnLocation.setImageDrawable(
                    ContextCompat.getDrawable(binding.root.context, R.drawable.btn_navigation_default)
                )
            }
        }

        val trackingMode = if (isAllowedLocationPermission() && isAllowedGPSPermission()) {
            LocationTrackingMode.NoFollow
        } else {
            LocationTrackingMode.None
        }
        // With permissions, the user position is shown but the camera does not follow it.
        naverMap.locationTrackingMode = trackingMode
        naverMap.setOnMapClickListener { _, _ ->
            hideSellerInfo()
        }
        naverMap.addOnCameraIdleListener {
            // Idle events before the map has loaded, or after a change whose reason is 0, do not
            // refetch.
            if (isMapLoaded && cameraChangeReason != 0) {
                fetchSellersInBounds()
            }
        }

        // Called last, so all listeners are in place before the seller is loaded and the camera
        // moves.
        loadSellerFromIntent()
    }

    private fun moveCameraToSeller() {
        val naverMap = naverMap ?: return
        lifecycleScope.launch {
            // The panel was just made VISIBLE, and its height is only valid after the next layout
            // pass. The short wait lets that pass run before the height is read.
            delay(40)
            selectedSeller?.let { seller ->
                naverMap.setContentPadding(0, 0, 0, binding.layoutSellerInfo.height)
                moveCamera(seller.latitude, seller.longitude)
            }
        }
    }

    /** 카메라를 이동합니다. */
    private fun moveCamera(latitude: Double, longitude: Double) {
        // The first move after isInitialMove is set jumps and zooms to zoomLevel (14.0) without
        // animation. Later moves animate a scroll and keep the current zoom. Moves here carry
        // reason -2, which is nonzero, so the camera idle listener still refetches sellers after
        // them.
        val cameraUpdate = if (isInitialMove) {
            CameraUpdate.scrollAndZoomTo(LatLng(latitude, longitude), zoomLevel).reason(-2)
        } else {
            CameraUpdate.scrollTo(LatLng(latitude, longitude)).animate(CameraAnimation.Easing).reason(-2)
        }
        naverMap?.moveCamera(cameraUpdate)
        // The flag is consumed by whichever move comes first, including a move from the location
        // button.
        isInitialMove = false
    }

    /** 현재 위치로 이동 */
    private fun moveToCurrentLocation() {
        naverMap?.let { naverMap ->
            lifecycleScope.launch {
                val progressBar = binding.progress
                progressBar.visibility = View.VISIBLE
                // Polls up to 10 times at 500 ms, so about 5 s. A location already held from the
                // map or the tracker ends the loop after the first wait.
                repeat(10) {
                    locationTracker.getCurrentLocation()
                    delay(500)  // 0.5초 대기
                    lastLocation?.let {
                        // Dropping out of None before the move lets the map show the user position
                        // without following it.
                        naverMap.locationTrackingMode = LocationTrackingMode.NoFollow
                        progressBar.visibility = View.GONE
                        moveCamera(it.latitude, it.longitude)
                        return@launch // 위치를 가져오면 종료
                    }
                }
                progressBar.visibility = View.GONE
            }
        }
    }

    override val gpsPermissionFail: () -> Unit
        get() = { Timber.i("gpsPermissionFail") }

    override val gpsPermissionSuccess: () -> Unit
        get() = { moveToCurrentLocation() }

    override val locationPermissionFail: () -> Unit
        get() = { Timber.i("locationPermissionFail") }

    override val locationPermissionSuccess: () -> Unit
        get() = {
            if (isAllowedGpsPermission) {
                moveToCurrentLocation()
            } else {
                checkLocationPermission()
            }
        }

    /**
     * 모든 마커를 지도에서 삭제합니다.
     *
     * 이 메서드는 사용자가 새로운 검색을 진행할 때 기존 마커를 제거하는 데 사용됩니다.
     */
    private fun clearMarkers() {
        // Detaching from the map removes the marker. Clearing the list then drops the references.
        markers.forEach { it.map = null }
        markers.clear()
    }

    /**
     * 셀러 이름을 축약하여 반환합니다.
     *
     * 이 메서드는 셀러의 이름이 특정 길이를 초과할 경우,
     * 이름의 일부만 잘라서 반환하고 '...'를 붙입니다.
     */
    private fun shortenName(name: String): String {
        // Counts UTF-16 chars. Example: a 9-char name keeps its first 8 chars plus "...". A name
        // of 8 or fewer chars is returned as is.
        return if (name.length > 8) {
            name.substring(0, 8) + "..."
        } else {
            name
        }
    }

    /**
     * 특정 범위 내의 셀러 데이터를 가져옵니다.
     *
     * 이 메서드는 지도의 현재 경계에 따라 셀러 데이터를 조회하기 위해
     * ViewModel의 fetchSellers 메서드를 호출합니다.
     */
    private fun fetchSellersInBounds() {
        val naverMap = naverMap ?: return

        viewModel.fetchSellers(
            naverMap.contentBounds.northWest.latitude,
            naverMap.contentBounds.northWest.longitude,
            naverMap.contentBounds.southEast.latitude,
            naverMap.contentBounds.southEast.longitude
        )
    }

    /**
     * 셀러 정보를 표시하는 뷰를 생성하고 반환합니다.
     *
     * 이 메서드는 셀러의 이름과 서비스 유형 태그를 설정하여
     * 셀러 정보를 사용자에게 보여줄 수 있는 뷰를 만듭니다.
     */
    private fun createInfoWindowRoot(seller: Seller): View {
        // Built fresh each time the info window asks for its view.
        val markerBinding = SellerMarkerBinding.inflate(layoutInflater).apply {
            tvSeller.text = shortenName(seller.name)

            tvServiceTag.setServiceTypeId(seller.serviceType, ServiceTypeTagView.TagType.BODY2)
        }

        return markerBinding.root
    }

    /**
     * 셀러 정보를 숨기고, 선택된 마커의 아이콘을 기본 아이콘으로 변경합니다.
     *
     * 이 메서드는 사용자가 셀러 정보를 더 이상 보지 않을 때 호출되며,
     * 선택된 셀러와 마커의 상태를 초기화합니다.
     */
    private fun hideSellerInfo() {
        val naverMap = naverMap ?: return
        selectedSeller?.let { seller ->
            selectedMarker?.let { marker ->
                setDefaultIcon(marker, seller)
                selectedMarker = null
                selectedSeller = null
                infoWindow?.close()
            }
        }

        lifecycleScope.launch {
            val bottomInfoLayout = binding.layoutSellerInfo
            // Nothing to hide: padding and visibility are left as they are.
            if (bottomInfoLayout.visibility != View.VISIBLE) {
                return@launch
            }

            // Matches the delay in moveCameraToSeller, so a pending padding change there is not
            // applied after this reset.
            delay(40)
            naverMap.setContentPadding(0, 0, 0, 0)
            bottomInfoLayout.visibility = View.GONE
        }
    }

    /**
     * 검색을 시작합니다.
     *
     * clear가 true일 경우 탭 텍스트를 초기화하고,
     * searchLauncher를 통해 지점 검색 화면을 띄웁니다.
     */
    private fun startSearch(clear: Boolean = false) {
        // The clear button opens search with an empty keyword instead of the current one.
        val tabText = if (clear) "" else binding.tvSearch.text.toString()
        val sellerBrandId = intent.getIntExtra("arg_seller_brand_id", -1)
        searchLauncher.launch(BrandSearchActivity.createIntent(this, tabText, sellerBrandId))
    }

    /**
     * 주어진 전화번호로 전화를 겁니다.
     *
     * 전화번호가 비어있지 않은 경우 전화 앱을 실행하여 전화를 겁니다.
     */
    private fun dialPhone() {
        val phoneNumber = binding.tvSellerPhone.text.toString()
        if (phoneNumber.isNotEmpty()) {
            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            startActivity(intent)
        }
    }

    /** 선택된 셀러 ID를 결과로 돌려주고 화면을 종료합니다. */
    private fun finishWithSeller() {
        // Does nothing when no seller is selected.
        selectedSeller?.let { seller ->
            val resultIntent = Intent()
            resultIntent.putExtra(ARG_SELLER_ID, seller.id)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * 권한 요청 결과를 처리합니다.
     *
     * 권한이 허용되었는지 여부에 따라 적절한 동작을 수행합니다.
     * 권한이 허용된 경우 지도의 위치 추적 모드를 설정하고,
     * 허용되지 않은 경우 위치 추적을 비활성화합니다.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            50 -> {
                // An empty result, as from a cancelled request, is treated as a denial. Only the
                // first permission is checked.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    naverMap?.locationTrackingMode = LocationTrackingMode.NoFollow
                } else {
                    naverMap?.locationTrackingMode = LocationTrackingMode.None
                }
            }

            else -> {
            }
        }
    }

    /**
     * 검색 결과를 처리합니다.
     *
     * 이 메서드는 검색 결과 액티비티의 결과를 처리하여
     * 사용자가 선택한 키워드, 셀러 ID, 위도 및 경도 정보를 받아
     * 해당 정보를 기반으로 지도를 이동하거나 셀러 정보를 조회합니다.
     */
    private fun onSearchResult(result: ActivityResult) = with(binding) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.let {
                    val keyword = it.getStringExtra("arg_keyword").orEmpty()
                    val sellerId = it.getIntExtra(ARG_SELLER_ID, -1)
                    val latitude = it.getDoubleExtra("arg_lat", 0.0)
                    val longitude = it.getDoubleExtra("arg_lon", 0.0)
                    // -1 means the search returned a place rather than a seller: the camera moves
                    // there. A seller id is fetched instead, and showing it moves the camera.
                    if (sellerId == -1) {
                        moveCamera(latitude, longitude)
                    } else {
                        viewModel.fetchSeller(sellerId)
                    }

                    tvSearch.text = keyword
                    btnSearchClear.visibility = View.VISIBLE
                }
            }

            Activity.RESULT_CANCELED -> {
                // Cancelling the search clears the keyword and hides the clear button.
                tvSearch.text = ""
                btnSearchClear.visibility = View.GONE
            }
        }
    }

    /**
     * 서비스 타입을 처리하는 메서드입니다.
     *
     * 이 메서드는 사용자가 선택한 서비스 타입에 따라 뷰 상태를 업데이트하고,
     * 현재 표시된 마커를 정리한 후 새로운 셀러 데이터를 가져옵니다.
     */
    private fun onServiceTypeSelected(serviceType: ServiceType?) {
        // Set before the refetch, so filterSellers uses the new type when the results arrive.
        viewModel.serviceType = serviceType
        hideSellerInfo()
        clearMarkers()
        updateCorkageVisibility()
        setEmptyToastVisible(false)
        with(naverMap) {
            viewModel.fetchSellers(
                this?.contentBounds?.northWest?.latitude ?: 0.0,
                this?.contentBounds?.northWest?.longitude ?: 0.0,
                this?.contentBounds?.southEast?.latitude ?: 0.0,
                this?.contentBounds?.southEast?.longitude ?: 0.0
            )
        }
    }

    /**
     * 빈 상태 토스트 메시지의 가시성을 설정합니다.
     *
     * 이 메서드는 빈 상태 메시지의 가시성을 매개변수로 받은 값에 따라 설정합니다.
     */
    private fun setEmptyToastVisible(visible: Boolean) = with(binding) {
        tvEmptyToast.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 선택된 셀러 마커의 아이콘을 설정합니다.
     *
     * 이 메서드는 셀러의 활성화 상태와 서비스 타입에 따라
     * 적절한 아이콘을 선택하여 설정합니다.
     */
    private fun setSelectedIcon(marker: Marker, seller: Seller) {
        val icon = if (seller.isActive) {
            when (seller.serviceType) {
                ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.seller_map_marker_tap_partner)
                ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.seller_map_marker_tap_store)
                ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.seller_map_marker_tap_cu)
                ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.seller_map_marker_tap_cu_bar)
                else -> OverlayImage.fromResource(0)
            }
        } else {
            OverlayImage.fromResource(R.drawable.seller_map_marker_inactive)
        }
        marker.icon = icon
    }

    /**
     * 기본 아이콘으로 마커 아이콘을 설정하는 기능입니다.
     *
     * 이 메서드는 마커와 셀러 정보를 기반으로 올바른 아이콘을 설정하여
     * 선택되지 않은 마커의 외관을 업데이트합니다.
     */
    private fun setDefaultIcon(marker: Marker, seller: Seller) {
        val icon = if (seller.isActive) {
            when (seller.serviceType) {
                ServiceType.Partner.id -> OverlayImage.fromResource(R.drawable.seller_map_marker_default_partner)
                ServiceType.Store.id -> OverlayImage.fromResource(R.drawable.seller_map_marker_default_store)
                ServiceType.CU.id -> OverlayImage.fromResource(R.drawable.seller_map_marker_default_cu)
                ServiceType.CuBar.id -> OverlayImage.fromResource(R.drawable.seller_map_marker_default_cu_bar)
                else -> OverlayImage.fromResource(0)
            }
        } else {
            OverlayImage.fromResource(R.drawable.seller_map_marker_default_inactive)
        }
        marker.icon = icon
    }

    /**
     * 마커를 업데이트하는 메서드입니다.
     *
     * 이 메서드는 선택된 셀러가 현재 마커와 일치하는 경우 해당 마커를 선택하고,
     * 그렇지 않은 경우 기본 아이콘으로 설정하며, 각 셀러의 서비스 타입에 따라
     * 마커의 zIndex를 업데이트합니다.
     */
    private fun updateMarker(marker: Marker, seller: Seller) {
        if (selectedSeller?.id == seller.id) {
            selectedMarker = marker
            showInfoWindow(marker, seller)
            setSelectedIcon(marker, seller)
            marker.zIndex = selectedMarkerZIndex
        } else {
            setDefaultIcon(marker, seller)
            // Higher zIndex draws on top. The order is selected 5, then Partner 4, Store 3, CU 2,
            // CU바 1, and inactive or unknown 0.
            marker.zIndex = when {
                seller.isActive && seller.serviceType == ServiceType.Partner.id -> 4
                seller.isActive && seller.serviceType == ServiceType.Store.id -> 3
                seller.isActive && seller.serviceType == ServiceType.CU.id -> 2
                seller.isActive && seller.serviceType == ServiceType.CuBar.id -> 1
                else -> 0 // ZIndex for non-active or undefined serviceType
            }
        }
    }

    /**
     * 브랜드 지점 변경 검색 클릭 이벤트를 전송합니다.
     *
     * 이 함수는 선택된 셀러 브랜드 이름과 현재 서비스 유형 이름을 사용하여
     * 브랜드 지점 변경 검색 클릭 이벤트를 발생시킵니다.
     */
    private fun sendBranchChangeEvent() {
        val sellerBrandName = intent.getStringExtra("arg_seller_brand_name").orEmpty()
        val serviceTypeName = intent.getStringExtra("arg_service_type_name").orEmpty()
        viewModel.sendSellerBrandBranchChangeSearchClickEvent(sellerBrandName, serviceTypeName)
    }

    companion object {

        /** 셀러 ID 명시적 Intent 키 */
        const val ARG_SELLER_ID = "arg_seller_id"

        fun createIntent(
            context: Context,
            selectedSellerId: Int,
            sellerBrandId: Int,
            sellerBrandName: String,
            selectedServiceTypeId: Int
        ): Intent {
            return Intent(context, BrandMapActivity::class.java).also {
                it.putExtra(ARG_SELLER_ID, selectedSellerId)
                it.putExtra("arg_seller_brand_id", sellerBrandId)
                it.putExtra("arg_seller_brand_name", sellerBrandName)
                // The type is passed as a name and read back only for the analytics event.
                it.putExtra("arg_service_type_name", ServiceType.getServiceTypeNameById(selectedServiceTypeId))
            }
        }
    }
}
