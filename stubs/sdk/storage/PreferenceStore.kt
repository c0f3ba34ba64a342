// Stand-in for the Jalsano SDK's key-value store, written from the app's calls.
package storage

import android.content.Context
import tech.jalsano.utils.UserService

/** Reads the values UserService keeps. */
object PreferenceStore {
    @JvmStatic
    fun get(context: Context, key: String): Any? = UserService.getProperty(key)
}
