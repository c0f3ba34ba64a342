/*
 * Turns incoming push messages into stored notification records, reads them from a JSON object
 * nested under the "jalsano" key, and pairs them with the "tag" value and a formatted receive
 * time. onMessageReceived hands non-empty data to an IO coroutine, and handleMessageData saves the
 * record only when a deep link is present, then logs analytics and posts a refresh event, in that
 * order. Parse or save failures are reported to Sentry instead of escaping.
 */
package shaker.bar.com.service

import analytics2.MixpanelTracker
import app.api2.NotificationApi
import app.binding.EventBus
import com.google.firebase.messaging.RemoteMessage
import app.data.error.ReviewEvent
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import shaker.bar.com.data.model.request.notify.NotifyReq
import timber.log.Timber.Forest
import javax.inject.Inject
import app.util.convertToTimeFormat

class DsFirebaseMessagingService : DsFirebaseMessagingBaseService() {

    @Inject
    lateinit var notificationRepository : NotificationApi

    /**
     * Keeps JSON parsing and the repository save off the thread that calls onMessageReceived.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private suspend fun handleMessageData(remoteMessageData: Map<String, String?>) {
        try {
            Forest.d("remoteMessageData: ${remoteMessageData}")
            // A missing "jalsano" payload parses as an empty object, so every field becomes empty
            // and the empty deep link stops the save below.
            val jalsanoContent = remoteMessageData["jalsano"] ?: "{}"
            val tag = remoteMessageData["tag"].orEmpty()
            // A payload that is not a JSON object makes jsonObject throw, which the catch below
            // reports.
            val jalsano = Json.parseToJsonElement(jalsanoContent).jsonObject

            // A field holding an object or array makes jsonPrimitive throw, so one malformed field
            // drops the whole message.
            val title = jalsano["ti"]?.jsonPrimitive?.content.orEmpty()
            val content = jalsano["bd"]?.jsonPrimitive?.content.orEmpty()
            val contentId = jalsano["cid"]?.jsonPrimitive?.content.orEmpty()
            val deepLinkUrl = jalsano["u"]?.jsonPrimitive?.content.orEmpty()
            val reqData = NotifyReq(title, content, tag, contentId, deepLinkUrl, System.currentTimeMillis().convertToTimeFormat())
            if(deepLinkUrl.isNotEmpty()){
                // If the save throws, the analytics event and the refresh post are skipped.
                notificationRepository.save(reqData)
                logReceiveEvent(title)
                EventBus.post(ReviewEvent.ReviewRefresh)
            }else{
                Forest.e("DeepLinkUrl is empty")
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
            e.printStackTrace()
        }
    }

    private fun logReceiveEvent(title: String){
        // A fresh tracker is created and initialised for every saved message.
        val mixpanel = MixpanelTracker()
        mixpanel.init(this)
        mixpanel.viewEvent("alarm_history_receive_complete", listOf("title" to title))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val remoteMessageData = remoteMessage.data
        // Messages with an empty data map are ignored without starting a coroutine.
        if (remoteMessageData.isNotEmpty()) {
            scope.launch{
                handleMessageData(remoteMessage.data)
            }
        }
    }

    override fun onNewToken(token: String) {
    }
}
