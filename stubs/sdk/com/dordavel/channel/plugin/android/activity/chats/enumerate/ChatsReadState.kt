// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.activity.chats.enumerate

enum class ChatsReadState { ALL_READ, HAS_UNREAD, READING }
