package app.ads.cache

import ads.tracking.LogLevel2
import android.util.Log

/** The ad SDK's log: writes to logcat and keeps the last level and message for error reports. */
object Logger {
    private var lastLevel: LogLevel2 = LogLevel2.INFO
    private var lastMessage: String = ""

    fun e(tag: String, message: String) = log(LogLevel2.ERROR, tag, message) { Log.e(tag, message) }

    fun i(tag: String, message: String) = log(LogLevel2.INFO, tag, message) { Log.i(tag, message) }

    fun getLogLevel(): String = lastLevel.value

    fun getLogMessage(): String = lastMessage

    private inline fun log(level: LogLevel2, tag: String, message: String, write: () -> Unit) {
        lastLevel = level
        lastMessage = "$tag: $message"
        write()
    }
}
