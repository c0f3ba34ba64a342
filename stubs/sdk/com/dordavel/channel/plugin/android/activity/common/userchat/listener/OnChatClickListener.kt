// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.activity.common.userchat.listener

import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem

interface OnChatClickListener {
    fun onChatItemClick(chatItem: ChatItem)

    fun onChatItemLongClick(chatItem: ChatItem)
}
