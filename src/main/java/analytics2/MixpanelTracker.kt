/*
 * Sends user identity and events to Mixpanel and links the identified user to AppsFlyer. init
 * creates the Mixpanel instance and stores the Context and the notification manager. setUser and
 * track reach Mixpanel only through safe calls, so before a successful init they send nothing to
 * it. The event overloads delegate to track, which builds a JSONObject from the property pairs. In
 * that object, category-title lists are reduced to their first item. track flushes right away
 * while App.isMixpanelFlush is set.
 */
package analytics2

import account.dto.UserProfile
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONArray
import org.json.JSONObject
import shaker.bar.com.App
import shaker.bar.com.R
import timber.log.Timber

class MixpanelTracker : AnalyticsTracker{
    private var mixpanel: MixpanelAPI? = null

    private var notificationManager: NotificationManagerCompat? = null

    private var appContext: Context? = null  // 런타임 체크를 위해 null로 초기화

    override fun init(context: Context) {
        // appContext and notificationManager are assigned only after getInstance succeeds, so if
        // getInstance throws, all three fields stay null and the error goes to Crashlytics.
        try {
            mixpanel = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token), true)
            appContext = context
            notificationManager = NotificationManagerCompat.from(context)
        }catch (e : Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    override fun setUser(profile: UserProfile?) {
        // A null profile returns at once, so it leaves the Mixpanel identity and the AppsFlyer
        // user id unchanged.
        if(profile == null) return
        try {
            var id = profile.username.length
            // identify runs before getDistinctId below, so AppsFlyer receives the identified
            // username rather than an anonymous id.
            mixpanel?.identify(profile.username)
            //Appsflyer
            appContext?.let {
                val appsflyer = AppsFlyerLib.getInstance()
                appsflyer.setCustomerUserId(mixpanel?.getDistinctId())
                // AppsFlyer is started on each setUser call that has a stored Context, after its
                // customer user id is set.
                AppsFlyerLib.getInstance().start(it, it.getString(R.string.appsflyer_token))
            }

            //MixpanelAPI.People - Profile/Environment Properties
            run {
                val people : MixpanelAPI.People? = mixpanel?.people
                if (people != null) {
                    val properties = JSONObject()
                    properties.put("location_status", profile.getLocationStatus())
                    // Falls back to false when init has not stored a notification manager.
                    properties.put("is_push", notificationManager?.areNotificationsEnabled()?:false)
                    properties.put("item_ctgy", profile.itemCategory)
                    people.set(properties)
                }
            }
        }catch (e : Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    override fun clickEvent(eventName: String) {
        Timber.i("(clickEvent1) > eventName : $eventName")
        track(eventName)
    }

    override fun track(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {
        try {
            Timber.i("(track) > eventName : $eventName, properties : $properties")
            mixpanel?.apply {
                val jsonObject = JSONObject()
                properties.forEach { property ->
                    when (property.second) {
                        is List<*> -> {
                            // Only non-empty lists take this branch. For example,
                            // ("item_ctgy_title", listOf("A", "B")) is stored as "A", while
                            // ("tags", listOf("x")) becomes the array ["x"].
                            if ((property.second as? List<*>)?.isNotEmpty() == true) {
                                when (property.first) {
                                    "item_ctgy_title", "item_subctgy_title" -> {
                                        jsonObject.put(
                                            property.first,
                                            (property.second as List<*>)[0]
                                        )
                                    }

                                    else -> {
                                        jsonObject.put(
                                            property.first,
                                            JSONArray(property.second as List<*>)
                                        )
                                    }
                                }
                            } else {
                                // An empty list becomes an empty JSON array, whatever its key.
                                jsonObject.put(property.first, JSONArray(property.second as List<*>))
                            }
                        }

                        else -> {
                            jsonObject.put(property.first, property.second)
                        }
                    }
                }
                // Inside apply this resolves to MixpanelAPI.track(String, JSONObject), not back to
                // this class.
                track(eventName, jsonObject)
            }
            // Flushing runs after each event while the flag is on; when mixpanel is null, the safe
            // call does nothing.
            if (App.isMixpanelFlush) {
                mixpanel?.flush()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    override fun viewEvent(eventName: String) {
        Timber.i("(viewEvent1) > eventName : $eventName")
        track(eventName)
    }

    override fun clickEvent(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {
        Timber.i("(clickEvent2) > eventName : $eventName, properties : $properties")
        track(eventName, properties)
    }

    override fun viewEvent(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {
        Timber.i("(viewEvent2) > eventName : $eventName, properties : $properties")
        track(eventName, properties)
    }
}
