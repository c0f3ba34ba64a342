/*
 * Forwards one event, with its parameters and segmentation keys, unchanged to
 * JalsanoLogUtil.logEvent, so that exceptions thrown there stop here.
 */
package tech.jalsano.utils

import android.content.Context

// Logs the event and reports any failure instead of rethrowing it.
internal suspend fun logEventSyncBlock(
    context: Context,
    eventName: String,
    eventParams: Map<String, Any>?,
    segmentationEventParamKeys: List<String>?,
    isInternalEvent: Boolean,
) {
    try {
        JalsanoLogUtil.logEvent(
            context,
            eventName,
            eventParams,
            segmentationEventParamKeys,
            isInternalEvent,
        )
    } catch (e: Exception) {
        // Only the exception's string form is logged, and the event is not retried.
        Logger.e("[Jalsano] Failed logging the event. $e")
    }
}
