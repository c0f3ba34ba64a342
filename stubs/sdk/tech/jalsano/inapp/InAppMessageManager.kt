// Stand-in for the Jalsano SDK's in-app messages, written from the app's calls.
package tech.jalsano.inapp

object InAppMessageManager {
    var campaignRevalidationIntervalMillis: Long = 0L
}
