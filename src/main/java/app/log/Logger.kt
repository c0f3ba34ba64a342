package app.log

import timber.log.Timber

/** The app's debug log. */
object Logger {
    fun e(message: String) = Timber.e(message)

    fun i(message: String) = Timber.i(message)
}
