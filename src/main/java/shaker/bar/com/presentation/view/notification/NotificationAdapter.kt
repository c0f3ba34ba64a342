/*
 * Shows notifications in a RecyclerView with a header row at position 0, a footer row at the last
 * position and one row per notification in between. Row taps and the header's settings button are
 * both reported through the given listener. The list only grows through addItem, setReadItem swaps
 * one entry for a read copy, and setPushEnabled changes whether the header takes up space. Each of
 * these mutators redraws every row, so the header's height and the read colours stay current.
 */
package shaker.bar.com.presentation.view.notification

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StaticLayoutBinding as NotificationFooterBinding
import app.ui.binding.NotificationSettingBinding
import app.ui.binding.NotifyItemBinding
import domain.Notification
import app.util.compatColor
import app.util.setOnSingleClickListener
import util.timeAgo
import shaker.bar.com.R

class NotificationAdapter(private val listener: NotificationListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CONTENT = 1
        const val VIEW_TYPE_FOOTER = 2


    }

    interface NotificationListener {
        fun onItemClick(item : Notification)
        fun moveNotificationSetting()
    }
    private val items = mutableListOf<Notification>()
    /**
     * Starts true, so the header row stays collapsed until setPushEnabled(false) is called.
     */
    private var pushEnabled = true
    @SuppressLint("NotifyDataSetChanged")
    fun addItem(items : List<Notification>){
        this.items.addAll(items)
        notifyDataSetChanged()
    }


    /**
     * Two rows are added for the header and the footer, so an empty list still yields 2 rows:
     * header at 0 and footer at 1.
     */
    override fun getItemCount(): Int = items.size + 2

    /**
     * With 3 items, position 0 is the header, positions 1 to 3 are content, and position 4 is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            items.size + 1 -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_CONTENT
        }
    }

    fun hasNotification() = items.isNotEmpty()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is NotificationViewHolder -> {
                // Content positions are shifted by the header, so position 1 maps to items[0]; the
                // size check skips binding when the position falls past the list.
                val actualPosition = position - 1
                if (items.size > actualPosition) holder.bind(items[actualPosition])
            }
            is HeaderViewHolder -> holder.bind()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                HeaderViewHolder(NotificationSettingBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            VIEW_TYPE_CONTENT -> {
                NotificationViewHolder(NotifyItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            VIEW_TYPE_FOOTER -> {
                FooterViewHolder(NotificationFooterBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            else -> { FooterViewHolder(NotificationFooterBinding.inflate(LayoutInflater.from(parent.context),parent,false))}
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPushEnabled(enabled : Boolean){
        pushEnabled = enabled
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReadItem(id : Int){
        // Only the first entry with a matching id is changed, and an unknown id leaves the list
        // and the view untouched.
        val position = items.indexOfFirst { it.id == id }
        if (position == -1) return
        // The entry is replaced by a copy rather than changed in place, and the next bind then
        // draws it in the read colours.
        items[position] = items[position].copy(isRead = true)
        notifyDataSetChanged()
    }



    inner class NotificationViewHolder(private val binding : NotifyItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item : Notification){
            // The click handler captures the notification being bound, so a recycled row reports
            // whichever item it last showed.
            binding.root.setOnSingleClickListener{
                listener.onItemClick(item)
            }
            binding.tvNotifyTag.also{
                // Read notifications turn every text grey; unread ones use orange for the tag and
                // darker greys for the title and the body.
                val color = if (item.isRead){
                    R.color.gray500
                }else{
                    R.color.orange500
                }
                it.text = item.tag
                // An empty tag hides the tag view rather than leaving a blank label.
                it.isVisible = item.tag.isNotEmpty()
                it.setTextColor(it.context.compatColor(color))
            }
            binding.tvNotifyTime.text = timeAgo(item.receivedAt)
            binding.tvNotifyTitle.also{
                val color = if (item.isRead){
                    R.color.gray500
                }else{
                    R.color.gray900
                }
                it.text = item.title
                it.setTextColor(it.context.compatColor(color))
            }
            binding.tvNotifyContent.also{
                val color = if (item.isRead){
                    R.color.gray500
                }else{
                    R.color.gray700
                }
                it.text = item.message
                it.setTextColor(it.context.compatColor(color))
            }
        }
    }
    inner class HeaderViewHolder(private val binding : NotificationSettingBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(){
            binding.root.apply {
                val params = layoutParams
                // A height of 0 hides the settings banner while push is on; it only shows, at its
                // natural height, when push is off.
                params.height = if (pushEnabled) {
                    0
                }else{
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            binding.btnNotificationSetting.setOnSingleClickListener {
                listener.moveNotificationSetting()
            }
        }
    }
    inner class FooterViewHolder(binding: NotificationFooterBinding) : RecyclerView.ViewHolder(binding.root){}

}
