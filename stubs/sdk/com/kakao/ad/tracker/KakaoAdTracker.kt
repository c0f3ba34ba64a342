// Stand-in for the Kakao Ad tracker, written from the app's calls.
package com.kakao.ad.tracker

import android.content.Context
import com.kakao.ad.common.json.Event
import timber.log.Timber

/** Keeps the app id it was started with; events go to the log instead of the ad service. */
object KakaoAdTracker {
    private var trackId: String? = null

    @JvmStatic
    fun isInitialized(): Boolean = trackId != null

    @JvmStatic
    fun init(context: Context, trackId: String) {
        this.trackId = trackId
    }

    internal fun send(event: Event) {
        check(isInitialized()) { "KakaoAdTracker is not initialized" }
        Timber.tag("KakaoAdTracker").d("%s: %s", trackId, event)
    }
}

fun Event.send() = KakaoAdTracker.send(this)
