/*
 * Sends user interaction events (cart adds, likes, product detail views and recommendation views)
 * to a ZaiClient and reports any failure to Sentry. init must run first to build the client.
 * updateData then sets the user id, which every send method requires to be positive, and
 * setEventInfo stores the recommendation id that the recommendation sends also require. Each send
 * returns at once and runs its request in a new coroutine on the IO dispatcher, so failures
 * surface only through reportError. removeData returns the user state to its starting values, and
 * the section-updatable flag is only stored and returned for callers.
 */
package analytics2

import shaker.bar.com.R
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import java.net.UnknownHostException
import org.zaikorea.zaiclient.ZaiClient
import org.zaikorea.zaiclient.request.events.AddCartaddEvent
import org.zaikorea.zaiclient.request.events.AddCustomEvent
import org.zaikorea.zaiclient.request.events.AddLikeEvent
import org.zaikorea.zaiclient.request.events.AddProductDetailViewEvent
import timber.log.Timber

/**
 * [ZaiTracker]
 *
 * Zai sdk 를 활용하여 tracking을 진행하는 tracker
 */

object ZaiTracker {
    /**
     * Assigned only by a successful init. A send made before that throws when this property is
     * read inside the coroutine, and that exception is caught and passed to reportError.
     */
    private lateinit var zaiClient: ZaiClient
    /**
     * Starts at -1 so that no event is sent until updateData supplies a positive id. Zero and
     * negative ids also block every send.
     */
    private var userId = -1
    /**
     * Replaced by updateData, removeData and setEventInfo. The two recommendation sends do nothing
     * while it is empty.
     */
    private var recommendationId = ""
    private var sectionUpdatable = false

    /**
     * Used as the custom event name in sendRecommendationViewEvent.
     */
    private var viewEventName = "recommendation_view"

    // 오류가 발생할 경우, 해당 error에 대해 에러 보고 및 처리를 담당한다.
    private fun reportError(e: Exception){
        // private exception reporter
        if (e is UnknownHostException) {
            // A host lookup failure is recorded as an INFO-level event with a fixed message rather
            // than as a captured exception. Every other exception goes to captureException below.
            val event = SentryEvent().apply {
                this.level = SentryLevel.INFO
                this.message = Message().apply {
                    this.message = "ZaiSDK : UnknownHostException"
                }
            }
            Sentry.captureEvent(event)
        } else {
            Sentry.captureException(e)
        }
        e.printStackTrace()
    }

    /**
     * Called with no argument, this clears the stored recommendation id and so disables the
     * recommendation sends.
     */
    fun setEventInfo(recommendationId: String = ""){
        this.recommendationId = recommendationId
    }

    fun init(context: Context){
        try{
            val accountId = context.getString(R.string.zai_account_id)
            val apiKey = context.getString(R.string.zai_api_key)
            // Any failure here, such as a missing string resource, is reported and leaves
            // zaiClient unassigned.
            zaiClient = ZaiClient.Builder(accountId, apiKey).build()
        }catch (e: Exception){
            reportError(e)
        }
    }

    fun isSectionUpdatable() = sectionUpdatable

    fun removeData() {
        userId = -1
        recommendationId = ""
    }

    fun sendCartAddEvent(skuId: Int) {
        if (userId > 0) {
            // userId is read inside the coroutine, so the id sent is the one current when the
            // coroutine runs, not when this method was called.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val cartAddEvent = AddCartaddEvent.Builder(userId.toString(), skuId.toString()).build()
                    zaiClient.sendRequest(cartAddEvent)
                } catch (e: Exception) {
                    reportError(e)
                }
            }
        }
    }

    fun sendLikeEvent(skuId: Int) {
        if (userId > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val likeEvent = AddLikeEvent.Builder(userId.toString(), skuId.toString()).build()
                    zaiClient.sendRequest(likeEvent)
                } catch (e: Exception) {
                    reportError(e)
                }
            }
        }
    }

    fun sendNormalProductDetailViewEvent(skuId: Int) {
        if (userId > 0) {
            Timber.i("recommendation_view_click (normal)")
            Timber.i("itemId : $skuId")
            CoroutineScope(Dispatchers.IO).launch{
                try {
                    val productDetailViewEvent = AddProductDetailViewEvent.Builder(
                        userId.toString(),
                        skuId.toString()
                    ).from("").build()
                    zaiClient.sendRequest(productDetailViewEvent)
                } catch (e: Exception) {
                    reportError(e)
                }
            }
        }
    }

    fun sendRecommendProductDetailViewEvent(skuId: Int) {
        // A positive user id and a stored recommendation id are both needed. Otherwise the click
        // is neither logged nor sent.
        if (userId > 0 && recommendationId.isNotEmpty()) {
            Timber.i("recommendation_view_click (recommend)")
            Timber.i("itemId : $skuId")
            Timber.i("recommendationId : $recommendationId")

            CoroutineScope(Dispatchers.IO).launch{
                try {
                    val productDetailViewEvent = AddProductDetailViewEvent.Builder(
                        userId.toString(),
                        skuId.toString()
                    ).from("homepage").recommendationId(recommendationId).build()
                    zaiClient.sendRequest(productDetailViewEvent)
                } catch (e: Exception) {
                    reportError(e)
                }
            }
        }
    }

    fun sendRecommendationViewEvent() {
        if (userId > 0 && recommendationId.isNotEmpty()) {
            Timber.i("recommendation_view")
            Timber.i("recommendationId : $recommendationId")

            CoroutineScope(Dispatchers.IO).launch{
                try {
                    // The event carries one item built from fixed literal values, tagged with the
                    // current recommendation id.
                    val ab = AddCustomEvent.Builder(userId.toString(), viewEventName).addEventItem(
                        "null",
                        "null",
                        "homepage"
                    ).recommendationId(recommendationId).build()
                    zaiClient.sendRequest(ab)
                } catch (e: Exception) {
                    reportError(e)
                }
            }
        }
    }

    fun setSectionUpdatable(flag: Boolean) {
        sectionUpdatable = flag
    }

    /**
     * Switching user also clears the recommendation id, so setEventInfo must be called again
     * afterwards before any recommendation event is sent.
     */
    fun updateData(userId: Int) {
        this.userId = userId
        this.recommendationId = ""
    }
}
