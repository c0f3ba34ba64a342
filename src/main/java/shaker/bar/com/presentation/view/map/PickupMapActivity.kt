/*
 * Shows a map where the user picks a pickup bar or, in a second mode, requests a store-opening
 * alert for a radius around the map centre. onCreate reads the intent extras, starts the
 * view-model collectors and wires the clicks. setupMap adds the map listeners and asks for the
 * current location, and the result decides whether the given bar's detail is loaded or the camera
 * centres on the user. Store lists and details arrive through view-model flows that are handed to
 * observer classes, while the internal members here stay reachable from the same module. The
 * selectedBar/selectedMarker pair, storeMarkerList, selectedInfoWindow, mapMode, radiusType and
 * the one-shot pendingCameraMove flag are shared by nearly every method.
 */
package shaker.bar.com.presentation.view.map

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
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
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import app.binding.ShopUtils as ColorParser
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import location2.LocationTracker as CurrentLocationSource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.prefs.AppPreferences as SharedPrefManager
import databinding.ActivityPickupMapBinding
import shaker.bar.com.App
import shaker.bar.com.R
import resource.Resource
import shaker.bar.com.domain.model.store.PickupBar
import shaker.bar.com.presentation.support.extension.copyToClipboard
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.view.alarm.OpenAlarmHistoryActivity
import shaker.bar.com.presentation.view.search.map.SearchMapActivity
import shaker.bar.com.presentation.view.limited.DrawDialog
import tl.AccountRepository

/**
 * The binding type and the layout id go to BasePickupMapActivity; binding, map, the permission
 * checks, zoomIn/zoomOut and cameraChangeReason are used here but not declared in this class.
 */
class PickupMapActivity :
    BasePickupMapActivity<ActivityPickupMapBinding>(R.layout.activity_pickup_map) {

    //region enum
    private enum class MapMode {
        PICKUP,     //픽업 등록 선택 모드
        OPEN_ALARM  //오픈 알림 신청 모드
    }

    /**
     * value is in metres: it becomes the CircleOverlay radius and is compared with
     * LatLng.distanceTo in hasStoreInRange; the five entries pair one to one with btn100 through
     * btn10000.
     */
    private enum class RadiusType(val value: Double) {
        RADIUS_100(100.0),
        RADIUS_500(500.0),
        RADIUS_1000(1000.0),
        RADIUS_5000(5000.0),
        RADIUS_10000(10000.0)
    }
    //endregion

    //region binding variables
    private val viewModel: MapPickupViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started; every search result is routed to onSearchResult.
     */
    private val searchLauncher =
        registerForActivityResult(StartActivityForResult()) { onSearchResult(it) }
    //endregion

    //region variables
    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    /**
     * Assigned in onCreate from the binding root and used for colours, drawables and the
     * LocationTrackingMode observer, so nothing that reads it may run before onCreate.
     */
    private lateinit var context: Context

    /**
     * circleOverlay and pinMarker are single reused overlays for the radius preview at the camera
     * centre; requestAlarm and hasStoreInRange read their last centre, radius and position rather
     * than the live camera.
     */
    private val circleOverlay = CircleOverlay()
    /**
     * Both lists hold overlays for already requested open alarms, rebuilt from scratch on each
     * openAlarmsState emission; storeMarkers here holds alarm pins, not the store markers kept in
     * storeMarkerList.
     */
    internal val circleOverlays = arrayListOf<CircleOverlay>()
    internal val storeMarkers = arrayListOf<Marker>()
    private val pinMarker = Marker()

    /**
     * Set together with selectedMarker by a marker click and cleared together with it by
     * deselectMarker; showStoreDetail and marker clicks can also set it without a matching marker.
     */
    private var selectedBar: PickupBar? = null
    /**
     * Carries the result of requestCurrentLocation to the observer in setupMap; a null value means
     * no location could be obtained.
     */
    private val locationLiveData = MutableLiveData<Location>()

    //현재 지도에 표시된 스토어 리스트
    internal var storeList: List<PickupBar> = listOf()

    //스토어 마커 리스트
    private val storeMarkerList = arrayListOf<Marker>()

    /**
     * The marker currently drawn with the selected icon, so it can be reset to the default icon
     * when another bar is chosen.
     */
    private var selectedMarker: Marker? = null

    //상품 ID
    private var productId: Int? = 0

    //마지막으로 받은 위치
    private var lastLocation: Location? = null

    //보텀 시트 노출 여부
    private var bottomSheetShown = true

    //화면 진입 시 전달받은 값들
    private var orderPickupBarId = 0
    /**
     * Only passed to DrawDialog when isDrawItem is true.
     */
    private var eventId = 0
    /**
     * Built in onCreate with only its id when an order pickup bar id is given; while it is set the
     * bar is drawn as an info window instead of a marker, and location handling loads its detail
     * instead of centring on the user.
     */
    internal var initialBar: PickupBar? = null
    private var isDrawItem = false

    /**
     * One-shot flag: search results set it, and moveCameraTo reads it and resets it, so only the
     * very next camera move zooms to zoomLevel.
     */
    private var pendingCameraMove: Boolean = false
    private var mapMode = MapMode.PICKUP
    /**
     * Starts at 500, the same radius toggleOpenAlarmMode selects by clicking btn500 each time
     * alarm mode is entered.
     */
    private var radiusType = RadiusType.RADIUS_500
    private var zoomLevel = 14.0
    //endregion

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        context = binding.root.context

        // Missing extras fall back to false or 0, so each 0 below means no product, no order bar
        // or no event.
        isDrawItem = intent.getBooleanExtra("ARG_IS_DRAW_ITEM", false)
        val integer = intent.getIntExtra("key_product_id", 0)
        // A product id of 0 becomes null for the fetch calls; for example, an absent extra gives
        // null, and 37 stays 37.
        productId = if (integer == 0) {
            null
        } else {
            integer
        }
        orderPickupBarId = intent.getIntExtra("key_order_pickup_bar_id", 0)
        eventId = intent.getIntExtra("key_event_id", 0)

        // Only a positive id creates the placeholder bar; the full data comes later from
        // fetchStoreDetail.
        if (orderPickupBarId > 0) {
            initialBar = PickupBar().apply {
                id = orderPickupBarId
            }
        }

        if (!isOpenAlarmGuideSeen()) {
            binding.layoutOpenAlarmGuide.visibility = View.VISIBLE
        }
        binding.btnOpenAlarm.visibility = View.GONE
        binding.layoutOpenAlarmGuide.visibility = View.GONE

        // With an initial bar, the first showBottomSheet call skips showing the sheet and only
        // centres the camera, then sets the flag back to true so later details open the sheet.
        if (initialBar != null) {
            bottomSheetShown = false
        }

        // Must be assigned before any updateRadiusButtons call, because that method iterates this
        // lateinit array.
        radiusViews = arrayOf(binding.btn100, binding.btn500, binding.btn1000, binding.btn5000, binding.btn10000)
        binding.tvToastMessage.setText(R.string.open_alarm_request_success)

        // Collectors are started before click listeners, so results of actions triggered by clicks
        // already have a consumer.
        setViewModelObserver()
        setClickListeners()
    }

    override fun getScreenName(): String {
        return ""
    }

    /**
     * Request code 66 matches the one used when opening the alarm history from the success toast;
     * alarms are refetched on return whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            66 -> {
                //오픈 알림 내역 화면에서 되돌아왔을 경우
                fetchOpenAlarms()
            }
        }
    }

    /**
     * Back first leaves open-alarm mode, then closes an open store sheet, and only then leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (mapMode == MapMode.OPEN_ALARM) {
            toggleOpenAlarmMode()
        } else if (binding.layoutBottomSheet.isVisible) {
            hideBottomSheet()
        } else {
            super.onBackPressed()
        }
    }

    override fun setupMap() {
        map.apply {
            // Stores every location update so gpsPermissionSuccess can centre on the latest one.
            addOnLocationChangeListener {
                setLocation(it)
            }

            // Any map option change refreshes the location button icon, which follows
            // locationTrackingMode.
            addOnOptionChangeListener {
                updateLocationButton()
            }

            setOnMapClickListener { _, coord -> onMapClick(coord) }
        }

        // Runs for each value posted by onCurrentLocation; a real location either loads the
        // initial bar's detail or centres on the user, and null falls back to fetchInitialData.
        locationLiveData.observe(context as LifecycleOwner) { location ->
            if (location != null) {
                //유저 현재 위치 받음
                if (initialBar != null) {
                    // 전달받은 픽업매장이 있을 경우
                    fetchStoreDetail(initialBar!!.id)
                } else {
                    moveCameraTo(location.latitude, location.longitude)
                }
                // Tracking is set to NoFollow after the first fix, so the camera does not keep
                // following the user.
                map.locationTrackingMode = LocationTrackingMode.NoFollow
            } else {
                //유저 현재 위치 받을 수 없음
                fetchInitialData()
            }
        }

        init()

        // Without both location and GPS permission, loading starts here directly instead of
        // waiting for a location.
        if (!(isAllowedLocationPermission() && isAllowedGpsPermission())) {
            if (initialBar != null) {
                // 전달받은 픽업매장이 있을 경우
                moveCameraTo(initialBar!!.lat, initialBar!!.lon)
            } else {
                fetchInitialData()
            }
        }

        // Registered last, so camera stops caused by the setup above also go through
        // onCameraIdle's reason check.
        setCameraIdleListener()
    }

    /**
     * The initial bar's detail takes precedence over a store list for the visible area.
     */
    private fun fetchInitialData() {
        if (initialBar != null) {
            fetchStoreDetail(initialBar!!.id)
        } else {
            fetchStoreList()
        }
    }

    private fun init() {
        // 유저 현재 위치 받음. locationLiveData로 위치 옴 (위치를 못 받을 경우 null이 옴)
        requestCurrentLocation()
    }

    private fun setClickListeners() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            finish()
        }

        binding.btnBottomSheetCancel.setOnSingleClickListener {
            hideBottomSheet()
        }

        // onSelectedBarClicked is a suspend function, so it is launched in lifecycleScope.
        binding.btnPickupSelect.setOnSingleClickListener {
            this.lifecycleScope.launch {
                onSelectedBarClicked()
            }
        }

        binding.btnSearch.setOnSingleClickListener {
            searchLauncher
                .launch(
                    Intent(binding.root.context, SearchMapActivity::class.java).putExtra(
                        "from",
                        SearchMapActivity.FromType.FROM_MAP_PICKUP.type
                    )
                )
        }

        binding.btnClose.setOnSingleClickListener {
            hideBottomSheet()
        }

        // The button is disabled to block repeated dialogs and re-enabled only when the dialog is
        // closed; confirming sends -1 to clear the saved store, and the savePickupStore collector
        // then handles the result.
        binding.btnResetStore.setOnSingleClickListener {
            binding.btnResetStore.isEnabled = false
            showDialog(
                "매장 선택을 해제하시겠습니까?",
                negativeButton = "닫기",
                positiveButton = "해제하기",
                negativeFunction = { binding.btnResetStore.isEnabled = true },
                positiveFunction = { viewModel.savePickupStore(-1) },
            )
        }

        if (isDrawItem) {
            binding.layoutLimitedItemNotice.visibility = View.VISIBLE
            binding.layoutToolbar.tvTitle.text = "응모 매장 선택"
        }

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; an empty label does nothing.
        binding.tvStoreNumber.setOnSingleClickListener {
            //전화걸기
            val phoneNumber = binding.tvStoreNumber.text.toString()
            if (phoneNumber.isNotEmpty()) {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:${phoneNumber}")
                )
                startActivity(intent)
            }
        }

        // After entering the mode, the guide button click marks the guide as seen and makes the
        // bottom container visible.
        binding.btnOpenAlarm.setOnSingleClickListener {
            // 매장 오픈알림 신청 버튼 클릭
            toggleOpenAlarmMode()
            binding.btnOpenAlarmGuide.performClick()
        }

        binding.btnOpenAlarmClose.setOnSingleClickListener {
            toggleOpenAlarmMode()
        }

        // Each radius button highlights itself, stores its RadiusType, and redraws the preview
        // circle at the current camera centre.
        binding.btn100.setOnSingleClickListener {
            updateRadiusButtons(binding.btn100, RadiusType.RADIUS_100)
            showRadiusOverlay()
        }
        binding.btn500.setOnSingleClickListener {
            updateRadiusButtons(binding.btn500, RadiusType.RADIUS_500)
            showRadiusOverlay()
        }
        binding.btn1000.setOnSingleClickListener {
            updateRadiusButtons(binding.btn1000, RadiusType.RADIUS_1000)
            showRadiusOverlay()
        }
        binding.btn5000.setOnSingleClickListener {
            updateRadiusButtons(binding.btn5000, RadiusType.RADIUS_5000)
            showRadiusOverlay()
        }
        binding.btn10000.setOnSingleClickListener {
            updateRadiusButtons(binding.btn10000, RadiusType.RADIUS_10000)
            showRadiusOverlay()
        }

        binding.btnOpenAlarmSubmit.setOnSingleClickListener {
            this.lifecycleScope.launch {
                setOpenAlarmDialog()
            }
        }

        // Code 66 is checked in onActivityResult to refetch alarms on return.
        binding.btnToastSuccess.setOnSingleClickListener {
            // 오픈 알림 내역 화면으로 이동
            val intent = Intent(context, OpenAlarmHistoryActivity::class.java)
            startActivityForResult(intent, 66)
        }

        binding.btnOpenAlarmGuide.setOnSingleClickListener {
            // 오픈 알림 안내 화면 확인함
            saveOpenAlarmGuideSeen()
            // 매장 오픈 알림 신청 모드로 전환
            binding.layoutOpenAlarmGuide.visibility = View.GONE
            binding.layoutBottomContainer.visibility = View.VISIBLE
        }

        binding.btnZoomIn.setOnSingleClickListener {
            zoomIn()
        }

        binding.btnZoomOut.setOnSingleClickListener {
            zoomOut()
        }

        // With permissions, repeated taps cycle NoFollow to Follow to Face and back to NoFollow,
        // and any other mode goes to NoFollow; without them, tracking is turned off, the camera
        // goes to App.baseLocation and permission is requested.
        binding.btnMyLocation.setOnSingleClickListener {
            if (isAllowedLocationPermission() && isAllowedGpsPermission()) {
                map.apply {
                    when (locationTrackingMode) {
                        LocationTrackingMode.NoFollow -> locationTrackingMode =
                            LocationTrackingMode.Follow
                        LocationTrackingMode.Follow -> locationTrackingMode =
                            LocationTrackingMode.Face
                        else -> locationTrackingMode = LocationTrackingMode.NoFollow
                    }
                }
            } else {
                map.locationTrackingMode = LocationTrackingMode.None
                moveCameraTo(App.baseLocation.latitude, App.baseLocation.longitude)
                requestPermission()
            }
        }
    }

    //region view model observer
    private fun setViewModelObserver() {

        repeatOnCreated {
            // Errors are only logged; no message is shown.
            viewModel.error.collectLatest { error ->
                Log.e("PickupMapActivity", error.toString())
            }
        }

        //매장 리스트 읽어오기
        repeatOnCreated {
            viewModel.storesState.collectLatest(PickupMapStoreListObserver(this@PickupMapActivity)::invoke)
        }

        //매장 상세보기
        repeatOnCreated {
            viewModel.storesDetailState.collectLatest(PickupMapSelectedBarObserver(this@PickupMapActivity)::invoke)
        }

        //오픈 알림 내역 읽어오기
        repeatOnCreated {
            // Overlays are cleared before being rebuilt; for example, a success with three alarms
            // gives three circles and three pins, while any non-success state leaves the map with
            // none.
            viewModel.openAlarmsState.collectLatest { alarms ->
                // 오픈 알림 내역을 반경과 핀으로 표시
                clearOverlays()
                (alarms as? Resource.Success)?.data?.forEach { alarm ->
                    val position = LatLng(alarm.lat, alarm.lon)
                    // The alarm radius is converted to Double for the CircleOverlay, which takes
                    // metres.
                    circleOverlays.add(createRadiusOverlay(position, alarm.radius.toDouble()))
                    storeMarkers.add(createPinMarker(position))
                }
                restoreOverlays()
            }
        }

        //오픈 알림 신청 결과 읽어오기
        repeatOnCreated {
            // Only a success refetches the alarm overlays and flashes the success toast; other
            // states are ignored.
            viewModel.saveOpenAlarmResultState.collectLatest { isSuccess ->
                // 오픈 알림 신청 결과
                if (isSuccess is Resource.Success) {
                    fetchOpenAlarms()
                    fadeInView(binding.tvToastMessage)
                }
            }
        }

        repeatOnCreated {
            // Does nothing when no bar is selected; the camera is moved before hideBottomSheet,
            // because hideBottomSheet deselects and may clear selectedBar.
            viewModel.savePickupStore.collectLatest {
                selectedBar?.let { bar ->
                    moveCameraTo(bar.lat, bar.lon)
                    hideBottomSheet()
                }
            }
        }

    }
    //endregion

    private fun setLocation(location: Location) {
        lastLocation = location
    }

    /**
     * Active bars are drawn with zIndex 1 above inactive ones at 0; assigning map is what puts the
     * marker on screen.
     */
    private fun setMarkerDefault(marker: Marker, data: PickupBar) {
        // 등록가능한 매장이면
        if (data.isActive) {
            marker.icon =
                OverlayImage.fromResource(R.drawable.ic_map_partnermarker_unselected_fill)
            marker.zIndex = 1
        } else {
            marker.icon =
                OverlayImage.fromResource(R.drawable.ic_map_marker_disabled_unselected_fill)
            marker.zIndex = 0
        }

        marker.map = map
    }

    /**
     * zIndex 2 puts the selected marker above all default markers of either kind.
     */
    private fun setMarkerSelected(marker: Marker, data: PickupBar) {
        // 등록가능한 매장이면
        if (data.isActive) {
            marker.icon =
                OverlayImage.fromResource(R.drawable.ic_map_partnermarker_selected_fill)
        } else {
            marker.icon =
                OverlayImage.fromResource(R.drawable.ic_map_marker_disabled_selected_fill)
        }
        marker.zIndex = 2
        marker.map = map
    }

    /**
     * The name must not be null; regular spaces become non-breaking spaces so the name is not
     * wrapped between words.
     */
    internal fun showStoreDetail(pickupBar: PickupBar, isMyPickupBar: Boolean) {
        binding.tvStoreName.text = pickupBar.name!!.replace(" ", "\u00A0")

        // The appended suffix is the placeholder setStoreAddress needs: its leading word is
        // replaced by a copy icon and the rest becomes an orange clickable label.
        setStoreAddress(pickupBar.address + " 이미지주소복사")
        binding.tvStoreNumber.paintFlags = binding.tvStoreNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The phone row is hidden when the number is null or empty; otherwise the underlined
        // number is shown and dials on tap.
        if (pickupBar.phone == null || pickupBar.phone!!.isEmpty()) {
            binding.imgPhoneIcon.isVisible = false
            binding.tvStoreNumber.isVisible = false
        } else {
            binding.tvStoreNumber.text = pickupBar.phone
            binding.imgPhoneIcon.isVisible = true
            binding.tvStoreNumber.isVisible = true
        }

        binding.tvStoreOperation.text = pickupBar.operation


        // The notice row appears only for a non-empty notice.
        if (pickupBar.notice == null || pickupBar.notice!!.isEmpty()) {
            binding.layoutStoreNotice.isVisible = false
        } else {
            binding.layoutStoreNotice.isVisible = true
            binding.tvStoreNotice.text = pickupBar.notice
        }

        // Three layouts: the user's own bar shows the hidden buttons with an optional message,
        // another bar with a hidden notice shows the message and the hidden buttons, and any other
        // bar shows the normal select buttons.
        if (isMyPickupBar) {
            // 내 픽업바
            binding.layoutButtons.isVisible = false

            if (ColorParser.checkStringNotNullAndNotEmpty(pickupBar.hiddenNotice)) {
                binding.tvHiddenBarMessage.text = pickupBar.hiddenNotice
                binding.layoutHiddenBarMessage.isVisible = true
            } else {
                binding.layoutHiddenBarMessage.visibility = View.GONE
            }
            binding.layoutHiddenButtons.isVisible = true
        } else if (ColorParser.checkStringNotNullAndNotEmpty(pickupBar.hiddenNotice)) {
            // 남의 픽업바 이면서 hiddenNotice 가 있을 경우
            binding.layoutButtons.visibility = View.GONE

            binding.tvHiddenBarMessage.text = pickupBar.hiddenNotice
            binding.layoutHiddenBarMessage.visibility = View.VISIBLE
            binding.layoutHiddenButtons.visibility = View.VISIBLE
        } else {
            binding.layoutHiddenButtons.visibility = View.GONE
            binding.layoutButtons.visibility = View.VISIBLE
        }

        // The shown bar becomes the selection, and its isActive flag is recomputed on the passed
        // object: active only when hiddenNotice is null or empty.
        selectedBar = pickupBar
        pickupBar.isActive = pickupBar.hiddenNotice.isNullOrEmpty()

        showBottomSheet()
    }

    /**
     * Runs in a coroutine so it can wait for layout before applying map padding.
     */
    private fun showBottomSheet() {
        this.lifecycleScope.launch {
            if (bottomSheetShown) {
                binding.layoutBottomSheet.visibility = View.VISIBLE
                binding.layoutBottomContainer.visibility = View.VISIBLE
                // The 40 ms wait gives the container, just switched from GONE, time to be laid
                // out, so its height is not still zero when it is read.
                delay(40)
                // Bottom content padding keeps the camera centre and content bounds above the
                // sheet.
                map.setContentPadding(0, 0, 0, binding.layoutBottomContainer.height)
            }
            bottomSheetShown = true

            // The camera is centred on the selection even when the sheet itself was skipped.
            selectedBar?.let {
                moveCameraTo(it.lat, it.lon)
            }
        }
    }

    /**
     * from == 1 marks the search flow, which skips the store reload because a camera move follows;
     * null or any other value reloads stores for the current bounds.
     */
    private fun hideBottomSheet(from: Int? = null) {
        deselectMarker()

        binding.layoutBottomSheet.visibility = View.GONE
        binding.layoutBottomContainer.visibility = View.GONE
        map.setContentPadding(0, 0, 0, 0)

        if (from != null) {
            when (from) {
                1 -> { //검색으로 접근했을 때
                }
                else -> {
                    fetchStoreList()
                }
            }
        } else {
            fetchStoreList()
        }
    }

    private fun saveOpenAlarmGuideSeen() {
        sharedPrefManager.isSawOpenAlarmGuide(true)
    }

    private fun setSearchKeyword(title: String?) {
        binding.tvSearchKeyword.text = title
    }

    /**
     * The address must contain the placeholder word; if it does not, indexOf returns -1, setSpan
     * throws, the exception is printed and the label keeps its old text.
     */
    private fun setStoreAddress(address: String) {
        try {
            val spannable = SpannableString(address)
            // Example: "Seoul 1 이미지주소복사" gives index 8; the icon covers 8 to 11, the click span 8
            // to the end, and the orange colour 11 to the end.
            val spaceIndex = address.indexOf("이미지")
            val length = address.length
            val drawable: Drawable? =
                ContextCompat.getDrawable(
                    this@PickupMapActivity,
                    R.drawable.ic_copy_orange
                )
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            spannable.setSpan(
                ImageSpan(drawable!!, ImageSpan.ALIGN_BOTTOM),
                spaceIndex, spaceIndex + "이미지".length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // On tap, copies the text before the space that precedes the placeholder; in the
            // example above, substring(0, 7) gives "Seoul 1".
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    this@PickupMapActivity.copyToClipboard(
                        address.substring(0, spaceIndex - 1)
                    )
                }

                // Removes the default underline that ClickableSpan would draw on the label.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            spannable.setSpan(
                clickableSpan,
                spaceIndex,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.orange500
                    )
                ),
                spaceIndex + "이미지".length, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan.
            binding.tvStoreLocation.movementMethod = LinkMovementMethod.getInstance()
            binding.tvStoreLocation.paintFlags =
                binding.tvStoreLocation.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.tvStoreLocation.text = spannable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * -1 is sent when nothing is selected, the same value the reset dialog uses to clear the saved
     * store.
     */
    private fun savePickupStore() {
        viewModel.savePickupStore(selectedBar?.id ?: -1)
    }

    private fun updateLocationButton() {
        when (map.locationTrackingMode) {
            LocationTrackingMode.Follow -> binding.btnMyLocation.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_location_follow
                )
            )
            LocationTrackingMode.Face -> binding.btnMyLocation.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_location_face
                )
            )
            else -> binding.btnMyLocation.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_location_no_follow
                )
            )
        }
    }

    /**
     * Tapping the map only closes the store sheet when it is open; the coordinate is not used.
     */
    private fun onMapClick(coord: LatLng) {
        if (binding.layoutBottomSheet.isVisible) {
            hideBottomSheet()
        }
    }

    /**
     * REGION moves the camera to the picked place with zoom; STORE loads the bar's detail, and the
     * next moveCameraTo call zooms because pendingCameraMove is set.
     */
    private fun onSearchResult(result: ActivityResult) {
        val data = result.data
        when (result.resultCode) {
            SearchMapActivity.REGION -> {
                //맵핀 클릭
                data?.let {
                    val name = it.getStringExtra("keyword")
                    // Missing coordinates fall back to App.baseLocation.
                    val lat = it.getDoubleExtra("lat", App.baseLocation.latitude)
                    val lon = it.getDoubleExtra("lon", App.baseLocation.longitude)

                    setSearchKeyword(name)

                    if (binding.layoutBottomContainer.isVisible) {
                        // The sheet is closed without a store reload, since the camera move that
                        // follows changes the bounds.
                        hideBottomSheet(from = 1)
                    }

                    this@PickupMapActivity.pendingCameraMove = true
                    moveCameraTo(lat, lon)
                }
            }
            SearchMapActivity.STORE -> {
                //지점 클릭
                data?.let {
                    val name = it.getStringExtra("keyword")
                    // A missing id becomes 0, which is still passed to fetchStoreDetail.
                    val id = it.getIntExtra("id", 0)

                    this@PickupMapActivity.pendingCameraMove = true

                    setSearchKeyword(name)
                    fetchStoreDetail(id)
                }
            }
        }
    }

    // 2초 뒤 서서히 사라지게 함
    private fun fadeOutView(view: View) {
        view.animate().setListener(null)
        view.animate().startDelay = 2000L
        view.animate().alpha(0f).setDuration(300).start()
        view.animate().setListener(HideOnAnimationEndListener(view))
    }

    // 서서히 나타난 뒤 다시 사라지게 함
    internal fun fadeInView(view: View) {
        view.animate().setListener(null)
        view.animate().startDelay = 0L
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(300).start()
        view.animate().setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                fadeOutView(view)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * Sets the view to GONE once the fade-out ends, so the faded view stops taking space and
     * touches.
     */
    private class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }

    /**
     * Creates a new marker for each bar; the initial bar is shown as an info window instead, and
     * only once, because an existing selectedInfoWindow skips it; other bars get the selected icon
     * again if they match selectedBar.
     */
    internal fun showStoreMarkers(storeList: List<PickupBar>) {
        storeList.forEach {
            val marker = Marker()
            marker.position = LatLng(it.lat, it.lon)

            // 진입 시 전달받은 픽업바는 마커 대신 말풍선 영역으로 표시
            val isJustRegisteredPickupBar =
                initialBar != null && initialBar!!.id == it.id

            if (isJustRegisteredPickupBar) {
                if (selectedInfoWindow != null) {
                    return@forEach
                }
                showInfoWindow(it)
            } else {
                if (selectedBar != null && selectedBar!!.id == it.id) {
                    selectedMarker = marker
                    setMarkerSelected(marker, it)
                } else {
                    setMarkerDefault(marker, it)
                }

                // Returning false leaves the click unconsumed in open-alarm mode; true marks it as
                // handled after the detail fetch starts.
                marker.setOnClickListener { overlay ->
                    // 오픈 알림 모드에서는 마커 클릭 무시
                    if (mapMode == MapMode.OPEN_ALARM) return@setOnClickListener false

                    //selectedMarker 디폴트 처리
                    if (selectedMarker == null || selectedBar == null) {
                        setMarkerSelected(marker, it)
                    } else if (selectedBar!!.id != it.id) {
                        setMarkerDefault(selectedMarker!!, selectedBar!!)
                    }

                    selectedMarker = marker
                    selectedBar = it

                    fetchStoreDetail(it.id)

                    true
                }

                // Only markers in this list are removed by clearStoreMarkers; the initial bar's
                // info window is not in it and stays.
                storeMarkerList.add(marker)
            }
        }
    }

    /**
     * Camera stops whose reason is REASON_DEVELOPER are skipped; any other stop reloads stores for
     * the new bounds, and in alarm mode also moves the radius preview to the new centre.
     */
    private fun onCameraIdle() {
        if (cameraChangeReason == CameraUpdate.REASON_DEVELOPER) {
            return
        }

        fetchStoreList()

        if (mapMode == MapMode.OPEN_ALARM) {
            showRadiusOverlay()
        }
    }

    private fun setCameraIdleListener() {
        map.addOnCameraIdleListener {
            onCameraIdle()
        }
    }

    // 매장 없음 라벨 표시
    fun showNotExistStoreLabel() {
        fadeInView(binding.tvNotExistStoreLabel)
    }

    /**
     * Entering alarm mode closes the store sheet, loads the alarm overlays, hides search and
     * resets the radius to 500; leaving it removes the preview and alarm overlays, and shows the
     * reset button again only when there is an initial bar.
     */
    private fun toggleOpenAlarmMode() {
        if (mapMode == MapMode.PICKUP) {
            hideBottomSheet()
            mapMode = MapMode.OPEN_ALARM
            fetchOpenAlarms()
            binding.btnSearch.visibility = View.GONE
            showOpenAlarmBottomLayout()
            binding.btnOpenAlarm.isSelected = true

            // 오픈 알림 기본 설정
            binding.btn500.performClick()
            binding.btnResetStore.visibility = View.GONE
            binding.layoutToolbar.tvTitle.text = "매장 오픈 알림 신청"
        } else {
            mapMode = MapMode.PICKUP

            hideRadiusOverlays()
            clearOverlays()
            binding.btnSearch.visibility = View.VISIBLE

            hideOpenAlarmBottomSheet()
            binding.btnOpenAlarm.isSelected = false

            if (initialBar != null) {
                binding.btnResetStore.visibility = View.VISIBLE
            }
            binding.layoutToolbar.tvTitle.text = "픽업매장 선택"
        }
    }

    /**
     * Detaches each tracked marker from the map before clearing the list, so none stay drawn
     * without a reference.
     */
    private fun clearStoreMarkers() {
        storeMarkerList.forEach {
            it.map = null
        }
        storeMarkerList.clear()
    }

    /**
     * Detaches, then forgets the alarm circles and pins; restoreOverlays only reattaches whatever
     * is still in the lists.
     */
    private fun clearOverlays() {
        circleOverlays.forEach { circle ->
            circle.map = null
        }
        circleOverlays.clear()
        storeMarkers.forEach { marker ->
            marker.map = null
        }
        storeMarkers.clear()
    }

    internal fun restoreOverlays() {
        circleOverlays.forEach { circle ->
            circle.map = map
        }
        storeMarkers.forEach { marker ->
            marker.map = map
        }
    }

    /**
     * center must not be null; the style matches the preview circle drawn by showRadiusOverlay.
     */
    internal fun createRadiusOverlay(center: LatLng?, radius: Double): CircleOverlay {
        val circle = CircleOverlay()
        circle.apply {
            outlineWidth = 3
            color = ContextCompat.getColor(context, R.color.colorTransparentPrimary)
            outlineColor = ContextCompat.getColor(context, R.color.orange500)
            this.center = center!!
            this.radius = radius
        }
        return circle
    }

    /**
     * position must not be null; the anchor at 0.5, 0.5 centres the icon on the alarm point
     * instead of its bottom edge.
     */
    internal fun createPinMarker(position: LatLng?): Marker {
        val marker = Marker()
        marker.apply {
            this.position = position!!
            anchor = PointF(0.5f, 0.5f)
            icon = OverlayImage.fromResource(R.drawable.ic_done_open_alarm)
            zIndex = 1
        }
        return marker
    }

    private lateinit var radiusViews: Array<TextView>

    /**
     * Views are matched by id: the chosen one turns white and selected, the others gray700 and
     * unselected, and then the chosen RadiusType is stored.
     */
    private fun updateRadiusButtons(selectedView: TextView, radiusTyp: RadiusType) {
        radiusViews.forEach { view ->
            if (view.id == selectedView.id) {
                view.isSelected = true
                view.setTextColor(
                    ContextCompat
                        .getColor(
                            context,
                            R.color.white
                        )
                )
            } else {
                view.isSelected = false
                view.setTextColor(
                    ContextCompat
                        .getColor(
                            context,
                            R.color.gray700
                        )
                )
            }
        }

        radiusType = radiusTyp
    }

    /**
     * Reuses the same two overlays: each is detached, updated and reattached at the camera target
     * with the current radius, so only one preview is ever drawn.
     */
    private fun showRadiusOverlay() {
        val cameraPosition = map.cameraPosition
        val center = cameraPosition.target
        val radius = radiusType.value

        circleOverlay.apply {
            this.map = null
            this.center = center
            this.radius = radius
            this.outlineWidth = 3
            this.color = ContextCompat.getColor(context, R.color.colorTransparentPrimary)
            this.outlineColor = ContextCompat.getColor(context, R.color.orange500)
            this.map = this@PickupMapActivity.map
        }

        pinMarker.apply {
            this.map = null
            icon = OverlayImage.fromResource(R.drawable.ic_map_pin)
            zIndex = 2
            this.position = center
            this.map = this@PickupMapActivity.map
        }


    }

    private fun hideRadiusOverlays() {
        circleOverlay.map = null
        pinMarker.map = null
    }

    /**
     * After padding is applied, the preview is drawn at the centre of the padded map.
     */
    private fun showOpenAlarmBottomLayout() {
        this.lifecycleScope.launch {
            binding.layoutOpenAlarmBottomSheet.visibility = View.VISIBLE
            binding.layoutBottomContainer.visibility = View.VISIBLE
            delay(40)
            map.setContentPadding(0, 0, 0, binding.layoutBottomContainer.height)
            showRadiusOverlay()
        }
    }

    private fun hideOpenAlarmBottomSheet() {
        binding.layoutOpenAlarmBottomSheet.visibility = View.GONE
        binding.layoutBottomContainer.visibility = View.GONE
        map.setContentPadding(0, 0, 0, 0)
    }

    /**
     * Names longer than 6 characters are cut to 6 plus "..."; for example, "ABCDEFGH" becomes
     * "ABCDEF...", and a 6-character name is unchanged.
     */
    private fun ellipsizeName(barName: String): String {
        return if (barName.length > 6) {
            val subStr = barName.substring(0, 6)
            "${subStr}..."
        } else {
            barName
        }
    }

    /**
     * Each call creates a new location source whose callback is onCurrentLocation.
     */
    private fun requestCurrentLocation() {
        val currentLocationSource = CurrentLocationSource(this, this::onCurrentLocation)
        currentLocationSource.getCurrentLocation()
    }

    /**
     * 유저 위치를 받아와서 downstream으로 전달
     * 위치를 못 받아 왔을 경우 null이 옴
     */
    private fun onCurrentLocation(location: Location?) {
        locationLiveData.value = location
    }

    /**
     * Inactive bars get the inactive icon and background; the name must not be null and is
     * shortened by ellipsizeName.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun createInfoWindowView(pickupBar: PickupBar): View {
        val v = View.inflate(context, R.layout.pickup_map_info_window_picked, null)
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.ic_pickup_inactive)

        if (!pickupBar.isActive) {
            v.findViewById<ImageView>(R.id.marker_image)?.setImageDrawable(drawable)
            v.findViewById<ConstraintLayout>(R.id.layout_marker)
                ?.setBackgroundResource(R.drawable.ic_map_selected_inactive_bg)
        }

        v.findViewById<TextView>(R.id.store_name)?.text = ellipsizeName(pickupBar.name!!)
        return v
    }

    /**
     * Arguments are positional, so their order must follow PickupBar's constructor.
     */
    internal fun copyPickupBar(orig: PickupBar): PickupBar {
        return PickupBar(
            orig.id,
            orig.name,
            orig.location,
            orig.lat,
            orig.lon,
            orig.notice,
            orig.operation,
            orig.address,
            orig.phone,
            orig.hiddenNotice,
            orig.isActive
        )
    }

    /**
     * The getter returns a new lambda on each read; it switches tracking to NoFollow and, with no
     * initial bar, centres on the last known location if one has arrived.
     */
    override val gpsPermissionSuccess: () -> Unit get() {
        return {
            Log.e("Test", "gpsPermissionSuccess")
            map.locationTrackingMode = LocationTrackingMode.NoFollow
            if (initialBar == null) {
                this.lifecycleScope.launch {
                    lastLocation?.let {
                        moveCameraTo(it.latitude, it.longitude)
                    }
                }
            }
        }
    }

    /**
     * Once location permission is granted, the location is requested only if GPS is also allowed;
     * otherwise permission is requested again.
     */
    override val locationPermissionSuccess: () -> Unit get() {
        return {
            Log.e("Test", "gpsPermissionSuccess")
            if (isAllowedGpsPermission()) {
                requestCurrentLocation()
            } else {
                requestPermission()
            }
        }
    }

    override val gpsPermissionFail: () -> Unit get() {
        return {}
    }

    override val locationPermissionFail: () -> Unit get() {
        return {}
    }



    private fun fetchOpenAlarms() {
        this.lifecycleScope.launch {
            viewModel.fetchOpenAlarms()
        }
    }

    private fun fetchStoreDetail(id: Int) {
        this.lifecycleScope.launch {
            viewModel.fetchStoreDetail(id, productId)
        }
    }

    /**
     * Bounds go as "swLat,swLon,neLat,neLon", for example "37.49,127.02,37.51,127.05", taken from
     * the map's content bounds.
     */
    private fun fetchStoreList() {
        val southWest = map.contentBounds.southWest
        val northEast = map.contentBounds.northEast
        val latLonRange =
            "${southWest.latitude},${southWest.longitude},${northEast.latitude},${northEast.longitude}"

        this.lifecycleScope.launch {
            viewModel.fetchStores(latLonRange, productId)
        }
    }

    /**
     * In alarm mode it returns false and does nothing; selecting another bar first resets the
     * previously highlighted marker.
     */
    private fun onInfoWindowClick(it: PickupBar, overlay: Overlay): Boolean {
        if (mapMode == MapMode.OPEN_ALARM) return false
        if (selectedBar?.id != it.id) {
            //선택된 매장과 현재 클릭된 매장이 다를 경우 기존에 선택되어 있던 매장 초기화
            deselectMarker()
        }
        fetchStoreDetail(it.id)
        return true
    }

    /**
     * A search-driven move jumps to the point at zoomLevel without animation; any other move eases
     * to it at the current zoom; the flag is cleared afterwards.
     */
    private fun moveCameraTo(lat: Double, lon: Double) {
        // 검색 결과로 이동할 때는 줌 레벨까지 맞추고, 그 외에는 스크롤만 함
        val cameraUpdate = if (pendingCameraMove) {
            CameraUpdate.scrollAndZoomTo(LatLng(lat, lon), zoomLevel).reason(-2)
        } else {
            CameraUpdate.scrollTo(LatLng(lat, lon)).animate(CameraAnimation.Easing).reason(-2)
        }
        map.moveCamera(cameraUpdate)
        pendingCameraMove = false
    }

    //region open alarm handle
    private fun hasStoreInRange(): Boolean {
        val center = circleOverlay.center
        val radius = radiusType.value

        selectedInfoWindow?.let {
            if (center.distanceTo(it.position) <= radius) {
                return true
            }
        }

        storeMarkerList.forEach { marker ->
            if (center.distanceTo(marker.position) <= radius) {
                return true
            }
        }

        return false
    }

    private fun isOpenAlarmGuideSeen(): Boolean {
        return sharedPrefManager.isSawOpenAlarmGuide()
    }

    /**
     * The confirmation text changes when a store already lies within the radius, but either choice
     * can still submit the request.
     */
    private fun setOpenAlarmDialog() {
        val hasAroundPickupBars = hasStoreInRange()

        showDialog(
            if (hasAroundPickupBars) "반경 내 픽업매장이 있습니다.\n그래도 신청하시겠습니까?" else "매장 오픈 알림을 신청하시겠습니까?",
            negativeButton = "닫기",
            positiveButton = "신청하기",
            positiveFunction = {
                requestAlarm()
            }
        )
    }

    /**
     * The radius is read from the preview circle and truncated to an Int (500.0 becomes 500), and
     * the point from the pin, both as last drawn by showRadiusOverlay.
     */
    private fun requestAlarm() {
        val radiusType = circleOverlay.radius.toInt()
        val position = pinMarker.position
        this.lifecycleScope.launch {
            viewModel.saveOpenAlarm(position.latitude, position.longitude, radiusType)
        }
    }
    //endregion


    private var selectedInfoWindow: InfoWindow? = null

    /**
     * Bars with a non-empty hidden notice sit at zIndex 0, others at 1; the window is kept in
     * selectedInfoWindow so later marker refreshes neither redraw it nor remove it.
     */
    private fun showInfoWindow(pickupBar: PickupBar) {
        val infoWindow = InfoWindow()
        infoWindow.apply {
            position = LatLng(pickupBar.lat, pickupBar.lon)
            selectedInfoWindow = this
            if (pickupBar.hiddenNotice != null && pickupBar.hiddenNotice!!.isNotEmpty()) {
                zIndex = 0
            } else {
                zIndex = 1
            }
            adapter = object : InfoWindow.ViewAdapter() {
                override fun getView(infoWindow: InfoWindow): View {
                    return createInfoWindowView(pickupBar)
                }
            }

            setOnClickListener { overlay ->
                onInfoWindowClick(pickupBar, overlay)
            }

            map = this@PickupMapActivity.map
        }
    }

    /**
     * Acts only when both a bar and a marker are selected: the marker gets its default icon and
     * both references are cleared.
     */
    private fun deselectMarker() {
        if (selectedBar != null && selectedMarker != null) {
            setMarkerDefault(selectedMarker!!, selectedBar!!)

            selectedMarker = null
            selectedBar = null
        }
    }

    /**
     * Detaches the selected marker, then every tracked store marker; the selectedMarker reference
     * itself is kept.
     */
    internal fun removeSelectedMarker() {
        selectedMarker?.map = null

        clearStoreMarkers()
    }

    /**
     * Nothing happens without a selection; a draw item opens DrawDialog, an order flow returns
     * result 88 with the order id and the bar's id and name, a logged-in user saves the store, and
     * otherwise result 88 returns with no extras.
     */
    private suspend fun onSelectedBarClicked() {
        val bar = this.selectedBar ?: return
        if (isDrawItem) {
            val dialog = DrawDialog(eventId, bar.id, DrawCompleteListener(this))
            dialog.show(supportFragmentManager, "DrawDialog")
        } else if (orderPickupBarId != 0) {
            val data = Intent()
            data.putExtra("key_order_id", intent.getIntExtra("key_order_id", 0))
            data.putExtra("key_bar_id", bar.id)
            data.putExtra("key_bar_name", bar.name)
            setResult(88, data)
            finish()
        } else {
            if (accountRepository.isLogIn()) savePickupStore()
            else {
                val data = Intent()
                setResult(88, data)
                finish()
            }
        }
    }

    /**
     * Holds the activity so that a finished draw closes it with result 88.
     */
    class DrawCompleteListener(private val activity: PickupMapActivity) : DrawDialog.DrawCallback {
        override fun onDrawComplete() {
            activity.setResult(88)
            activity.finish()
        }
    }
}
