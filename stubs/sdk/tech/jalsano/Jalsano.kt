// Stand-in for the Jalsano SDK entry point, written from the app's calls.
package tech.jalsano

import android.content.Context
import tech.jalsano.sdk.SdkState
import tech.jalsano.sdk.SdkStateManager
import tech.jalsano.utils.EventTracker
import tech.jalsano.utils.Logger
import tech.jalsano.utils.UserService

/** Events and user data are kept on the device; no messaging service is reached. */
object Jalsano {
    private var projectId: String? = null
    private val notificationClickListeners = mutableListOf<NotificationClickListener>()

    @JvmStatic
    fun initialize(context: Context, projectId: String, basicAuthKey: String, segmentationSecretKey: String) {
        this.projectId = projectId
        SdkStateManager.setState(SdkState.READY)
        Logger.v("Initialized for project $projectId")
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        context: Context,
        eventName: String,
        eventParams: Map<String, Any?> = emptyMap(),
        segmentationEventParamKeys: List<String>? = null,
    ) {
        EventTracker.logEventNonBlocking(context, eventName, nonNull(eventParams), segmentationEventParamKeys, false)
    }

    @JvmStatic
    fun setUserId(context: Context, userId: String?) {
        if (userId.isNullOrEmpty()) UserService.removeUserId(context)
        else UserService.setUserProperties(context, mapOf("external_user_id" to userId))
    }

    @JvmStatic
    fun setUserProperties(context: Context, properties: Map<String, Any?>) {
        UserService.setUserProperties(context, nonNull(properties))
    }

    /** Notification clicks come from the push service, which is not rebuilt; listeners are kept. */
    @JvmStatic
    fun addNotificationClickListener(listener: NotificationClickListener) {
        notificationClickListeners += listener
    }

    private fun nonNull(map: Map<String, Any?>): Map<String, Any> =
        map.filterValues { it != null }.mapValues { it.value!! }
}

fun interface NotificationClickListener {
    fun onNotificationClick(event: NotificationClickEvent)
}

class NotificationClickEvent(val notification: ClickedNotification)

class ClickedNotification(
    val campaignId: String?,
    val title: String?,
    val body: String?,
    val url: String?,
    val sentTime: Long,
)
