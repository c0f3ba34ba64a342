/*
 * Base fragment that inflates a data-binding layout, logs a page view on every resume, and drives
 * location permission and location-services checks for subclasses. requestPermission re-reads both
 * flags from the activity; without location permission it launches the system prompt, whose result
 * sets the flag, calls the success or fail callback and may offer app settings; with permission
 * but no GPS it offers location settings. Returning from either settings screen re-checks the
 * flags and reports through the callbacks. Location fixes arrive asynchronously and are stored in
 * location.
 */
package shaker.bar.com.presentation.base

import analytics.AnalyticsTracker
import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnSuccessListener
import location2.LocationTracker as CurrentLocationSource
import shaker.bar.com.presentation.support.extension.isAllowedGPSPermission
import shaker.bar.com.presentation.support.extension.isAllowedLocationPermission
import shaker.bar.com.presentation.support.extension.showDialog

/**
 * layoutResId is inflated in onCreateView, so binding can only be read from that point on.
 */
abstract class BaseFragment<T : ViewDataBinding>(private val layoutResId: Int) :
    Fragment() {

    lateinit var binding: T
        protected set

    var location: Location? = null
    var isAllowedLocationPermission = false
    var isAllowedGpsPermission = false

    /**
     * Subclasses must assign these four callbacks before any permission or settings result
     * arrives, since reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var locationPermissionFail: (() -> Unit)
    lateinit var locationPermissionSuccess: (() -> Unit)
    lateinit var gpsPermissionFail: (() -> Unit)
    lateinit var gpsPermissionSuccess: (() -> Unit)
    var locationPermissionMessage = "현재 위치를 확인하기 위해 위치 권한을 허용해주세요."

    /**
     * Each result overwrites location, including a null result.
     */
    private val locationListener =
        OnSuccessListener<Location?> { result ->
            location = result
        }

    /**
     * Lazy, so requireActivity runs only on the first getLocation call, when the fragment is
     * attached.
     */
    private val locationProvider by lazy {
        CurrentLocationSource(requireActivity(), locationListener)
    }

    /**
     * The launchers are field initializers, so they are registered before the fragment is created,
     * as the Activity Result API requires.
     */
    private val appSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // After returning from app settings the flags are re-read; only a granted permission
            // is reported, and a still-denied one calls no callback.
            checkPermission()
            getLocation()
            if (isAllowedLocationPermission) locationPermissionSuccess()
        }

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            getLocation()
            // Fine is checked before coarse, and either grant counts as allowed; for example,
            // {fine=false, coarse=true} takes the second branch.
            when {
                isGranted[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                    isAllowedLocationPermission = true
                    locationPermissionSuccess()
                }
                isGranted[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                    isAllowedLocationPermission = true
                    locationPermissionSuccess()
                }
                else -> {
                    isAllowedLocationPermission = false
                    locationPermissionFail()
                    // After a denial, a false rationale means the system prompt will not be shown
                    // again, so the user is offered app settings instead.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
                        showLocationPermissionDialog()
                }
            }
        }

    private val locationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkPermission()
            getLocation()
            // Success needs both flags; a granted permission with location services still off
            // reports failure.
            if (isAllowedLocationPermission && isAllowedGpsPermission) gpsPermissionSuccess()
            else gpsPermissionFail()
        }

    protected abstract fun getPageName(): String?

    private fun refreshGpsPermission() {
        isAllowedGpsPermission = requireActivity().isAllowedGPSPermission()
    }

    private fun refreshLocationPermission() {
        isAllowedLocationPermission = requireActivity().isAllowedLocationPermission()
    }

    /**
     * The package URI opens this app's own details page in system settings.
     */
    private fun openAppSettings() = appSettingsLauncher.launch(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${binding.root.context.packageName}")
        ).addCategory(Intent.CATEGORY_DEFAULT)
    )

    private fun openLocationSettings() =
        locationSettingsLauncher.launch(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        )

    private fun trackPageView() {
        getPageName()?.let {
            AnalyticsTracker.viewEvent("page_view", listOf("type" to it))
            Log.e("page_view", "fragment - $it")
        }
    }

    private fun showGpsPermissionDialog() = requireActivity().showDialog(
        content = "원활한 서비스 이용을 위해 위치 서비스가 필요합니다.",
        negativeButton = "닫기",
        positiveButton = "설정 열기",
        positiveFunction = this::openLocationSettings
    )

    private fun requestLocationPermissionOrRationale() {
        // The system prompt is always requested; a permanent denial sends the user to app
        // settings from the result.
        requestLocationPermission()
    }

    private fun showLocationPermissionDialog() {
        requireActivity().showDialog(
            content = locationPermissionMessage,
            negativeButton = "닫기",
            positiveButton = "설정 열기",
            positiveFunction = this::openAppSettings
        )
    }

    fun checkPermission() {
        refreshLocationPermission()
        refreshGpsPermission()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    /**
     * Both permissions are requested together so the user can grant approximate location only.
     */
    fun requestLocationPermission() = permissionLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )

    /**
     * Location permission is handled first, and GPS is checked only once it is granted. The GPS
     * dialog does not block, so getLocation still runs while it is shown.
     */
    fun requestPermission() {
        refreshLocationPermission()
        refreshGpsPermission()
        if (!isAllowedLocationPermission) {
            requestLocationPermissionOrRationale()
            return
        }
        if (!isAllowedGpsPermission) showGpsPermissionDialog()
        getLocation()
    }

    // Asks for a fresh fix; the result arrives through locationListener.
    fun getLocation() {
        locationProvider.getCurrentLocation()
    }

}
