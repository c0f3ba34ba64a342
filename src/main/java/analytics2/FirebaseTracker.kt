/*
 * Implements AnalyticsTracker for Firebase Analytics only to set the user id; all event methods
 * are empty. init must run before setUser, which stores the username, or clears the id when the
 * user is null.
 */
package analytics2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import account.dto.UserProfile

object FirebaseTracker : AnalyticsTracker {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun viewEvent(eventName: String) {}

    override fun viewEvent(eventName: String, properties: List<Pair<String, Any?>>) {}

    override fun clickEvent(eventName: String) {}

    override fun clickEvent(eventName: String, properties: List<Pair<String, Any?>>) {}

    override fun track(eventName: String, properties: List<Pair<String, Any?>>) {}

    override fun setUser(user: UserProfile?) {
        firebaseAnalytics.setUserId(user?.username)
    }


}
