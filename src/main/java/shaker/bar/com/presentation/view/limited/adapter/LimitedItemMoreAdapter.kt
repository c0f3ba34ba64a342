/*
 * Shows limited items as RecyclerView rows, each labelled by its status and opening the
 * application screen for that item when tapped. setData replaces the adapter's list and redraws
 * every row, onCreateViewHolder inflates a row binding, and onBindViewHolder passes the item at
 * that position to the holder's bind. The holder is an inner class so it can use the adapter's
 * context to start the activity with the item's eventId.
 */
package shaker.bar.com.presentation.view.limited.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import cl.LimitedProducts as LimitedItems
import ok.LimitedItemMoreBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import shaker.bar.com.presentation.view.limited.LimitedItemApplyingActivity

class LimitedItemMoreAdapter(
    private val context: Context,
    private val glide: RequestManager
): RecyclerView.Adapter<LimitedItemMoreAdapter.ViewHolder>() {

    /**
     * Copy of the items being shown; only setData changes it, so getItemCount and onBindViewHolder
     * always read the same list.
     */
    private val dataList = ArrayList<LimitedItems.Item>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Copies the elements instead of keeping the caller's list, then redraws all rows without item
     * animations.
     */
    fun setData(itemList: List<LimitedItems.Item>) {
        dataList.clear()
        dataList.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(dataList[position])
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =  ViewHolder(LimitedItemMoreBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val binding: LimitedItemMoreBinding): RecyclerView.ViewHolder(binding.root) {

        // Worked values: 3 gives "3일 후 응모 종료", 0 gives "오늘 응모 종료", and any negative day gives "응모
        // 종료".
        private fun formatDDay(day: Int) = when {
            day > 0 -> "${day}일 후 응모 종료"
            day == 0 -> "오늘 응모 종료"
            else -> "응모 종료"
        }

        fun bind(item: LimitedItems.Item) {
            binding.item = item
            // Status 1 shows the day count, status above 1 shows the announcement text, and 0 or
            // below shows the ended label. Both views' visibility is set in every case because
            // recycled holders keep the previous row's state.
            when {
                item.status == 1 -> {
                    binding.tvDDay.text = formatDDay(item.dDay)
                    binding.tvAnnouncementDay.visibility = View.INVISIBLE
                    binding.tvDDay.visibility = View.VISIBLE
                }

                item.status > 1 -> {
                    // Status 2 or 3 gives "당첨자 선정 중"; 4 and above gives "당첨자 발표 완료".
                    binding.tvAnnouncementDay.text = if (item.status < 4) "당첨자 선정 중" else "당첨자 발표 완료"
                    binding.tvDDay.visibility = View.INVISIBLE
                    binding.tvAnnouncementDay.visibility = View.VISIBLE
                }

                else -> {
                    binding.tvDDay.text = "응모 종료"
                    binding.tvAnnouncementDay.visibility = View.INVISIBLE
                    binding.tvDDay.visibility = View.VISIBLE
                }
            }

            // Set again on every bind so a recycled row opens the eventId of the item it now
            // shows.
            binding.root.setOnSingleClickListener {
                LimitedItemApplyingActivity.start(context, item.eventId)
            }
        }
    }
}
