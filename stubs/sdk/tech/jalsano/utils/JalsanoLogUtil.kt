// Stand-in for the Jalsano SDK's event log, written from the app's calls.
package tech.jalsano.utils

import android.content.Context

/** Writes each event, with the parameters named for segmentation, to the log. */
object JalsanoLogUtil {
    @JvmStatic
    fun logEvent(
        context: Context,
        eventName: String,
        eventParams: Map<String, Any>?,
        segmentationEventParamKeys: List<String>?,
        isInternalEvent: Boolean,
    ) {
        val segmentation = segmentationEventParamKeys.orEmpty().associateWith { eventParams?.get(it) }
        Logger.v("Event $eventName params=${eventParams.orEmpty()} segmentation=$segmentation internal=$isInternalEvent")
    }
}
