/*
 * Shows notices in a RecyclerView. setItem replaces the list and redraws every row, and each row
 * binds its NoticeItem and its own holder into the layout binding, passing row taps to the
 * itemClick callback. updateReadNotice clears isNew on every held item and redraws. The holder's
 * getDate turns a seconds timestamp into a short relative label.
 */
package shaker.bar.com.presentation.view.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopUtils as ColorParser
import gl.NoticeItem
import ok.ItemNoticeBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class NoticeListAdapter(
    private val itemClick: (NoticeItem) -> Unit
) : RecyclerView.Adapter<NoticeListAdapter.ViewHolder>() {

    private var items: MutableList<NoticeItem> = mutableListOf()

    override fun getItemCount() = items.size

    fun setItem(items: List<NoticeItem>) {
        // The list is copied, so later changes to the caller's list don't reach the adapter, but
        // the NoticeItem objects are shared.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    fun updateReadNotice() {
        // Changes the NoticeItem instances in place, so the caller's references also lose their
        // isNew flag.
        items.forEach {
            it.isNew = false
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNoticeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemNoticeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NoticeItem) {
            binding.apply {
                notice = item
                // Makes the holder available as a layout binding variable. executePendingBindings
                // applies the values now rather than on the next frame.
                viewHolder = this@ViewHolder
                executePendingBindings()
            }

            binding.root.setOnSingleClickListener {
                itemClick(item)
            }
        }

        /**
         * The difference is cut to whole days. For example, 23 hours ago gives 0 and "오늘", 3 days
         * ago gives "3일 전", and 8 or more days uses the MM.dd pattern. A future time gives zero or
         * less and also shows "오늘". Text that isn't a number throws in toLong, and the method
         * returns an empty string.
         */
        fun getDate(date: String): String {
            return try {
                val timestampSeconds = date.toLong() * 1000 // 공지사항 API는 밀리세컨드로 타임스탬프 값을 주지 않음
                val currentTimestamp = System.currentTimeMillis()
                val differenceSeconds =
                    (currentTimestamp - timestampSeconds) / (1000 * 60 * 60 * 24)
                when {
                    differenceSeconds.toInt() > 7 -> ColorParser.getDateFromSeconds(
                        date.toLong(),
                        "MM.dd"
                    )
                    differenceSeconds.toInt() > 0 -> String.format("%d일 전", differenceSeconds.toInt())
                    else -> "오늘"
                }
            } catch (e: Exception) {
                ""
            }
        }
    }
}
