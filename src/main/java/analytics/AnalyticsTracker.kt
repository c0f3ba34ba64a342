package analytics

/** Sends a view or click event to every tracker the app set up (see UseCaseModule). */
object AnalyticsTracker {
    var trackers: List<analytics2.AnalyticsTracker> = emptyList()

    fun viewEvent(eventName: String, properties: List<Pair<String, Any?>> = emptyList()) =
        trackers.forEach { it.viewEvent(eventName, properties) }

    fun clickEvent(eventName: String, properties: List<Pair<String, Any?>> = emptyList()) =
        trackers.forEach { it.clickEvent(eventName, properties) }
}
