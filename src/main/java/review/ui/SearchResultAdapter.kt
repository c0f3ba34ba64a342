/*
 * Shows search results under a fixed header row, highlights the search text in each result name,
 * and passes the tapped result to the click callback. The header sits at position 0 with view type
 * 0. Result i sits at position i + 1 with view type 1, so the item count is one more than the
 * result count. addItem appends with a full refresh, while clearItem and setItem use range
 * notifications. setHighLightText only stores text for later binds.
 */
package review.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderFilterBinding
import app.ui.binding.SearchKeywordBinding
import app.util.changePartialColor
import app.util.setOnSingleClickListener
import search.SearchResultItem
import shaker.bar.com.R

@SuppressLint("NotifyDataSetChanged")
class SearchResultAdapter(
    private val clickListener: (SearchResultItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = arrayListOf<SearchResultItem>()
    private var highlightText = ""

    fun addItem(items: List<SearchResultItem>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Removal starts at position 1 because position 0 is the header. For example, 4 results notify
     * removal of positions 1 to 4.
     */
    fun clearItem() {
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(1, size)
    }

    inner class ItemViewHolder(private val binding: SearchKeywordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchResultItem) {
            binding.tvSearchKeyword.text = item.name

            // Called after the name is set, with the stored highlight text and the primary_blue
            // colour.
            binding.tvSearchKeyword.changePartialColor(
                highlightText,
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.primary_blue
                )
            )

            // The label is the category, extended with the subcategory when present. Category A
            // with subcategory B gives "A > B".
            var label = item.category

            if (item.subcategory.isNotEmpty()) {
                label += " > ${item.subcategory}"
            }

            binding.tvCategory.text = label

            binding.root.setOnSingleClickListener {
                clickListener.invoke(item)
            }
        }
    }

    /**
     * Keeps no reference to its binding and is never bound, so the header shows its layout as
     * inflated.
     */
    inner class HeaderViewHolder(binding: OrderFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position 0 is the header, so items are shifted by one
        if (holder is ItemViewHolder) {
            val item = items[position - 1]
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * onCreateViewHolder uses the same 0 and 1 values to choose between header and result layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            HeaderViewHolder(
                OrderFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                SearchKeywordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * No notification is sent, so rows already on screen keep their old highlight until they are
     * rebound.
     */
    fun setHighLightText(text: String) {
        this.highlightText = text
    }

    companion object

    fun setItem(items: List<SearchResultItem>) {
        // itemCount includes the header row, so this size is one more than the number of results.
        val size = itemCount
        this.items.clear()
        notifyItemRangeRemoved(0, size)

        this.items.addAll(items)
        notifyItemRangeInserted(0, itemCount)
    }
}
