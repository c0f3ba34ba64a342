package analytics

/** Sends an AppsFlyer event; ContextEventLogger implements it. */
interface AppsFlyerUseCase {
    fun logEvent(eventName: String, eventValue: Map<String, Any>)
}
