/*
 * Sets up Sentry crash and performance reporting and attaches a user identity to it. The event
 * methods are empty, so no analytics events reach Sentry. setUser needs init to have received an
 * Application, because only then is the lateinit context assigned.
 */
package analytics2

import account.dto.UserProfile
import android.app.Application
import android.content.Context
import app.util.getSSAID
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User

class SentryTracker : AnalyticsTracker{

    lateinit var context : Context

    override fun init(context: Context) {
        // Any other Context leaves Sentry uninitialized and context unassigned.
        if(context is Application){
            this.context = context
            SentryAndroid.init(context){ options : SentryAndroidOptions ->
                configureSentry(options)
            }
        }
        
    }

    override fun setUser(profile: UserProfile?) {
        //ssaid
        val user = User()
        // The id comes from the device SSAID, so it is set even when profile is null; only the
        // username is null then.
        user.setId(context.getSSAID())
        user.username = profile?.username
        Sentry.setUser(user)
    }

    override fun clickEvent(eventName: String) {

    }

    override fun track(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {

    }

    override fun viewEvent(eventName: String) {

    }

    override fun clickEvent(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {

    }

    override fun viewEvent(
        eventName: String,
        properties: List<Pair<String, Any?>>
    ) {

    }

    private fun configureSentry(options: SentryAndroidOptions) {
        options.environment = "production"
        options.isAttachScreenshot = true
        options.isAttachViewHierarchy = true
        options.setSampleRate(1.0)
        // Every error event is kept, one trace in ten is sampled, and profiles are taken for all
        // sampled traces.
        options.setTracesSampleRate(0.1)
        options.setProfilesSampleRate(1.0)
    }

}
