/*
 * Fetches the Firebase Cloud Messaging token by suspending on its Task until it completes.
 */
package tech.jalsano.utils

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

object JalsanoFirebaseUtil {

    suspend fun getFcmToken(): String? {
        return try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            Logger.e("[Jalsano] Failed to get FCM token", e)
            null
        }
    }
}
