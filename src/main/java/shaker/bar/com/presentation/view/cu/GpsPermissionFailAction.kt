/*
 * Logs an error-level message when GPS permission fails and takes no other action.
 */
package shaker.bar.com.presentation.view.cu

import android.util.Log

internal val gpsPermissionFail: () -> Unit = {
    Log.e("Test", "gpsPermissionFail")
}
