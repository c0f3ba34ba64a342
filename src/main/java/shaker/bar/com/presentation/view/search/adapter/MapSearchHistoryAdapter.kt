/*
 * Shows saved map search keywords in a RecyclerView, with one row per SearchHistoryItem holding
 * its name and a delete button. The owner pushes whole lists through setItem. Row taps go to
 * HistoryClickListener: a row tap sends the item, and a delete tap sends the row's current adapter
 * position.
 */
package shaker.bar.com.presentation.view.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSearchKeywordBinding as ItemSearchHistoryBinding
import map.SearchHistoryItem
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class MapSearchHistoryAdapter(
    private val clickListener : HistoryClickListener
) : RecyclerView.Adapter<MapSearchHistoryAdapter.ViewHolder>() {

    private val items : ArrayList<SearchHistoryItem> = arrayListOf()

    override fun getItemCount(): Int = items.size

    fun setItem(items : List<SearchHistoryItem>) {
        // The old size is read before clearing, since getItemCount reads the backing list. For
        // example, 3 old rows and 2 new ones give a removal of 0..2 followed by an insertion of
        // 0..1.
        val oldSize : Int = getItemCount()
        this.items.clear()
        notifyItemRangeRemoved(0, oldSize)
        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(
        private val binding : ItemSearchHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchHistoryItem) {
            binding.tvSearchKeyword.text = item.name

            binding.root.setOnSingleClickListener {
                clickListener.click(item)
            }

            binding.btnDelete.setOnSingleClickListener {
                // The position is read at tap time, so it reflects shifts made since binding. It
                // is RecyclerView.NO_POSITION (-1) when the holder has no adapter position.
                clickListener.delete(bindingAdapterPosition)
            }
        }
    }

    interface HistoryClickListener {
        fun click(item: SearchHistoryItem)
        fun delete(position: Int)
    }
}
