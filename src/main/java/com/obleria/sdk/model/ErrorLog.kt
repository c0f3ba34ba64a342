/*
 * Gathers an SDK error and a snapshot of the device into one serializable record. ErrorLog holds
 * the error fields (request, response, stack trace, placement, timeout) next to many device
 * fields. Its companion object supplies stateless helpers that read each device value from Build,
 * system services, sticky battery broadcasts, StatFs and the clock, and return values already
 * formatted for the record. Helpers that take a Context query system services when called, so each
 * value reflects that moment; the rest read static Build fields or the current time.
 */
package com.obleria.sdk.model

import android.app.ActivityManager
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Context.WINDOW_SERVICE
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager
import app.ads.cache.Logger
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable

/**
 * Every constructor property becomes a field of the kotlinx.serialization output. placementCode,
 * timeoutValue and requestUrl are var, so they can be reassigned after construction; all other
 * fields are fixed.
 */
@Serializable
data class ErrorLog(
    // SDK error
    val adRequest: String?,
    val adResponse: String?,
    val environment: String,
    val level: String,
    val message: String,
    val stackTrace: ArrayList<String>,
    var placementCode: String?,
    var timeoutValue: Int?,
    var requestUrl: String?,
    val cause: String?,
    val sdkName: String,
    val sdkVersion: String,
    val viewNames: ArrayList<String>,

    // Device info
    val cuid: String,
    val country: String,
    val language: String,
    val screen: String,
    val deviceOrientation: String,
    val deviceBrand: String,
    val deviceModel: String,
    val screenHeight: Int,
    val screenWidth: Int,
    val network: String,
    val os: String,
    val osVersion: String,
    val apiLevel: String,
    val buildId: String,
    val buildName: String,
    val buildVersion: String,
    val inForeground: Boolean,
    val permissions: Map<String, String>,
    val startTime: String,
    val locale: String,
    val timezone: String,
    val batteryLevel: String,
    val bootTime: String,
    val charging: Boolean,
    val deviceFamily: String,
    val freeMemory: String,
    val freeStorage: String,
    val lowMemory: Boolean,
    val memorySize: String,
    val online: Boolean,
    val screenDpi: Int,
    val simulator: Boolean,
    val storageSize: String,
    val archs: ArrayList<String>,
    val batteryTemperature: String,
    val kernelVersion: String,
    val rooted: Boolean,
) {
    /**
     * The helpers share no state, and each call re-reads its source.
     */
    companion object {
        fun convertStackTrace(stackTraceElement: Array<StackTraceElement>): ArrayList<String> {
            return ArrayList<String>().also { stackTrace ->
                stackTraceElement.map { stackTrace.add("${it.className} in ${it.methodName} at line ${it.lineNumber}") }
            }
        }

        /**
         * Maps each permission the host app declares to "granted" or "not_granted". If the package
         * lookup throws NameNotFoundException, the trace is printed and whatever has been
         * collected so far is returned.
         */
        fun getPermission(context: Context): Map<String, String> {
            val packageManager = context.packageManager
            val permissions = mutableMapOf<String, String>()

            try {
                val packageInfo = packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_PERMISSIONS
                )

                for (i in packageInfo.requestedPermissions!!.indices) {
                    val permissionName = packageInfo.requestedPermissions!![i]
                    // requestedPermissionsFlags runs parallel to requestedPermissions by index.
                    // Each entry is a bit set, so a permission counts as granted whenever the
                    // granted bit is present, even alongside other bits.
                    val isGranted = (packageInfo.requestedPermissionsFlags!![i] and
                            PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0

                    permissions[permissionName] = if (isGranted) "granted" else "not_granted"
                }

                Logger.i("PERMISSIONS", packageInfo.requestedPermissions.toString())

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return permissions
        }

        /**
         * Divides by 1024 twice, so 536870912 bytes gives "512.0 MiB". String.format uses the
         * default locale, so the decimal separator may be a comma.
         */
        private fun formatMiB(bytes: Long): String {
            val mib = bytes / 1024.0 / 1024.0
            return "%.1f MiB".format(mib)
        }

        /**
         * Divides by 1024 three times, so 3221225472 bytes gives "3.0 GiB", with the same
         * locale-dependent separator as formatMiB.
         */
        private fun formatGiB(bytes: Long): String {
            val gib = bytes / 1024.0 / 1024.0 / 1024.0
            return "%.1f GiB".format(gib)
        }

        /**
         * Copies Build.SUPPORTED_ABIS in the order the platform lists them.
         */
        fun getSupportedArchitectures(): ArrayList<String> {
            var supportedArchs = ArrayList<String>()
            if (Build.SUPPORTED_ABIS.isNotEmpty()) {
                supportedArchs.addAll(Build.SUPPORTED_ABIS)
            } else {
                supportedArchs.add(Build.SUPPORTED_ABIS[0])
            }
            return supportedArchs
        }

        /**
         * Size of the data partition is block count times block size. The return inside run exits
         * the whole function with the formatted value.
         */
        fun getTotalStorageSize(): String {
            val storagePath = Environment.getDataDirectory().path
            val statFs: StatFs = StatFs(storagePath)

            return run {
                val blocks: Long = statFs.blockCountLong
                val size: Long = statFs.blockSizeLong

                val availableSize = blocks * size
                return formatGiB(availableSize)
            }
        }

        /**
         * Counts the blocks available to the app times block size, measured on the external
         * storage directory. This is a different path from the one getTotalStorageSize measures.
         */
        fun getFreeStorage(): String {
            val storagePath = Environment.getExternalStorageDirectory().path
            val statFs: StatFs = StatFs(storagePath);

            return run {
                val availableBlocks: Long = statFs.getAvailableBlocksLong()
                val size: Long = statFs.blockSizeLong

                val availableSize = availableBlocks * size
                return formatGiB(availableSize)
            }
        }

        /**
         * Total RAM known to the system, reported in GiB.
         */
        fun getMemorySize(context: Context): String {
            val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return formatGiB(memoryInfo.totalMem)
        }

        /**
         * Currently available RAM, reported in MiB, unlike getMemorySize which reports GiB.
         */
        fun getFreeMemory(context: Context): String {
            val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return formatMiB(memoryInfo.availMem)
        }

        /**
         * Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
         * intent without subscribing. The float division keeps the fraction before scaling, so
         * level 45 of scale 50 gives "90%".
         */
        fun getBatteryLevel(context: Context): String {
            val batteryIntent: Intent? = context.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            val batteryLevel = ((level.toFloat() / scale) * 100).toInt()

            return "${batteryLevel}%"
        }

        /**
         * EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 367 becomes 36.7 and is truncated
         * to "36". With no battery intent the result is "0".
         */
        fun getBatteryTemperature(context: Context): String {
            val batteryTemperature: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val temperatureInTenthsOfCelsius = batteryTemperature?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0

            return "${(temperatureInTenthsOfCelsius / 10f).toInt()}"
        }

        /**
         * Reads metrics from the default display through the deprecated API. densityDpi is the
         * density bucket rather than the measured physical dpi.
         */
        fun getScreenDpi(context: Context): Int {
            val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            return displayMetrics.densityDpi
        }

        /**
         * A full battery counts as charging. A missing intent leaves status at -1 and gives false.
         */
        fun isCharging(context: Context): Boolean {
            var chargingStatus: Boolean

            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

            val batteryStatus: Intent? = context.applicationContext.registerReceiver(null, intentFilter)
            val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            chargingStatus = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            return chargingStatus
        }

        /**
         * Heuristic that returns true if any build string matches an emulator marker. Because &&
         * binds tighter than ||, brand and device must both start with "generic" for that pair to
         * count.
         */
        fun isRunningOnSimulator(): Boolean {
            return Build.FINGERPRINT.contains("generic") ||
                    Build.FINGERPRINT.contains("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                    "google_sdk" == Build.PRODUCT
        }

        /**
         * True only when the active network reports internet capability. No active network, or
         * null capabilities, yields false.
         */
        fun checkOnlineStatus(context: Context): Boolean {
            val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetwork
            return connectivityManager.getNetworkCapabilities(networkInfo)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }

        /**
         * From API 24 the first entry of the locale list is used; older versions read the single
         * locale field. Output looks like en_US.
         */
        fun getLocale(context: Context): String {
            return if (SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].toString()
            } else {
                context.resources.configuration.locale.toString()
            }
        }

        /**
         * Both branches produce current UTC time as year-month-day, a literal T, hours, minutes,
         * seconds, milliseconds and a literal Z. java.time is used only from API 26.
         */
        fun getStartTime(): String {
            return if (SDK_INT >= Build.VERSION_CODES.O) {
                val currentDateTime = LocalDateTime.now(ZoneOffset.UTC)
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                currentDateTime.format(formatter)
            } else {
                val currentDateTime = Date()
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                formatter.format(currentDateTime)
            }
        }

        /**
         * Returns the system's own low-memory flag from MemoryInfo rather than comparing values
         * here.
         */
        fun checkLowMemory(context: Context): Boolean {
            val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memInfo)

            return memInfo.lowMemory
        }

        /**
         * Inspects only Build.TAGS for "test-keys", so any build signed with test keys reports
         * true.
         */
        fun checkRootMethod(): Boolean {
            return Build.TAGS.contains("test-keys")
        }

        /**
         * Boot moment is the current wall-clock time minus the time elapsed since boot, formatted
         * in UTC like getStartTime. If the wall clock was changed after boot, the result moves
         * with it.
         */
        fun getBootTime(): String {
            val bootTimeMillis = System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime()
            val bootTime = java.util.Date(bootTimeMillis)
            val format = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            format.timeZone = java.util.TimeZone.getTimeZone("UTC")
            return format.format(bootTime)
        }
    }
}
