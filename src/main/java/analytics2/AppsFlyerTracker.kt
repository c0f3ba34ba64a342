/*
 * Sends app-launch and in-app events to AppsFlyer. init must run before logEvent: it configures
 * the shared AppsFlyerLib instance with the dev key from resources, sets the customer user id from
 * Mixpanel's distinct id, and starts the SDK with a LaunchListener that only logs the result.
 * logEvent hands each event to the same instance with an EventSendListener that carries the event
 * name. A failed send can then be logged and, when Sentry is enabled, reported as an INFO-level
 * Sentry event tagged with that name.
 */
package analytics2

import shaker.bar.com.R
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import timber.log.Timber.Forest
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import com.mixpanel.android.mpmetrics.MixpanelAPI

object AppsFlyerTracker {

    fun init(context: Context) {
        AppsFlyerLib.getInstance().apply {
            init(context.getString(R.string.apps_flyer_dev_key), null, context)
            // The Mixpanel instance is looked up with the amplitude_api_key resource as its token,
            // and its distinctId becomes the AppsFlyer customer user id, so AppsFlyer records
            // carry the id Mixpanel uses.
            setCustomerUserId(MixpanelAPI.getInstance(context, context.getString(R.string.amplitude_api_key), true).distinctId)
            start(context, context.getString(R.string.apps_flyer_dev_key), LaunchListener())
        }
    }

    fun logEvent(context: Context, eventName: String, eventValue: Map<String, Any>) {
        Forest.d("logEvent: $eventName, eventValue: $eventValue")
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue, EventSendListener(eventName))
    }

    class LaunchListener : AppsFlyerRequestListener {

        override fun onSuccess() {
            Forest.i("Launch sent successfully, got 200 response code from server")
        }

        override fun onError(errorCode: Int, errorDesc: String) {
            Forest.e("Launch failed to be sent:\n" + "Error code: " + errorCode + "\n"
                    + "Error description: " + errorDesc)
        }
    }

    class EventSendListener(val eventName: String) : AppsFlyerRequestListener {

        override fun onSuccess() {
            Forest.i("Event sent successfully")
        }

        override fun onError(errorCode: Int, errorDesc: String) {
            // Failures are logged and reported only when Sentry is enabled; otherwise onError does
            // nothing.
            if(Sentry.isEnabled()) {
                Forest.e("Event failed to be sent:\n" + "Error code: " + errorCode + "\n"
                        + "Error description: " + errorDesc)

                val event = SentryEvent().apply {
                    level = SentryLevel.INFO
                    message = Message().apply {
                        message = "Event failed to be sent:\n" + "Error code: " + errorCode + "\n" + "Error description: " + errorDesc
                    }

                    // The tag value is the event name given to this listener in logEvent.
                    setTag("appsflyer", this@EventSendListener.eventName)
                }

                Sentry.captureEvent(event)
            }
        }
    }
}
