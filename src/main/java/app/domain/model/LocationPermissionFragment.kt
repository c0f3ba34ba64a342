/*
 * Provides a base fragment that inflates a data-binding layout, records a page view on each
 * resume, and guides the user through location permission and device location-service checks
 * before asking a tracker for the current location. requestPermission drives the flow: it
 * refreshes both flags, then either launches the system permission prompt or shows a
 * location-services dialog. Results from the prompt, the app settings screen and the location
 * settings screen each request a location and invoke callbacks the subclass must assign
 * beforehand. Fixes arrive asynchronously through the tracker's listener into location.
 */
package app.domain.model

import analytics.TrackEventUseCase
import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import app.util.showDialog
import location2.LocationTracker
import com.google.android.gms.tasks.OnSuccessListener
import javax.inject.Inject
import shaker.bar.com.App
import shaker.bar.com.presentation.dialog.ProgressDialogFragment

/**
 * Subclasses supply the layout resource inflated in onCreateView and the matching binding type T.
 */
abstract class LocationPermissionFragment<T : ViewDataBinding>(
    private val layoutId: Int
) : Fragment() {

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    /**
     * When null, onResume sends no page-view event and leaves App.pageType untouched.
     */
    protected abstract val pageType: String?
    lateinit var binding: T
        /**
         * Assigned only in onCreateView, so reading it earlier throws.
         */
        protected set
    /**
     * Null until the tracker reports, and overwritten by whatever the tracker delivers, including
     * null.
     */
    var location: Location? = null

    var isAllowedLocationPermission = false

    /**
     * Called only from onGpsPermissionResult; success requires both permission flags to be true
     * after re-reading them.
     */
    lateinit var gpsPermissionFail: () -> Unit
    lateinit var gpsPermissionSuccess: () -> Unit

    var isAllowedGpsPermission = false

    /**
     * Being lateinit, these must be assigned before any permission result arrives, otherwise
     * invoking them throws.
     */
    lateinit var locationPermissionFail: () -> Unit
    lateinit var locationPermissionSuccess: () -> Unit

    private val locationCallback = OnSuccessListener<Location?> { onLocationUpdate(it) }
    /**
     * Lazy, so requireActivity runs on first use rather than during construction, when the
     * fragment has no activity yet.
     */
    private val locationProvider: LocationTracker by lazy {
        LocationTracker(requireActivity(), locationCallback)
    }

    // 사용자에게 보여줄 권한 안내 메시지
    var locationPermissionMessage: String = "현재 위치를 확인하기 위해 위치 권한을 허용해주세요."

    /**
     * The app details settings screen is launched here and its result goes to
     * onLocationPermissionResult; registration happens at field initialization, before the
     * fragment is created, as AndroidX requires.
     */
    private val gpsSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLocationPermissionResult(it) }
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onLocationPermissionsResult(it) }
    /**
     * The location source settings screen is launched here and its result goes to
     * onGpsPermissionResult.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onGpsPermissionResult(it) }
    protected val permissionDialog: ProgressDialogFragment by lazy {
        ProgressDialogFragment(requireActivity())
    }

    /**
     * The result code is ignored; both flags are re-read from the system because the settings
     * screen reports nothing useful.
     */
    private fun onGpsPermissionResult(result: ActivityResult) {
        checkPermission()
        fetchCurrentLocation()
        if (isAllowedLocationPermission && isAllowedGpsPermission) {
            gpsPermissionSuccess()
        } else {
            gpsPermissionFail()
        }
    }


    private fun onLocationUpdate(location: Location?) {
        this.location = location
    }


    private fun onLocationPermissionsResult(permissions: Map<String, Boolean>) {

        // A location is requested before the grant is inspected, so the tracker is called even on
        // denial.
        fetchCurrentLocation()
        // Either permission suffices: fine alone, coarse alone, or both all set the flag true.
        val fineLocation = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseLocation = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

        // ✅ 정확한 위치 권한이 있으면 true
        if (fineLocation) {
            isAllowedLocationPermission = true
            locationPermissionSuccess()
        } else if (coarseLocation) {
            isAllowedLocationPermission = true
            locationPermissionSuccess()
        } else {
            isAllowedLocationPermission = false
            locationPermissionFail()
            // After a denial, a false here means the system will no longer show its prompt, so the
            // app-settings dialog is the only remaining path.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationRationaleDialog()
            }
        }
    }


    private fun openAppSettings() {
        // The package URI opens this app's own details page.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${binding.root.context.packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        gpsSettingsLauncher.launch(intent)
    }


    /**
     * 위치 권한 허용 요청
     */
    private fun requestPermissionWithRationale() {
        // The system prompt is always requested; a permanent denial sends the user to app
        // settings from the result.
        requestLocationPermission()
    }

    /**
     * 위치 권한 설명 다이얼로그
     */
    private fun showLocationRationaleDialog() {
        requireActivity().showDialog(
            locationPermissionMessage,
            negativeButton = "닫기",
            positiveButton = "설정 열기",
            positiveFunction = { onLocationRationaleSettingsClick() }
        )

    }

    private fun showGpsRequiredDialog() {
        requireActivity().showDialog(
            "원활한 서비스 이용을 위해 위치 서비스가 필요합니다.",
            negativeButton = "닫기",
            positiveButton = "설정 열기",
            positiveFunction = { onGpsDialogSettingsClick() }
        )
    }

    private fun onLocationRationaleSettingsClick() {
        openAppSettings()
    }

    private fun onGpsDialogSettingsClick() {
        openLocationSettings()
    }

    /**
     * Only success is signalled; if permission is still missing, no callback runs.
     */
    private fun onLocationPermissionResult(result: ActivityResult) {
        checkPermission()
        fetchCurrentLocation()
        if (isAllowedLocationPermission) {
            locationPermissionSuccess()
        }
    }

    private fun updateGpsPermissionState() {
        isAllowedGpsPermission = requireActivity().isAllowedGPSPermission()
    }

    private fun updateLocationPermissionState() {
        isAllowedLocationPermission = requireActivity().isAllowedLocationPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container, since the fragment manager adds the returned root itself.
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
            .also { binding = it }
            .root
    }

    private fun openLocationSettings() {
        locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    private fun trackPageView() {
        pageType?.let {
            trackEventUseCase.pageViewEvent(it)
            App.pageType = it
        }
    }

    /**
     * 권한 다이얼로그 표시
     */
    fun showPermissionDialog() {
        permissionDialog.show(parentFragmentManager)
    }

    /**
     * 권한 상태 확인
     */
    fun checkPermission() {
        updateLocationPermissionState()
        updateGpsPermissionState()
    }

    /**
     * 위치 권한 요청
     */
    fun requestLocationPermission() {
        permissionsLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * 전체 권한 요청 프로세스
     */
    fun requestPermission() {
        // Both flags are refreshed first so decisions use current system state, not stale results.
        updateLocationPermissionState()
        updateGpsPermissionState()

        // 1단계: 위치 권한 확인
        if (!isAllowedLocationPermission) {
            // Returns early; the permission result callback continues the flow.
            requestPermissionWithRationale()
            return
        }

        // 2단계: GPS 설정 확인
        if (!isAllowedGpsPermission) {
            // The dialog is non-blocking, so the location request below still runs immediately.
            showGpsRequiredDialog()
        }
        fetchCurrentLocation()
    }


    /**
     * 권한 대화상자 해제
     */
    fun dismissPermissionDialog() {
        // Guarding on isAdded avoids dismissing a dialog that was never shown.
        if (permissionDialog.isAdded) {
            permissionDialog.dismiss()
        }
    }

    /**
     * 현재 위치 요청
     */
    fun fetchCurrentLocation() {
        locationProvider.getCurrentLocation()
    }


}
