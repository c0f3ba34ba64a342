/*
 * Lists RegionAndSeller entries by name, reusing the search-keyword row layout. The tapped entry
 * goes to the listener's click, or to delete when the delete button is tapped. The list is private
 * and changes only through setItem, which swaps the whole contents. It reports removal of the old
 * rows, then insertion of the new ones.
 */
package review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSearchKeywordBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.search.RegionAndSeller

class RegionAndSellerAdapter(
    private val onClickListener: RegionAndSellerListener
) :
    RecyclerView.Adapter<RegionAndSellerAdapter.RegionAndSellerViewHolder>() {
    private val items = mutableListOf<RegionAndSeller>()

    inner class RegionAndSellerViewHolder(private val binding: ItemSearchKeywordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Listeners are reattached on every bind so a recycled row reports the entry it now shows.
        fun bind(item: RegionAndSeller) {
            binding.tvSearchKeyword.text = item.name
            binding.root.setOnSingleClickListener {
                onClickListener.click(item)
            }

            binding.btnDelete.setOnSingleClickListener {
                onClickListener.delete(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RegionAndSellerViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * The old size is captured before clearing so the removal notice spans all previous rows. An
     * empty new list gives an insertion count of zero.
     */
    fun setItem(items: List<RegionAndSeller>) {
        val size = itemCount
        this.items.clear()
        notifyItemRangeRemoved(0, size)

        this.items.addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionAndSellerViewHolder {
        val binding = ItemSearchKeywordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RegionAndSellerViewHolder(binding)
    }

    interface RegionAndSellerListener {
        fun click(item: RegionAndSeller)
        fun delete(item: RegionAndSeller)
    }
}
