/*
 * Lists past search keywords, each row with a delete button, and sends both row actions to an
 * OnHistoryActionListener supplied by the owner. The adapter removes nothing itself on delete. The
 * shown list changes only when setItem runs or the public items list is edited.
 */
package shaker.bar.com.presentation.view.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSearchKeywordBinding as ItemRecentSearchBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class SearchHistoryAdapter(
    private val onClickListener: OnHistoryActionListener,
) : RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>() {
    var items: MutableList<String> = arrayListOf()

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<String>) {
        // Read before clear() so that the removed range covers every old row, since clear() drops
        // itemCount to 0. The new rows are then reported as inserted from position 0.
        val itemCount = itemCount
        this.items.clear()
        notifyItemRangeRemoved(0, itemCount)
        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecentSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }


    inner class ViewHolder(private val binding: ItemRecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.tvSearchKeyword.text = item
            // Row taps and delete taps go to separate callbacks with the same keyword. Both are
            // rebound on each bind, so a recycled holder reports its current keyword.
            binding.root.setOnSingleClickListener {
                onClickListener.select(item)
            }
            binding.btnDelete.setOnSingleClickListener {
                onClickListener.delete(item)
            }
        }
    }

    interface OnHistoryActionListener {
        fun select(item: String)
        fun delete(item: String)
    }

}
