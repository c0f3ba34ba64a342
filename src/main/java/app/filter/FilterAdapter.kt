/*
 * Shows one button per filter, leaving out "select" filters that have no options. Each button is
 * highlighted, and shows a count, when its filter has selections; a tap sends the filter's name to
 * the listener. setItem replaces the whole list and redraws every row.
 */
package app.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterButtonBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.FilterNew

class FilterAdapter(
    private val listener: OnFilterClickListener
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    /**
     * Only setItem changes this list, and it replaces the contents in full each time.
     */
    private val items = arrayListOf<FilterNew>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<FilterNew>) {
        this.items.run {
            clear()
            // A "select" filter with no options gets no button, but a "price" filter with empty
            // options is kept.
            val filteredItems = items.filter { !(it.filterType == "select" && it.options.isEmpty()) }
            addAll(filteredItems)
        }
        // A full redraw is used because the list is replaced wholesale rather than changed item by
        // item.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FilterButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder(private val binding: FilterButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun handleClick(item: FilterNew, view: View) {
            // Only the name reaches the listener, so the receiver must tell filters apart by name.
            listener.onClickItem(item.name)
        }

        private fun buildLabel(fn: FilterNew): String {
            val base = fn.name
            val count = fn.selections.size
            // For example, "Brand" with 2 selections reads "Brand 2", and with 0 it reads "Brand";
            // a "price" filter always shows its bare name.
            return if (fn.filterType == "price") base else if (count > 0) "$base $count" else base
        }

        fun bind(item: FilterNew) {
            // One flag, true when there are selections, drives the text style, the arrow and the
            // button together.
            val isSelected = item.selections.isNotEmpty()

            binding.tvFilterName.apply {
                text = buildLabel(item)
                this.isSelected = isSelected
                // نمط النص للحالة المحددة / غير المحددة
                TextViewCompat.setTextAppearance(
                    this,
                    if (isSelected) R.style.body2_600 else R.style.body2_400)
            }
            binding.ivFilterArrow.isSelected = isSelected
            binding.btnFilter.apply {
                this.isSelected = isSelected
                // The listener is set again on every bind because views are recycled and must
                // capture the current item.
                setOnSingleClickListener {
                    handleClick(item, it)
                }
            }
        }
    }

    interface OnFilterClickListener {
        fun onClickItem(text: String)
    }
}
