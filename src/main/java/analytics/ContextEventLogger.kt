/*
 * Forwards each analytics event name and parameter map to AppsFlyerTracker, together with the
 * Context given at construction.
 */
package analytics

import android.content.Context
import analytics2.AppsFlyerTracker

/**
 * Context 기반 이벤트 로거
 */
class ContextEventLogger(
    private val context: Context
) : AppsFlyerUseCase {
    override fun logEvent(
        eventName: String,
        eventValue: Map<String, Any>
    ) {
        AppsFlyerTracker.logEvent(context, eventName, eventValue)
    }
}
