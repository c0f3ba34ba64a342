// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User
import java.util.concurrent.atomic.AtomicReference

/** Holds the chat user; empty here, as the chat service never boots. */
class UserStore private constructor() {
    @JvmField
    val user = AtomicReference<User?>(null)

    companion object {
        private val instance = UserStore()

        @JvmStatic
        fun get() = instance
    }
}
