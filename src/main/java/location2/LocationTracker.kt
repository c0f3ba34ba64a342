/*
 * Reads device location through the fused provider, either once as the last known fix sent to the
 * constructor's listener or as periodic updates sent to a LocationReceiver. The context is cast to
 * Activity for permission, lifecycle and GPS checks. locationUpdate builds one shared request,
 * asks for permissions, then registers a new callback on the main looper only when GPS is on;
 * stopLocationUpdate removes the latest callback.
 */
package location2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

class LocationTracker(
    private val context: Context,
    private val listener: OnSuccessListener<Location?>
) {
    private val fusedLocationClient: FusedLocationProviderClient? =
        LocationServices.getFusedLocationProviderClient(context)
    /**
     * Each locationUpdate call overwrites this, so earlier registrations are no longer reachable
     * for removal.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Built on the first locationUpdate call and reused afterwards.
     */
    private var locationRequest: LocationRequest? = null

    companion object

    /**
     * Receives the latest fix from each update, or null from locationUpdate when GPS is off.
     */
    interface LocationReceiver {
        fun onLocationReceived(location: Location?)
    }

    private class LocationResultCallback(
        private val locationReceiver: LocationReceiver,
        private val tracker: LocationTracker
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            locationReceiver.onLocationReceived(locationResult.lastLocation)
        }
    }

    private fun requestLocationPermission() {
        val activity = context as Activity
        // The toast appears only if both permissions want a rationale; the request itself goes out
        // on every call.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, "android.permission.ACCESS_COARSE_LOCATION"
            ) && ActivityCompat.shouldShowRequestPermissionRationale(
                activity, "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            activity.runOnUiThread {
                Toast.makeText(context, "위치 동의가 필요합니다.", Toast.LENGTH_LONG).show()
            }
        }
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            ),
            50
        )
    }

    private fun isGpsEnabled(activity: Activity, locationReceiver: LocationReceiver): Boolean {
        // A finishing activity yields false without notifying the receiver, unlike the GPS-off
        // case.
        if (activity.isFinishing || activity.isDestroyed) return false

        return if ((activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) true
        else {
            locationReceiver.onLocationReceived(null)
            false
        }
    }

    private fun createLocationCallback(locationReceiver: LocationReceiver) {
        locationCallback = LocationResultCallback(locationReceiver, this)
    }

    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {
        // Returns silently when neither permission is granted; either fine or coarse alone is
        // enough.
        if (ContextCompat.checkSelfPermission(
                context, "android.permission.ACCESS_FINE_LOCATION"
            ) != 0 && ContextCompat.checkSelfPermission(
                context, "android.permission.ACCESS_COARSE_LOCATION"
            ) != 0
        ) return
        val activity = context as Activity
        if (activity.isDestroyed || activity.isFinishing) return

        // The activity-scoped listener gets the cached fix, which may be null, and is dropped when
        // the activity stops.
        fusedLocationClient!!.lastLocation.addOnSuccessListener(activity, listener)
    }

    @SuppressLint("MissingPermission")
    fun locationUpdate(mSetLocation: LocationReceiver) {
        if (locationRequest == null) {
            locationRequest = LocationRequest().apply {
                // Prefer a fix every 30 s but accept them as often as every 15 s.
                interval = 30000L
                fastestInterval = 15000L
                priority = 102
            }
        }
        // Permission is requested before registering, but registration does not wait for the
        // user's answer.
        requestLocationPermission()
        createLocationCallback(mSetLocation)
        if (isGpsEnabled(context as Activity, mSetLocation)) {
            fusedLocationClient!!.requestLocationUpdates(
                locationRequest!!,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }
    }

    fun stopLocationUpdate() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback!!)
        }
    }
}
