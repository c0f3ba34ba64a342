package shaker.bar.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.domain.model.BaseActivity
import app.map.MapBounds
import app.util.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import app.util.showDialog
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import shaker.bar.com.App
import shaker.bar.com.R
import com.naver.maps.map.util.FusedLocationSource

abstract class LocationMapActivity<T : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int) :
	BaseActivity<T>(contentLayoutId), OnMapReadyCallback {

	companion object {
		private const val LOCATION_PERMISSION_REQUEST_CODE = 50
	}

	protected var naverMap: NaverMap? = null

	private lateinit var locationSource: FusedLocationSource

	/* 상태 */
	private var hasLocationPermission = false   // 파인·코스 위치 권한
	private var hasGpsPermission = false    // 기기 GPS 스위치
	private var locationPermissionMessage = "현재 위치를 확인하기 위해 위치 권한을 허용해주세요."
	protected var cameraChangeReason = -2

	/* ActivityResult 등록 */
	private val requestPermissionsLauncher =
		registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
			onPermissionsResult(results)
		}

	private val locationSettingsLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			onGpsPermissionResult(result)
		}

	private val appSettingsLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			onLocationPermissionResult(result)
		}

	/* ──────────── 콜백 ──────────── */

	/** 위치 권한 결과 */
	private fun onLocationPermissionResult(@Suppress("UNUSED_PARAMETER") result: ActivityResult) {
		// The settings screen returns no usable result, so the state is read again.
		// locationPermissionFail is not called if permission is still denied.
		refreshPermissionStates()

		if (hasLocationPermission)
		{
			locationPermissionSuccess.invoke()
		}

	}

	/** 위치 권한 상태 갱신 */
	private fun updateLocationPermission() {
		hasLocationPermission = isAllowedLocationPermission(this)
	}

	/** GPS 권한 상태 갱신 */
	private fun updateGpsPermission() {
		hasGpsPermission = isAllowedGPSPermission(this)
	}

	/** 위치 권한 + GPS 권한 상태 갱신 */
	private fun refreshPermissionStates() {
		updateLocationPermission()
		updateGpsPermission()
	}

	/** 권한 결과 콜백 */
	abstract val locationPermissionSuccess: () -> Unit
	abstract val locationPermissionFail: () -> Unit
	abstract val gpsPermissionSuccess: () -> Unit
	abstract val gpsPermissionFail: () -> Unit

	/** GPS 권한 결과 */
	private fun onGpsPermissionResult(@Suppress("UNUSED_PARAMETER") result: ActivityResult) {
		refreshPermissionStates()

		// Success needs both the permission and the device location switch. A change to either is
		// picked up by the refresh above.
		if (hasLocationPermission && hasGpsPermission)
		{
			gpsPermissionSuccess.invoke()
		}
		else
		{
			gpsPermissionFail.invoke()
		}
	}

	/** 권한 팝업 결과 */
	private fun onPermissionsResult(results: Map<String, Boolean>) {
		when {
			// Fine is checked first, but coarse alone also counts as granted. The GPS state is not
			// refreshed here.
			results.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
				hasLocationPermission = true
				locationPermissionSuccess.invoke()
			}
			results.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
				hasLocationPermission = true
				locationPermissionSuccess.invoke()
			}
			else -> {
				hasLocationPermission = false
				locationPermissionFail.invoke()
				if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
					showLocationRationaleDialog(locationPermissionMessage)
			}
		}
	}

	/** 앱 정보 화면 이동 (위치 권한 거부 상태) */
	private fun openAppSettings() {
		// The "package:" URI opens this app's own details page.
		val intent = Intent(
			Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
			Uri.parse("package:$packageName")
		).apply { addCategory(Intent.CATEGORY_DEFAULT) }
		appSettingsLauncher.launch(intent)
	}

	/** 카메라 변경 */
	private fun onCameraChanged(reason: Int, @Suppress("UNUSED_PARAMETER") animated: Boolean) {
		cameraChangeReason = reason
	}

	/** 위치 설정 화면 이동 (GPS 권한 거부 상태) */
	private fun openLocationSettings() {
		locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
	}

	/** 카메라 확대 상태 여부 */
	protected fun isCameraZoomBelowRadiusLevel(targetRadius: Int = 2000): Boolean {

		/** 카메라(지도) 확대 상태 */
		val currentZoom = naverMap?.cameraPosition?.zoom ?: getRadiusZoomLevel(-1)

		val radiusZoomLevel = getRadiusZoomLevel(targetRadius)
		return currentZoom <= radiusZoomLevel
	}

	/** 위치 권한 요청 */
	private fun requestLocationPermissions() {
		requestPermissionsLauncher.launch(
			arrayOf(
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION
			)
		)
	}

	/** 지도 초기화 */
	private fun setupMap() {
		val fm = supportFragmentManager
		// Reuses a fragment that already exists under this id, for example after recreation, so a
		// second map is not added.
		val mapFragment = fm.findFragmentById(R.id.detail_map_fragment) as MapFragment?
			?: MapFragment.newInstance().also {
				fm.beginTransaction()
					.add(R.id.detail_map_fragment, it)
					.commit()
			}
		mapFragment.getMapAsync(this)

		// onMapReady reads this lateinit field, which throws if it has not been assigned.
		locationSource = FusedLocationSource(this, LOCATION_PERMISSION_REQUEST_CODE)
	}

	/** GPS 필요 안내 */
	private fun showGpsRationaleDialog() {
		showDialog(
			title = "원활한 서비스 이용을 위해 위치 서비스가 필요합니다.",
			negativeButton = "닫기",
			positiveButton = "설정 열기",
			positiveFunction = { onLocationSettingsConfirmed() })
	}

	/** GPS 안내 확인 시 위치 설정 화면 이동 */
	private fun onLocationSettingsConfirmed() { openLocationSettings() }

	/** 위치 권한 필요 안내 */
	private fun showLocationRationaleDialog(title: String) {
		showDialog(
			title = title,
			negativeButton = "닫기",
			positiveButton = "설정 열기",
			positiveFunction = { onAppSettingsConfirmed() })
	}

	/** 위치 권한 안내 확인 시 앱 정보 화면 이동 */
	private fun onAppSettingsConfirmed() { openAppSettings() }

	/* ──────────── 공급 API ──────────── */
	protected abstract fun onMapSetupComplete() // 지도 설정 완료 시 추가 초기화를 위해 호출

	@JvmName("naverMapOrNull")
	protected fun getNaverMap(): NaverMap? = naverMap

	fun getVisibleBounds(): MapBounds {

		/** 카메라(지도) 확대 상태 */
		val isCameraZoomBelowRadiusLevel = isCameraZoomBelowRadiusLevel()

		// True means the camera is zoomed out to 12.4 or wider. In that case a fixed box of about
		// 2 km each way around the centre is returned instead of the visible area.
		if (isCameraZoomBelowRadiusLevel) {

			/** 지도 확대 / zoom 이 12.4 에서는 약 2km 영역 (12~14)*/
			val zoom = 2000

			//지도 현재 중심 위치
			val centerLatitude = naverMap?.cameraPosition?.target?.latitude ?: 0.0
			val centerLongitude = naverMap?.cameraPosition?.target?.longitude ?: 0.0

			// 위도 1도는 약 111km (지구 둘레의 1/40,075km)
			val latDiff = Math.toDegrees(zoom / 6378137.0) // 지구 반지름 = 6378137m

			// 경도는 위도에 따라 변하므로 코사인 보정 필요
			val lngDiff = latDiff / Math.cos(Math.toRadians(centerLatitude))

			// 북서/남동 좌표 명시 (x, y)
			val northWestX = centerLatitude + latDiff
			val northWestY = centerLongitude - lngDiff

			val southEastX = centerLatitude - latDiff
			val southEastY = centerLongitude + lngDiff

			// MapBounds로 반환
			return MapBounds(
				topLeftLat = northWestX, //북서쪽 X (위도: latitude)
				topLeftLon = northWestY, //북서쪽 Y (경도: longitude)
				bottomRightLat = southEastX, //남동쪽 X (위도: latitude)
				bottomRightLon = southEastY //남동쪽 Y (경도: longitude)
			)
		} else {

			//지도 현재 표시 영역 북서쪽
			val northWestX = naverMap?.contentBounds?.northWest?.latitude ?: 0.0
			val northWestY = naverMap?.contentBounds?.northWest?.longitude ?: 0.0

			//지도 현재 표시 영역 남동쪽
			val southEastX = naverMap?.contentBounds?.southEast?.latitude ?: 0.0
			val southEastY = naverMap?.contentBounds?.southEast?.longitude ?: 0.0

			return MapBounds(
				topLeftLat = northWestX, //북서쪽 X (위도: latitude)
				topLeftLon = northWestY, //북서쪽 Y (경도: longitude)
				bottomRightLat = southEastX, //남동쪽 X (위도: latitude)
				bottomRightLon = southEastY  //남동쪽 Y (경도: longitude)
			)
		}
	}

	@JvmName("lastCameraChangeReason")
	protected fun getCameraChangeReason() = cameraChangeReason
	@JvmName("updateCameraChangeReason")
	protected fun setCameraChangeReason(reason: Int) {
		cameraChangeReason = reason
	}

	/**
	 * Only the exact radii listed match. Any other value, such as 1500 or -1, gives 10.0. A larger
	 * radius maps to a lower, wider zoom.
	 */
	protected fun getRadiusZoomLevel(radius: Int): Double =
		when (radius) {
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

	protected fun isAllowedGpsPermission() = hasGpsPermission

	protected fun isAllowedLocationPermission() = hasLocationPermission

	/* ──────────── 권한/지도 확인 ──────────── */
	protected fun checkLocationPermission() {
		updateLocationPermission()   // 파인+코스 위치권한
		updateGpsPermission()      // 장치 Location 스위치

		// Location permission is checked first. The GPS dialog appears only once the permission is
		// granted.
		when {
			!hasLocationPermission -> showLocationPermission()
			!hasGpsPermission -> showGpsRationaleDialog()
		}
	}

	/* ──────────── UI 명령 ──────────── */
	fun showLocationPermission(message: String = "현재 위치를 확인하기 위해 위치 권한을 허용해주세요.") {
		// The system prompt is always requested. If it is denied and no rationale may be shown, the
		// permission is denied permanently and the user is sent to app settings through a dialog.
		locationPermissionMessage = message
		requestLocationPermissions()
	}

	protected fun zoomInMap() {
		// Uses -2, the same value cameraChangeReason starts with. The listener therefore records
		// -2 for these moves.
		naverMap?.moveCamera(CameraUpdate.zoomIn()
			.animate(CameraAnimation.Easing)
			.reason(-2))
	}

	protected fun zoomOutMap() {
		naverMap?.moveCamera(CameraUpdate.zoomOut()
			.animate(CameraAnimation.Easing)
			.reason(-2))
	}

	/* ──────────── Android 라이프사이클 ──────────── */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupMap()
		refreshPermissionStates()
	}

	override fun onMapReady(naverMap: NaverMap) {
		this.naverMap = naverMap

		// Map 기본 설정
		naverMap.setExtent(LatLngBounds(LatLng(32.973047, 125.830151), LatLng(38.732872, 130.936641)))
		// Moves the camera to App.baseLocation and keeps the current zoom.
		naverMap.setCameraPosition(
			CameraPosition(
				LatLng(App.baseLocation.latitude, App.baseLocation.longitude), naverMap.cameraPosition.zoom
			)
		)

		naverMap.minZoom = 8.3
		naverMap.uiSettings.isZoomControlEnabled = false
		naverMap.uiSettings.isCompassEnabled = false
		naverMap.locationSource = locationSource
		naverMap.addOnCameraChangeListener(this::onCameraChanged)

		// Called last, so subclasses see a fully configured map.
		onMapSetupComplete()            // 하위 클래스 추가 설정
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only requests made through locationSource with code 50 are handled. An empty
		// grantResults, as on a cancelled request, falls to None.
		if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
			if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				naverMap?.locationTrackingMode = LocationTrackingMode.NoFollow
			} else {
				naverMap?.locationTrackingMode = LocationTrackingMode.None
			}
		}
	}
}
