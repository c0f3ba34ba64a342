/*
 * Logs an error-level message when location permission fails and does nothing else.
 */
package shaker.bar.com.presentation.view.cu

import android.util.Log

internal val locationPermissionFail: () -> Unit = {
    Log.e("Test", "locationPermissionFail")
}
