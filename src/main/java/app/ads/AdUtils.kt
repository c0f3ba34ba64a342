/*
 * Parses clock-style time strings and fires tracking URLs through VideoTracker for impression and
 * click events.
 */
package app.ads

import ads.tracking.TrackingEvent2
import app.nest.ads.AbstractVideoAd
import app.nest.ads.AdAction
import video.tracking.VideoTracker

internal class AdUtils {
    companion object {
        /** Utility function which converts time String (ex. "01:12:50") to float value (in seconds). **/
        fun convertToSeconds(time: String) : Float {
            // Needs at least three colon-separated integers, read as hours, minutes and seconds;
            // "01:12:50" gives 3600 + 720 + 50 = 4370. Fewer parts throw an index exception, and
            // non-numeric parts throw NumberFormatException.
            val timeList = time.split(":").map { it.toInt() }
            return (timeList[0] * 3600 + timeList[1] * 60 + timeList[2]).toFloat()
        }

        /** Sends the Impression tracking log URLs or Click tracking log URLs. **/
        internal fun sendTrackingLog(
            adActions: List<Map<String, AdAction>>,
            rewardAd: AbstractVideoAd? = null,
            trackingType: TrackingEvent2,
            id: String? = null): Boolean {
            var urls: List<String>? = null
            when (trackingType) {
                TrackingEvent2.Impression -> {
                    // Impressions collect the URLs of every action in every map and ignore id.
                    urls = adActions.map { adsMap ->
                         adsMap.values.mapNotNull { it.impressionUrls }
                    }.flatten().flatten()
                }
                TrackingEvent2.Click -> {
                    val clickUrls = mutableListOf<List<String>>()
                    for (ad: Map<String, AdAction> in adActions) {
                        // Clicks use only the action stored under id in each map.
                        val actions = ad[id]?.clickUrls
                        actions?.let {
                            clickUrls.add(actions)
                        }
                    }
                    urls = clickUrls.flatten()
                }
                else -> {}
            }

            urls?.let {
                for (url: String in it) {
                    VideoTracker.sendLogUrl(url, rewardAd)
                }
            }

            // True only when at least one URL was found and sent; other event types always return
            // false.
            return !urls.isNullOrEmpty()
        }
    }
}
