/*
 * Adds a Naver map and a location-permission flow to an injected binding activity. onCreate reuses
 * the MapFragment in R.id.map or adds a new one, then requests the map asynchronously. onMapReady
 * stores the map, starts tracking camera change reasons and only then calls initMap.
 * checkLocationPermission and the permission result each end in one of the four subclass
 * callbacks.
 */
package shaker.bar.com.presentation.view.search.seller

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import app.util.isAllowedGPSPermission
import app.util.isAllowedLocationPermission
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import shaker.bar.com.R
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity

/**
 * Map screens on an injected binding activity: puts a map into R.id.map, keeps it in [naverMap]
 * and asks for the location permission.
 */
abstract class InjectingMapActivity<T : ViewDataBinding>(layoutResId: Int) :
    InjectingBindingActivity<T>(layoutResId), OnMapReadyCallback {

    protected var naverMap: NaverMap? = null
    /**
     * Keeps its initial value until the first camera change, then holds the reason of the latest
     * change.
     */
    protected var cameraChangeReason = -2

    abstract val locationPermissionSuccess: () -> Unit
    abstract val locationPermissionFail: () -> Unit
    abstract val gpsPermissionSuccess: () -> Unit
    abstract val gpsPermissionFail: () -> Unit

    open val pageType: String get() = ""

    open fun getScreenName(): String? = null

    override fun getPageType2(): String? = pageType

    protected val isAllowedLocationPermission: Boolean get() = (this as android.content.Context).isAllowedLocationPermission
    protected val isAllowedGpsPermission: Boolean get() = (this as android.content.Context).isAllowedGPSPermission

    /**
     * Registered as a field initializer, so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // If location is denied, location failure is reported. If it is granted with GPS
            // allowed, location success is reported; with GPS not allowed, GPS failure is
            // reported.
            if (!isAllowedLocationPermission) locationPermissionFail()
            else if (isAllowedGpsPermission) locationPermissionSuccess()
            else gpsPermissionFail()
        }

    /** Called once the map is ready; [naverMap] is set. */
    protected open fun initMap() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fm = supportFragmentManager
        // After recreation the fragment manager restores the map fragment, so no second one is
        // added.
        val mapFragment = fm.findFragmentById(R.id.map) as MapFragment?
            ?: MapFragment.newInstance().also { fm.beginTransaction().add(R.id.map, it).commit() }
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(naverMap: NaverMap) {
        this.naverMap = naverMap
        naverMap.addOnCameraChangeListener { reason, _ -> cameraChangeReason = reason }
        initMap()
    }

    /**
     * When location is already granted, no request is made, and GPS success or failure is reported
     * directly instead of the location callbacks.
     */
    protected fun checkLocationPermission() {
        if (!isAllowedLocationPermission) {
            permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        } else if (isAllowedGpsPermission) gpsPermissionSuccess() else gpsPermissionFail()
    }
}
