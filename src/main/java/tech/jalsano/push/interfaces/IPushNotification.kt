/*
 * Declares the read-only fields of a received push message; because it extends Serializable,
 * implementations can be carried through Java serialization.
 */
package tech.jalsano.push.interfaces

import app.push.Importance
import java.io.Serializable

interface IPushNotification : Serializable {
    val campaignId: String?

    val jalsanoMessageId: String?

    val title: String?

    val body: String?

    val imageUrl: String?

    val url: String?

    val customData: HashMap<String, String>

    val ttl: Int

    val sentTime: Long

    val importance: Importance?

    val disableBadge: Boolean?

    val rawPayload: String

    val androidNotificationId: Int
}
