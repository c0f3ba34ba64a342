package app.ads.cache

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The device's current connection, as the ad SDK names it: WIFI, ETHERNET, CELLULAR or NONE. */
object NetworkStateChecker {
    fun getNetworkType(context: Context): String {
        val caps = networkCapabilities(context) ?: return "NONE"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            else -> "NONE"
        }
    }

    /** Downstream bandwidth in kbps, or null when there is no active network. */
    fun getNetworkBandWidth(context: Context): Int? = networkCapabilities(context)?.linkDownstreamBandwidthKbps

    private fun networkCapabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }
}
