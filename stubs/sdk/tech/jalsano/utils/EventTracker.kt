// Stand-in for the Jalsano SDK's event tracker, written from the app's calls.
package tech.jalsano.utils

import android.content.Context

object EventTracker {
    /** Logging an event is cheap here, so it is done on the calling thread. */
    @JvmStatic
    fun logEventNonBlocking(
        context: Context,
        eventName: String,
        eventParams: Map<String, Any>?,
        segmentationEventParamKeys: List<String>?,
        isInternalEvent: Boolean,
    ) {
        JalsanoLogUtil.logEvent(context, eventName, eventParams, segmentationEventParamKeys, isInternalEvent)
    }
}
