/*
 * Two independent checks: a file-existence scan over fixed su paths, and the debuggable bit of
 * this app's own ApplicationInfo.
 */
package security

import android.content.Context
import android.content.pm.ApplicationInfo
import java.io.File

/** Checks for a rooted or debuggable device. */
object DeviceIntegrity {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/su",
        "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su",
    )

    /**
     * True as soon as one listed path exists.
     */
    fun isDeviceRooted(context: Context): Boolean = suPaths.any { File(it).exists() }

    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
