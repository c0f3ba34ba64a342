// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.activity.common.userchat.model

/** One chat in the lounge list, shown by its title. */
class ChatItem(val title: String?)
