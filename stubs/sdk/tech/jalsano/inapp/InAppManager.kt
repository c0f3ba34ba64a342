// Stand-in for the Jalsano SDK's in-app messages, written from the app's calls.
package tech.jalsano.inapp

import android.content.Context
import tech.jalsano.utils.Logger

/** In-app campaigns come from the messaging service, which is not rebuilt: there are none. */
object InAppManager {
    @JvmStatic
    fun refresh(context: Context, mergeData: Boolean) {
        Logger.v("In-app refresh (merge=$mergeData): no campaigns")
    }

    @JvmStatic
    fun clearUserState() {
        Logger.v("In-app user state cleared")
    }
}
