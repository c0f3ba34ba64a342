// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.UserStore

/** Hands the stored user to an action when bound. */
object UserSelector {
    class Binding internal constructor(private val action: (User?) -> Unit) {
        fun bind(owner: Any): Binding = apply { action(UserStore.get().user.get()) }
    }

    @JvmStatic
    fun bindUser(action: (User?) -> Unit) = Binding(action)

    @JvmStatic
    fun bindUnsubscribeTexting(action: (User?) -> Unit) = Binding(action)

    @JvmStatic
    fun bindUnsubscribeEmail(action: (User?) -> Unit) = Binding(action)
}
