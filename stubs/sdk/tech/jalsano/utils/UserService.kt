// Stand-in for the Jalsano SDK's user store, written from the app's calls.
package tech.jalsano.utils

import android.content.Context

/** User properties kept in memory; "external_user_id" is the signed-in user. */
object UserService {
    private val properties = mutableMapOf<String, Any>()

    @JvmStatic
    fun setUserProperties(context: Context, params: Map<String, Any>) {
        synchronized(properties) { properties.putAll(params) }
        Logger.v("User properties set: ${params.keys}")
    }

    @JvmStatic
    fun getProperty(key: String): Any? = synchronized(properties) { properties[key] }

    @JvmStatic
    fun removeUserId(context: Context) {
        synchronized(properties) { properties.remove("external_user_id") }
    }
}
