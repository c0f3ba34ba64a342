/*
 * Gathers device, app and user attributes for ad requests through the DeviceInfoSource and
 * UserInfoSource properties. Most values are computed once by lazy holders on first read and
 * reused after that, so orientation, screen metrics, carrier and network reflect the moment of
 * first access. The advertising id and the limit-ad-tracking flag come from Google Play services
 * on the IO dispatcher inside runBlocking, so their first read blocks the calling thread. The
 * client id is kept in private shared preferences.
 */
package app.nest.ads

import ads.tracking.Gender
import ads.tracking.Orientation
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.obleria.sdk.model.Secure
import app.ads.cache.NetworkStateChecker
import crashreport.getPackageInfo
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class DeviceInfo(
    context: Context,
    override var loginId: String? = null,
    override var gender: Gender = Gender.UNKNOWN,
    override var age: Int? = null,
) : DeviceInfoSource, UserInfoSource {

    private val baseContextValue = lazy { context }

    /**
     * Orientations other than portrait or landscape map to UNKNOWN, and the value is not refreshed
     * if the device later rotates.
     */
    private val deviceOrientationValue = lazy {
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Orientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.LANDSCAPE
            else -> Orientation.UNKNOWN
        }
    }
    private val displayMetrics = lazy { context.resources.displayMetrics }
    /**
     * Falls back to UNKNOWN when the telephony service is missing or the operator name is null or
     * empty.
     */
    private val carrierValue = lazy {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
            it.networkOperatorName?.ifEmpty { UNKNOWN_DATA } ?: UNKNOWN_DATA
        } ?: UNKNOWN_DATA
    }
    private val networkValue = lazy { NetworkStateChecker.getNetworkType(context) }

    private val prefs = lazy {
        context.getSharedPreferences(
            "KEY_PREF",
            Context.MODE_PRIVATE
        )
    }

    // The advertising id is withheld when the user limits ad tracking.
    private val adidValue = lazy {
        // Two separate lookups run here, the tracking check and then the id fetch. A failed check
        // counts as limited, so in that case no id is returned.
        runBlocking {
            if (fetchLimitAdTracking(context)) null else fetchAdid(context)
        }
    }

    /**
     * Resolved separately from adidValue, so reading both lat and adid queries Play services
     * again.
     */
    private val latValue = lazy { runBlocking { fetchLimitAdTracking(context) } }
    private val packageInfo = lazy { context.getPackageInfo() }

    private suspend fun fetchAdid(context: Context): String? {
        return withContext(Dispatchers.IO) {
            try {
                // Any exception yields a null id instead of propagating.
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                null
            }
        }
    }

    private suspend fun fetchLimitAdTracking(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
            } catch (e: Exception) {
                true
            }
        }
    }

    private fun readAdid(): String? {
        return adidValue.value
    }

    private fun readCarrier(): String {
        return carrierValue.value
    }

    private fun readOrientation(): Orientation {
        return deviceOrientationValue.value
    }

    private fun readDisplayMetrics(): DisplayMetrics {
        return displayMetrics.value
    }

    private fun readLimitAdTracking(): Boolean {
        return latValue.value
    }

    private fun readNetwork(): String {
        return networkValue.value
    }

    private fun readPrefs(): SharedPreferences? {
        return prefs.value
    }

    private fun readPackageInfo(): PackageInfo {
        return packageInfo.value
    }

    override val appVersion: String
        get() = readPackageInfo().versionName ?: ""

    override val adid: String?
        get() = readAdid()

    val baseContext: Context
        get() = baseContextValue.value

    override val carrier: String
        get() = readCarrier()

    /**
     * From API 24 the first entry of the locale list is used, and older versions read the single
     * deprecated locale.
     */
    override val country: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) baseContext.resources.configuration.locales[0].country else baseContext.resources.configuration.locale.country

    override val cuid: String
        get() {
            // Returns the stored id when present. Otherwise a random UUID is generated, saved
            // asynchronously with apply and returned, so later reads get the same value. If
            // readPrefs() yields null, each read produces a fresh id.
            return readPrefs()?.getString("KEY_UUID", null) ?: UUID.randomUUID().toString()
                .also { id ->
                    readPrefs()?.edit()?.putString("KEY_UUID", id)?.apply()
                }
        }

    override val deviceBrand: String
        get() = Build.BRAND

    override val deviceModel: String
        get() = Build.MODEL

    override val deviceOrientation: Orientation
        get() = readOrientation()

    /**
     * Uppercased, so a locale language of en becomes EN.
     */
    override val language: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) baseContext.resources.configuration.locales[0].language.uppercase() else baseContext.resources.configuration.locale.language.uppercase()

    override val lat: Boolean
        get() = readLimitAdTracking()

    override val network: String
        get() = readNetwork()

    override val os: String
        get() = "ANDROID"

    override val screen: String
        get() = "MOBILE"

    /**
     * Read from the display metrics cached at first access.
     */
    override val screenHeight: Int
        get() = readDisplayMetrics().heightPixels

    override val screenWidth: Int
        get() = readDisplayMetrics().widthPixels

    override val sdkVersion: String
        get() = "2.6.1"

    /**
     * A new Secure is built on every read. This reads adid and cuid, so it may block on the first
     * advertising id fetch or store a new client id.
     */
    override val secure: Secure
        get() = Secure(
            loginId = loginId,
            adid = adid,
            cuid = cuid,
            gender = gender,
            age = age
        )

    companion object {
        const val UNKNOWN_DATA = "UNKNOWN"
    }
}
