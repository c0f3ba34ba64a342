/*
 * Forwards user identity, user properties and click and view events to the Jalsano SDK. The
 * Context stored by init gates every later call. setUser sends a user id plus location,
 * push-permission and category properties. Every event path ends in Jalsano.trackEvent, either
 * bare when there are no properties or with a property map and segmentation keys. The two-argument
 * click and view overloads go through track, which drops three page and banner view names and
 * fills in default segmentation keys by event name. trackJalsanoEventWithParams skips that filter
 * and lets the caller supply the keys.
 */
package analytics2

import account.dto.UserProfile
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import shaker.bar.com.R
import tech.jalsano.Jalsano
import timber.log.Timber

/**
 * Sends events and user properties to Jalsano. Every call needs init to have set appContext first,
 * or it does nothing.
 */
class JalsanoTracker : AnalyticsTracker{
    private var appContext: Context? = null  // 런타임 체크를 위해 null로 초기화

    /**
     * Used only for the is_push property; while it is null that property is sent as false.
     */
    private var notificationManager: NotificationManagerCompat? = null

    // Default segmentation param keys for an event, used when none are given
    private fun segmentationParamKeysOf(eventName: String): List<String>? {
        // Exact-match lookup: item_view gives listOf("item_name"), while any unlisted name, such
        // as page_view, gives null, so Jalsano receives no segmentation keys.
        return when (eventName) {
            "item_view" -> listOf("item_name")
            "payment_success" -> listOf("item_ctgy_title")
            "item_wish_click" -> listOf("item_name")
            "banner_click" -> listOf("banner_id")
            "seller_view" -> listOf("seller_name")
            "search_result_complete" -> listOf("search_keyword")
            else -> null
        }
    }

    /**
     * There is no try block here, so an exception from Jalsano.initialize reaches the caller even
     * though appContext has already been set.
     */
    override fun init(context: Context) {
        this.appContext = context
        this.notificationManager = NotificationManagerCompat.from(context)

        val projectId = context.getString(R.string.project_id)
        val basicAuthKey = context.getString(R.string.jalsano_basic_auth_key)
        val segmentationSecretKey = context.getString(R.string.segmentation_secret_key)

        Jalsano.initialize(
            context,
            projectId,
            basicAuthKey,
            segmentationSecretKey
        )
    }

    override fun setUser(profile: UserProfile?) {
        try {
            appContext?.let {
                // A null profile clears the Jalsano user id, unlike MixpanelTracker, which ignores
                // null.
                if (profile == null) {
                    Jalsano.setUserId(it, null)
                } else {
                    Jalsano.setUserId(it, profile.userId.toString())

                    // The map allows null values, so a null itemCategory is sent as a null
                    // property rather than left out.
                    val properties: HashMap<String, Any?> = hashMapOf()
                    properties["location_status"] = profile.getLocationStatus()
                    properties["is_push"] = notificationManager?.areNotificationsEnabled() ?: false
                    properties["item_ctgy"] = profile.itemCategory

                    Jalsano.setUserProperties(
                        it,
                        properties
                    )
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Unlike the overloads that take properties, this one applies no event-name filter, so a
     * page_view click is still sent.
     */
    override fun clickEvent(eventName: String) {
        appContext?.let {
            Timber.i("(clickEvent1) > eventName : $eventName")
            Jalsano.trackEvent(
                it,
                eventName
            )
        }
    }

    override fun track(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {
        // These three event names never reach Jalsano through track() or the viewEvent overloads.
        // trackJalsanoEventWithParams does not filter them.
        if (eventName == "page_view"
            || eventName == "banner_view"
            || eventName == "banner_part_view") return

        appContext?.let {
            Timber.i("(track) > eventName : $eventName, properties : $properties")
            // toMap keeps the last value for a duplicated key. For example, payment_success with
            // [("item_ctgy_title", x)] is sent with segmentation keys ["item_ctgy_title"].
            if (properties.isNotEmpty()) {
                Jalsano.trackEvent(
                    it,
                    eventName,
                    properties.toMap(),
                    segmentationParamKeysOf(eventName)
                )
            } else {
                Jalsano.trackEvent(
                    it,
                    eventName
                )
            }
        }
    }

    override fun trackJalsanoEventWithParams(
        eventName: String,
        properties: List<Pair<String, Any?>>,
        segmentationEventParamKeys: List<String>
    ) {
        appContext?.let {
            Timber.i("(trackJalsanoEventWithParams) > eventName : $eventName, properties : $properties, eventParamsKey : $segmentationEventParamKeys")
            // Empty properties send a bare event and ignore the supplied keys. Otherwise an empty
            // key list falls back to segmentationParamKeysOf, so item_view with no keys still
            // segments by item_name.
            if (properties.isEmpty()) {
                Jalsano.trackEvent(
                    it,
                    eventName
                )
            } else {
                Jalsano.trackEvent(
                    it,
                    eventName,
                    properties.toMap(),
                    if (segmentationEventParamKeys.isEmpty()) segmentationParamKeysOf(eventName) else segmentationEventParamKeys
                )
            }
        }
    }

    override fun viewEvent(eventName: String) {
        if (eventName == "page_view"
            || eventName == "banner_view"
            || eventName == "banner_part_view") return

        appContext?.let {
            Timber.i("(viewEvent1) > eventName : $eventName")
            Jalsano.trackEvent(
                it,
                eventName
            )
        }
    }

    /**
     * Goes through track, so the page and banner view names are dropped here as well, even though
     * clickEvent(eventName) sends them.
     */
    override fun clickEvent(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {
        if (appContext != null) {
            Timber.i("(clickEvent2) > eventName : $eventName, properties : $properties")
            track(eventName, properties)
        }
    }

    override fun viewEvent(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {
        // This is the same filter that track applies; checking it here also skips the log line for
        // those names.
        if (eventName == "page_view"
            || eventName == "banner_view"
            || eventName == "banner_part_view") return

        appContext?.let {
            Timber.i("(viewEvent2) > eventName : $eventName, properties : $properties")
            track(eventName, properties)
        }
    }
}
