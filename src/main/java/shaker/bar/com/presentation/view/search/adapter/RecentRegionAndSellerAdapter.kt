/*
 * Shows recent region and seller searches as keyword rows in a RecyclerView, each with a delete
 * button. setItem swaps the whole list by announcing removal of every old row and then insertion
 * of the new ones. Taps go to RecentItemListener and pass the row's item for both click and
 * delete.
 */
package shaker.bar.com.presentation.view.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import shaker.bar.com.domain.model.search.RegionAndSeller as RecentSearchItem
import app.ui.binding.ItemSearchKeywordBinding as ItemRecentSearchBinding
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class RecentRegionAndSellerAdapter(
    private val onClickListener: RecentItemListener
) : RecyclerView.Adapter<RecentRegionAndSellerAdapter.ViewHolder>() {

    interface RecentItemListener {
        fun click(item: RecentSearchItem)
        fun delete(item: RecentSearchItem)
    }

    private val items : ArrayList<RecentSearchItem> = arrayListOf()

    override fun getItemCount(): Int = items.size

    fun setItem(items : List<RecentSearchItem>) {
        // Read before clearing. With 0 old rows, the removal notice covers an empty range.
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
        return ViewHolder(ItemRecentSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(
        private val binding : ItemRecentSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecentSearchItem) {
            binding.tvSearchKeyword.text = item.name
            binding.root.setOnSingleClickListener {
                onClickListener.click(item)
            }

            binding.btnDelete.setOnSingleClickListener {
                // Passes the item captured at bind time rather than a position. The adapter has no
                // removal method, so the row stays until a new list is given to setItem.
                onClickListener.delete(item)
            }
        }
    }
}
