// Stand-in for Microsoft Clarity, written from the app's calls.
package com.microsoft.clarity

import android.content.Context
import com.microsoft.clarity.models.LogLevel
import timber.log.Timber

class ClarityConfig(
    val projectId: String,
    val logLevel: LogLevel = LogLevel.None,
)

/** Session recording is not rebuilt: the calls only keep and log the session state. */
object Clarity {
    private var config: ClarityConfig? = null
    private var customUserId: String? = null

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        Timber.tag("Clarity").d("initialized for %s, user %s", config.projectId, customUserId)
        return true
    }

    @JvmStatic
    fun setCustomUserId(customUserId: String?): Boolean {
        this.customUserId = customUserId
        return true
    }

    @JvmStatic
    fun pause(): Boolean {
        Timber.tag("Clarity").d("paused")
        return config != null
    }

    @JvmStatic
    fun resume(): Boolean {
        Timber.tag("Clarity").d("resumed")
        return config != null
    }
}
