/*
 * Displays the lounge chat list with a header label and a read-all button, and forwards clicks to
 * listeners set from outside. An adapter renders the chat rows and receives the same
 * OnChatClickListener assigned here. Label and button taps go to onLoungeChatsLabelClickListener.
 * Callers push list data through updateChatItems and the header's read controls through
 * setChatsReadState.
 */
package io.channel.plugin.android.feature.lounge.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem
import com.dordavel.channel.plugin.android.activity.lounge.LoungeChatsAdapter
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeChatsBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.view.listener.OnLoungeChatsLabelClickListener

@SuppressLint("ViewConstructor")
internal class LoungeChatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : BaseView<ChViewLoungeChatsBinding>(context, attrs, defStyleAttr), OnChatClickListener {

    private val adapter = LoungeChatsAdapter()

    var onLoungeChatsLabelClickListener: OnLoungeChatsLabelClickListener? = null
    /**
     * The setter also hands the listener to the adapter, so row clicks reach the same listener.
     */
    var onChatClickListener: OnChatClickListener? = null
        set(value) {
            field = value
            adapter.setListener(value)
        }

    init {
        with(binding) {
            chRecyclerViewLoungeChats.apply {
                adapter = this@LoungeChatsView.adapter
                // Item animations are turned off, so updated rows are redrawn without change
                // animations.
                itemAnimator = null
            }
            chViewLoungeChatsLabel.setOnClickListener {
                // Taps do nothing while no label listener is set.
                onLoungeChatsLabelClickListener?.onChatsOpenClick()
            }
            chButtonLoungeChatsHeaderItemRead.setOnClickListener {
                onLoungeChatsLabelClickListener?.onReadAllChats()
            }
        }
    }

    fun setChatsReadState(state: ChatsReadState) {
        with(binding) {
            // 읽기 버튼 활성화
            chButtonLoungeChatsHeaderItemRead.apply {
                // The button is shown in every state except ALL_READ but is enabled only for
                // HAS_UNREAD. During READING it stays visible and disabled, with the progress bar
                // shown and the icon hidden.
                isEnabled = state == ChatsReadState.HAS_UNREAD
                when (state) {
                    ChatsReadState.ALL_READ -> visibility = View.GONE
                    else -> visibility = View.VISIBLE
                }
            }
            chImageLoungeChatsHeaderItemRead.apply {
                when (state) {
                    ChatsReadState.HAS_UNREAD -> visibility = View.VISIBLE
                    else -> visibility = View.GONE
                }
            }

            // 읽기 프로그레스 바
            chProgressLoungeChatsHeaderItemRead.apply {
                when (state) {
                    ChatsReadState.READING -> visibility = View.VISIBLE
                    else -> visibility = View.GONE
                }

            }

        }
    }

    override fun initBinding(): ChViewLoungeChatsBinding {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        return ChViewLoungeChatsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateChatItems(
        items: List<ChatItem>,
        lessItemCount: Int,
        userAlertCount: Int,
        hiddenAlertCount: Int
    ) {
        // The list and the label's three counts are updated together, and the counts are passed
        // directly to the label's setData.
        adapter.updateChatItems(items)
        binding.chViewLoungeChatsLabel.setData(lessItemCount, userAlertCount, hiddenAlertCount)
    }

    /**
     * Both overrides forward to onChatClickListener and do nothing when it is null.
     */
    override fun onChatItemClick(chatItem: ChatItem) {
        onChatClickListener?.onChatItemClick(chatItem)
    }

    override fun onChatItemLongClick(chatItem: ChatItem) {
        onChatClickListener?.onChatItemLongClick(chatItem)
    }
}
