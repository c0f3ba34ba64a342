// Stand-in for the Jalsano SDK's logger, written from the app's calls.
package tech.jalsano.utils

import timber.log.Timber

object Logger {
    private const val TAG = "Jalsano"

    @JvmStatic
    fun v(message: String) = Timber.tag(TAG).v(message)

    @JvmStatic
    @JvmOverloads
    fun w(message: String, t: Throwable? = null) = Timber.tag(TAG).w(t, message)

    @JvmStatic
    @JvmOverloads
    fun e(message: String, t: Throwable? = null) = Timber.tag(TAG).e(t, message)
}
