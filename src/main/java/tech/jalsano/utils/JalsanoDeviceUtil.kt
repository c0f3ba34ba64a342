/*
 * Reports app and device details on Android; the app version, Android ID and OS release are
 * suspend calls run on the IO dispatcher.
 */
package tech.jalsano.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("SpellCheckingInspection")
object JalsanoDeviceUtil {
    suspend fun getAppVersion(context: Context): String {
        return withContext(Dispatchers.IO) {
            // Flags 0 request only basic package info; a null versionName becomes an empty string.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }
    }

    fun getBrand(): String {
        return Build.BRAND
    }

    @SuppressLint("HardwareIds")
    suspend fun getExternalDeviceId(context: Context): String {
        return withContext(Dispatchers.IO) {
            // Reads the per-device ANDROID_ID setting through the content resolver and returns it
            // unchanged.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }

    fun getModel(): String {
        return Build.MODEL
    }

    fun getPlatform(): String {
        return "android"
    }

    suspend fun getOsVersion(): String {
        return withContext(Dispatchers.IO) {
            Build.VERSION.RELEASE
        }
    }

    fun getApiLevel(): Int {
        return Build.VERSION.SDK_INT
    }
}
