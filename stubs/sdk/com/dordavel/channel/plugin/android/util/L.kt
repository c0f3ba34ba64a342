// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.util

import timber.log.Timber

object L {
    @JvmStatic
    fun e(message: String?) = Timber.tag("ChannelIO").e(message)

    @JvmStatic
    fun i(message: String?) = Timber.tag("ChannelIO").i(message)
}
