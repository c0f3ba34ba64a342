/*
 * Shows autocomplete results in a RecyclerView, each row giving the result name, colored against
 * the current query text, with a category path beneath it. The owner replaces, appends or clears
 * results through setItem, addItem and clearItem, and sets highLightText, which every ViewHolder
 * reads at bind time because ViewHolder is an inner class. A row tap hands the bound result to the
 * constructor callback.
 */
package shaker.bar.com.presentation.view.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.changePartialColor
import search.SearchResultItem as AutoCompleteItem
import app.ui.binding.SearchKeywordBinding as ItemSearchAutoCompleteBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class SearchAutoCompleteAdapter(
    private val clickListener: (AutoCompleteItem) -> Unit,
) : RecyclerView.Adapter<SearchAutoCompleteAdapter.ViewHolder>() {
    private val items = arrayListOf<AutoCompleteItem>()
    /**
     * Each bind reads this value; it is not stored per row. setHighLightText sends no notify, so a
     * new value shows only on rows bound after it is set.
     */
    private var highLightText = ""

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(items: List<AutoCompleteItem>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItem() {
        // Captured before clearing, since after clear() itemCount is 0 and the removed range would
        // be empty.
        val itemCount = itemCount
        items.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun getItemCount() = items.size

    fun setHighLightText(text: String) {
        this.highLightText = text
    }

    fun setItem(items: List<AutoCompleteItem>) {
        // Old rows are reported removed and the new ones inserted at 0. For 3 old and 5 new
        // results this sends removed(0, 3) then inserted(0, 5). Here items.size is the parameter's
        // size, not the field's.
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
        val binding = ItemSearchAutoCompleteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemSearchAutoCompleteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AutoCompleteItem) {
            binding.tvSearchKeyword.text = item.name
            binding.tvSearchKeyword.changePartialColor(
                highLightText,
                ContextCompat.getColor(binding.root.context, R.color.orange500)
            )
            // An empty subcategory gives just the category. Category "A" with subcategory "B"
            // gives "A > B".
            val category = if (item.subcategory.isNotEmpty()) {
                item.category + " > " + item.subcategory
            } else {
                item.category
            }
            binding.tvCategory.text = category

            // Set on every bind so that a recycled holder reports the item it now shows, not one
            // it showed earlier.
            binding.root.setOnSingleClickListener {
                clickListener.invoke(item)
            }
        }
    }
}
