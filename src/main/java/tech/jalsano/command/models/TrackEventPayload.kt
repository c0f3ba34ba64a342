/*
 * Holds one event for tracking; only context and name are required, with defaults of empty params,
 * no segmentation keys and non-internal.
 */
package tech.jalsano.command.models

import android.content.Context

data class TrackEventPayload(
    private val appContext: Context,
    val eventName: String,
    val eventParams: Map<String, Any> = emptyMap(),
    val segmentationEventParamKeys: List<String>? = null,
    val isInternalEvent: Boolean = false,
) : ContextHolder {
    override fun getContext(): Context = appContext
}
