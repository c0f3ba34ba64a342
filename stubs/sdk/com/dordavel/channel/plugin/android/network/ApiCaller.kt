// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.network

object ApiCaller {
    fun interface SuccessFunction<T> {
        fun call(result: T)
    }
}
