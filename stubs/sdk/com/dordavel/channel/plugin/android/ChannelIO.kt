// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.User
import timber.log.Timber

/** The chat service is not rebuilt: boot always ends in NOT_AVAILABLE and nothing is shown. */
object ChannelIO {
    private var application: Application? = null

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun isBooted(): Boolean = false

    @JvmStatic
    @JvmOverloads
    fun boot(bootConfig: BootConfig, callback: ((BootStatus, User?) -> Unit)? = null) {
        val status = if (application == null) BootStatus.NOT_INITIALIZED else BootStatus.NOT_AVAILABLE
        Timber.tag("ChannelIO").d("boot %s: %s", bootConfig.pluginKey, status)
        callback?.invoke(status, null)
    }

    @JvmStatic
    fun showMessenger(activity: Activity) {
        Timber.tag("ChannelIO").d("messenger is not available")
    }

    @JvmStatic
    fun track(eventName: String, eventProperty: Map<String, Any?>?) {
        Timber.tag("ChannelIO").d("track %s %s (not booted)", eventName, eventProperty)
    }

    @JvmStatic
    fun addTags(vararg tags: String?) {
        Timber.tag("ChannelIO").d("addTags %s (not booted)", tags.toList())
    }

    /**
     * removeTags here always hands the callback an IllegalStateException and a null user, even
     * after boot, whereas the chat SDK removes the tags from a booted user.
     */
    @JvmStatic
    fun removeTags(tags: List<String>, callback: ((Exception?, User?) -> Unit)?) {
        callback?.invoke(IllegalStateException("ChannelIO is not booted"), null)
    }
}
