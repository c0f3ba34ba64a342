package shaker.bar.com.presentation.view.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.databinding.ViewDataBinding
import shaker.bar.com.presentation.base.BaseBindingActivity
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.naver.maps.map.util.FusedLocationSource
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission as isLocationPermissionAllowed
import shaker.bar.com.presentation.support.extension.showDialog

/**
 * 지도 화면을 사용하는 액티비티의 기본 클래스
 *
 * @param T 바인딩되는 ViewDataBinding 타입
 * @param layoutResId 액티비티 레이아웃 리소스 ID
 */
abstract class MapActivity<T : ViewDataBinding>(
    private val layoutResId: Int,
) : BaseBindingActivity<T>(layoutResId), OnMapReadyCallback {

    /**
     * 서브 클래스에서 접근 가능한 네이버 지도 인스턴스
     */
    lateinit var map: NaverMap
        protected set

    /**
     * 네이버 지도의 위치 정보 제공 소스
     */
    private lateinit var locationSource: FusedLocationSource

    /**
     * 위치 권한 허용 상태
     */
    private var locationPermissionGranted = false

    /**
     * GPS 권한 허용 상태
     */
    private var gpsPermissionGranted = false

    /**
     * 지도 카메라 이동 시 카메라 이동 원인을 저장하는 변수
     */
    protected var cameraChangeReason = -2

    /**
     * 권한 요청 결과를 처리하는 Launcher
     */
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { permissions ->
        onPermissionsResult(permissions = permissions)
    }

    /**
     * 위치 설정 화면을 여는 Launcher
     */
    private val locationSettingsLauncher = registerForActivityResult(StartActivityForResult()) {
        onLocationSettingsResult(it)
    }

    /**
     * 앱 설정 화면을 여는 Launcher
     */
    private val appSettingsLauncher = registerForActivityResult(StartActivityForResult()) {
        onAppSettingsResult(it)
    }

    /**
     * 위치 권한이 허용되었을 때 호출되는 콜백
     */
    abstract val locationPermissionSuccess: () -> Unit

    /**
     * 권한 부여 실패 시 호출되는 콜백
     */
    abstract val locationPermissionFail: () -> Unit

    abstract val gpsPermissionSuccess: () -> Unit

    abstract val gpsPermissionFail: () -> Unit

    /**
     * 지도 초기화 및 필요한 작업 수행
     */
    protected abstract fun setupMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMap()
        // The stored states are read at creation so the getters below are valid before
        // checkPermissions runs.
        updatePermissionStates()
    }

    /**
     * 지도를 초기화하고 Fragment를 추가합니다.
     */
    private fun initMap() {
        val fm = supportFragmentManager
        // After the activity is recreated, the existing fragment is reused so a second one is not
        // added to R.id.map.
        val mapFragment = fm.findFragmentById(R.id.map) as MapFragment?
            ?: MapFragment.newInstance().also {
                fm.beginTransaction().add(R.id.map, it).commit()
            }

        mapFragment.getMapAsync(this)
        locationSource = FusedLocationSource(this, LOCATION_PERMISSION_REQUEST_CODE)
    }

    /**
     * NaverMap 준비 완료 콜백
     * @param naverMap 초기화된 NaverMap 인스턴스
     */
    override fun onMapReady(naverMap: NaverMap) {
        map = naverMap
        // The camera is kept inside the rectangle between these two corners, and the zoom cannot
        // go below 6.5.
        map.extent = LatLngBounds(LatLng(32.973047, 125.830151), LatLng(38.732872, 130.936641))
        // Only the target moves to the base location. The zoom the map already had is kept.
        map.cameraPosition =
            CameraPosition(LatLng(App.baseLocation.latitude, App.baseLocation.longitude), map.cameraPosition.zoom)
        map.minZoom = 6.5
        map.uiSettings.isZoomControlEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.locationSource = locationSource

        // This only records the last reason. Subclasses read cameraChangeReason to tell what moved
        // the camera.
        map.addOnCameraChangeListener { reason, animated ->
            onCameraChange(cameraUpdateReason = reason, animated = animated)
        }
        // This runs last, so subclasses see map and its settings already in place.
        setupMap()
    }

    /**
     * 카메라 이동을 처리
     * @param cameraUpdateReason 카메라 이동 이유
     * @param animated 애니메이션 처리 여부
     */
    private fun onCameraChange(cameraUpdateReason: Int, animated: Boolean) {
        cameraChangeReason = cameraUpdateReason
    }

    protected fun requestPermission() = checkPermissions()

    /**
     * 권한 및 위치 설정 확인 작업을 처리합니다.
     */
    protected fun checkPermissions() {
        updateLocationPermissionState()
        updateGpsPermissionState()

        // At most one prompt is shown per call. The GPS prompt appears only once location
        // permission is already held.
        when {
            !locationPermissionGranted -> checkLocationPermission()
            !gpsPermissionGranted -> showGpsPermissionRationale()
        }
    }

    /**
     * GPS 권한 요청의 근거를 설명하는 다이얼로그 표시
     */
    private fun showGpsPermissionRationale() {
        showDialog(
            content = "원활한 서비스 이용을 위해 위치 서비스가 필요합니다.",
            negativeButton = "닫기",
            positiveButton = "설정 열기",
            positiveFunction = { openLocationSettings() }
        )
    }
    /**
     * 위치 권한 상태를 확인합니다.
     */
    private fun checkLocationPermission() {
        // The system prompt is always requested; a permanent denial sends the user to the app
        // settings screen from the result.
        requestLocationPermissions()
    }

    /**
     * 권한 요청의 근거를 설명하는 다이얼로그 표시
     */
    private fun showLocationPermissionRationale() {

        showDialog(
            content = "현재 위치를 확인하기 위해 위치 권한을 허용해주세요.",
            negativeButton = "닫기",
            positiveButton = "설정 열기",
            positiveFunction = { openAppSettings() }
        )
    }

    /**
     * 앱 설정 화면을 여는 함수
     */
    private fun openAppSettings() {
        // The "package:" URI opens this app's own details page, not the general settings list.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        appSettingsLauncher.launch(intent)
    }

    /**
     * 위치 권한을 요청합니다.
     */
    private fun requestLocationPermissions() {
        permissionLauncher.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
    }

    /**
     * 위치 설정 화면을 엽니다.
     */
    private fun openLocationSettings() {
        val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        locationSettingsLauncher.launch(locationSettingsIntent)
    }

    /**
     * 위치 설정 화면 결과 처리
     * @param result 위치 설정 화면 결과
     */
    private fun onLocationSettingsResult(result: ActivityResult) {
        updatePermissionStates()
        // GPS success needs both location permission and location services. Denying either one
        // reports a failure.
        if (locationPermissionGranted && gpsPermissionGranted) {
            gpsPermissionSuccess()
        } else {
            gpsPermissionFail()
        }
    }

    /**
     * 권한 요청 결과 처리
     * @param permissions 권한 요청 결과
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        when {
            // A grant of either fine or coarse location counts as granted. Both branches run the
            // same success path.
            permissions.getOrDefault(ACCESS_FINE_LOCATION, false) -> {
                locationPermissionGranted = true
                locationPermissionSuccess()
            }

            permissions.getOrDefault(ACCESS_COARSE_LOCATION, false) -> {
                locationPermissionGranted = true
                locationPermissionSuccess()
            }

            else -> {
                locationPermissionGranted = false
                locationPermissionFail()
                if (!shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) showLocationPermissionRationale()
            }
        }
    }

    /**
     * 권한 요청 결과를 처리
     * @param requestCode 요청 코드
     * @param permissions 요청한 권한
     * @param grantResults 권한 요청 결과
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This handles requests made by FusedLocationSource with request code 50. It uses map,
        // which is only set in onMapReady, and checks only the first result.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            map.locationTrackingMode = if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                LocationTrackingMode.NoFollow
            } else {
                LocationTrackingMode.None
            }
        }
    }

    /**
     * 권한 상태를 업데이트
     */
    private fun updatePermissionStates() {
        updateLocationPermissionState()
        updateGpsPermissionState()
    }

    /**
     * 지도 줌 인
     */
    protected fun zoomIn() {
        // Reason -2 is also the initial value of cameraChangeReason, so these zooms report the
        // same reason as the starting state.
        map.moveCamera(CameraUpdate.zoomIn().animate(CameraAnimation.Easing).reason(-2))
    }

    /**
     * 지도 줌 아웃
     */
    protected fun zoomOut() {
        map.moveCamera(CameraUpdate.zoomOut().animate(CameraAnimation.Easing).reason(-2))
    }

    /**
     * 위치 권한 상태를 업데이트
     */
    private fun updateLocationPermissionState() {
        locationPermissionGranted = isLocationPermissionAllowed()
    }

    /**
     * GPS 권한 상태를 업데이트
     */
    private fun updateGpsPermissionState() {
        gpsPermissionGranted = isAllowedGPSPermission()
    }

    private fun onAppSettingsResult(result: ActivityResult) {
        updatePermissionStates()
        // Only success is reported here. Returning from settings without a grant calls no fail
        // callback.
        if (locationPermissionGranted) {
            locationPermissionSuccess()
        }
    }

    /**
     * GPS 권한 상태 반환
     */
    protected fun isAllowedGpsPermission() = gpsPermissionGranted

    /**
     * 위치 권한 상태 반환
     */
    protected fun isAllowedLocationPermission() = locationPermissionGranted

    companion object {
        private const val LOCATION_PERMISSION_REQUEST_CODE = 50
    }
}
