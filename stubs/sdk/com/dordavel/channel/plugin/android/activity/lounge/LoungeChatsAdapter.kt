// Stand-in for the chat SDK, written from the app's calls.
package com.dordavel.channel.plugin.android.activity.lounge

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem

/** Lists chats as text rows that report clicks and long clicks. */
class LoungeChatsAdapter : RecyclerView.Adapter<LoungeChatsAdapter.Holder>() {
    private var items: List<ChatItem> = emptyList()
    private var listener: OnChatClickListener? = null

    fun setListener(listener: OnChatClickListener?) {
        this.listener = listener
    }

    fun updateChatItems(items: List<ChatItem>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.title
        holder.text.setOnClickListener { listener?.onChatItemClick(item) }
        holder.text.setOnLongClickListener { listener?.onChatItemLongClick(item); listener != null }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
