/*
 * Dispatches Braze push broadcasts by their action string. A received notification whose "extra"
 * bundle carries the IS_SERVER_EVENT key becomes an "IAM Trigger" custom event with twelve
 * campaign, item and seller properties. An opened notification is handed to Braze to route the
 * user, while deleted and all other actions are only logged.
 */
package shaker.bar.com.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.braze.push.BrazeNotificationUtils

/*
 * ServerEventBroadcastReceiver Class
 * 서버 이벤트 알림을 받을 브로드캐스트 수신자 클래스입니다.
 * Braze 커스텀 IAM을 위해 Braze 커스텀 이벤트를 전송합니다.
 */
class ServerEventBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        Log.d(TAG, String.format("Received intent with action %s", action))

        if (action == "com.braze.push.intent.NOTIFICATION_RECEIVED") {
            Log.d(TAG, "Received push notification.")
            // Either the extras or the nested "extra" bundle may be absent, and then no custom
            // event is sent.
            val extras : Bundle? = intent.extras
            if (extras != null) {
                val firebaseExtras: Bundle? = extras.getBundle("extra")
                // Only the presence of the key is checked, not its value.
                if (firebaseExtras != null && firebaseExtras.containsKey("IS_SERVER_EVENT")) {
                    val properties = BrazeProperties().apply {
                        // Each value is read with Bundle.getString, which yields null for a key
                        // missing from the payload, and each upper-case payload key maps to a
                        // snake_case property name.
                        addProperty("campaign_name", firebaseExtras.getString("CAMPAIGN_NAME"))
                        addProperty("item_name", firebaseExtras.getString("ITEM_NAME"))
                        addProperty("item_id", firebaseExtras.getString("ITEM_ID"))
                        addProperty("item_stock", firebaseExtras.getString("ITEM_STOCK"))
                        addProperty("item_category_name", firebaseExtras.getString("ITEM_CATEGORY_NAME"))
                        addProperty("item_category_id", firebaseExtras.getString("ITEM_CATEGORY_ID"))
                        addProperty("item_discount", firebaseExtras.getString("ITEM_DISCOUNT"))
                        addProperty("item_info_type", firebaseExtras.getString("ITEM_INFO_TYPE"))
                        addProperty("item_promo_tag", firebaseExtras.getString("ITEM_PROMO_TAG"))
                        addProperty("distribution_id", firebaseExtras.getString("DISTRIBUTION_ID"))
                        addProperty("seller_name", firebaseExtras.getString("SELLER_NAME"))
                        addProperty("seller_id", firebaseExtras.getString("SELLER_ID"))
                    }
                    val appboy = Braze.getInstance(context)
                    // Sends the event and its collected properties through the Braze instance
                    // obtained for this context.
                    appboy.logCustomEvent("IAM Trigger", properties)
                }
            }
        } else if (action == "com.braze.push.intent.NOTIFICATION_OPENED") {
            // Leaves it to the Braze SDK to decide where the user goes, based on the
            // opened-notification intent.
            BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
        } else if (action == "com.braze.push.intent.NOTIFICATION_DELETED") {
            Log.d(TAG, "Received push notification deleted intent.")
        } else {
            Log.d(TAG, String.format("Ignoring intent with unsupported action %s", action))
        }
    }

    companion object {
        /**
         * Uses the fully qualified class name as the log tag.
         */
        private val TAG = ServerEventBroadcastReceiver::class.java.name
    }
}
