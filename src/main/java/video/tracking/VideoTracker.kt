/*
 * Sends tracking pixels for video ads. Impression URLs, per-second progress offsets and quartile
 * events all end in sendLogUrl, which issues a GET on the IO dispatcher. Progress and quartile
 * URLs share the ad's cachedProgressTrackingUrl set, so each such URL is sent at most once per ad,
 * and onTracking runs once for each newly sent URL. Errors, whether thrown directly or inside the
 * coroutine, go to the SDK's global exception handler with an action log.
 */
package video.tracking

import android.util.Log
import app.ads.ObleRia as AdsSdk
import app.nest.ads.AbstractVideoAd
import ads.cache.ActionLog
import exception.HttpErrorException
import ads.tracking.TrackingEvent
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.ads.cache.AppDispatchers
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.floor
import kotlinx.coroutines.launch

object VideoTracker {
    /**
     * Impression URLs skip the shared cache, so every call sends all of them again. A null ad does
     * nothing.
     */
    fun sendVideoImpressionUrl(ad: AbstractVideoAd?) {
        ad?.let { videoAd ->
            try {
                videoAd.impressionUrls?.forEach { sendLogUrl(it, ad) }
            }catch (E:Exception){
                AdsSdk.globalExceptionHandler?.caughtException(E, ad.actionLog)
            }
        }
    }

    fun sendVideoProgressTrackingEvent(
        ad: AbstractVideoAd?,
        progressDuration: Long,
        videoDuration: Long,
        onTracking : (() -> Unit)? = null
    ) {
        try {
            ad?.let { videoAd ->
                videoAd.progressOffsets?.let { offsetUrlMap ->
                    val key = floor((progressDuration / 1000f)).toLong()
                    offsetUrlMap[key]?.forEach {
                        val cachedSet = videoAd.cachedProgressTrackingUrl
                        // The URL is marked before its request is made, so a request that later
                        // fails is not sent again.
                        if (!cachedSet.contains(it)) {
                            cachedSet.add(it)
                            sendLogUrl(it, ad)
                            onTracking?.invoke()
                        }
                    }
                }
            }

            // Truncated percentage: 45,000 of 60,000 ms gives 75. With a zero duration, positive
            // progress becomes Int.MAX_VALUE and zero progress becomes 0.
            val percentageCompleted: Int =
                ((progressDuration.toDouble() / videoDuration.toDouble()) * 100.0).toInt()
            // Runs on every progress call, even for a null ad. The shared cache keeps a quartile
            // from being sent twice.
            sendQuartileEvent(percentageCompleted, ad, onTracking)
        } catch (E: Exception) {
            AdsSdk.globalExceptionHandler?.caughtException(E, ad?.actionLog)
        }
    }

    private fun sendQuartileEvent(
        percentage: Int,
        ad: AbstractVideoAd?,
        function: (() -> Unit)?
    ) {
        // Only the highest threshold reached is sent. A jump from 10% to 80% sends THIRD_QUARTILE,
        // while FIRST_QUARTILE and MIDPOINT are skipped unless an earlier call sent them.
        when {
            percentage >= 75 -> sendVideoTrackingEvent(ad, TrackingEvent.THIRD_QUARTILE, function)
            percentage >= 50 -> sendVideoTrackingEvent(ad, TrackingEvent.MIDPOINT, function)
            percentage >= 25 -> sendVideoTrackingEvent(ad, TrackingEvent.FIRST_QUARTILE, function)
            else -> {}
        }
    }

    fun sendVideoTrackingEvent(
        ad: AbstractVideoAd?,
        type: TrackingEvent,
        onTracking: (() -> Unit)? = null
    ) {
        ad?.let {
            try {
                ad.trackingUrls?.get(type)?.forEach {
                    // This is the same set that progress offsets use, so a URL listed under both
                    // is sent only once.
                    val cachedSet = ad.cachedProgressTrackingUrl
                    if (!cachedSet.contains(it)) {
                        cachedSet.add(it)
                        sendLogUrl(it, ad)
                        onTracking?.invoke()
                    }
                }
            }catch (E:Exception){
                AdsSdk.globalExceptionHandler?.caughtException(E, ad.actionLog)
            }
        }
    }

    fun sendLogUrl(url: String?, ad: AbstractVideoAd?, placementCode: String? = null) {
        // Copies the ad's action log with this URL. When the ad or its log is null, it builds a
        // fresh log from placementCode instead.
        val deepLogs = ad?.actionLog?.copy(url = url) ?:
                ActionLog(placementCode = placementCode, url = url)

        try {
            // A null or blank URL is dropped without any report.
            if (!url.isNullOrBlank()) {
                val coroutineScope = AppDispatchers.coroutineScope
                // Returns at once, and the outcome is only logged or reported. The outer catch
                // sees failures only up to the launch.
                coroutineScope.launch(AppDispatchers.ioDisPatcher) {
                    try {
                        val con : HttpURLConnection =
                            (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection).apply {
                                requestMethod = "GET"
                                setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                                setRequestProperty("Connection", "close")
                                doInput = true
                                useCaches = false
                            }
                        try {
                            con.connect()
                            // Any 2xx or 3xx code counts as success.
                            if (con.responseCode in 200..399) {
                                Log.d("TrackingLog", "sendLog Success : ${con.responseCode}")
                            } else {
                                // For example, a 404 with reason "Not Found" gives "Not Found HTTP
                                // response code: 404".
                                val message = if (con.responseMessage.isNullOrBlank())
                                    "HTTP response code: ${con.responseCode}"
                                else
                                    "${con.responseMessage} HTTP response code: ${con.responseCode}"

                                val exception = HttpErrorException(con.responseCode, message)
                                Log.e("TrackingLog", "sendLog Failed : ${con.responseCode}")
                                AdsSdk.globalExceptionHandler?.caughtException(exception, deepLogs)
                            }
                        } finally {
                            // Runs whether the request succeeds, fails or throws.
                            con.disconnect()
                        }
                    } catch (e: Exception) {
                        // Catches a malformed URL and connection or I/O failures raised inside the
                        // coroutine.
                        AdsSdk.globalExceptionHandler?.caughtException(e, deepLogs)
                    }
                }
            }
        } catch (e: Exception) {
            AdsSdk.globalExceptionHandler?.caughtException(e, deepLogs)
        }
    }
}
