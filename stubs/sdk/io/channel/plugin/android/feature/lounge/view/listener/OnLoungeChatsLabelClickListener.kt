// Stand-in for the chat SDK, written from the app's calls.
package io.channel.plugin.android.feature.lounge.view.listener

interface OnLoungeChatsLabelClickListener {
    fun onChatsOpenClick()

    fun onReadAllChats()
}
