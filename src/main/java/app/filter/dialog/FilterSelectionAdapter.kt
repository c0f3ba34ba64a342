/*
 * Shows the currently selected filter options as a removable list. setItem replaces the whole list
 * and tells the listener whether it is now empty, and addItem puts a single option at the top.
 * Tapping an item's button hands that option to the listener; the adapter itself does not remove
 * it. Price and vivino_score selections show a formatted min–max range, and other types show the
 * option name.
 */
package app.filter.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterItemBinding
import app.util.getVivinoScore
import app.util.getWon
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.filter.Filter

class FilterSelectionAdapter (private val listener: AdapterListener)
    : RecyclerView.Adapter<FilterSelectionAdapter.SelectionViewHolder>() {
    var items: MutableList<Filter.Selection> = mutableListOf()
    fun addItem(option: Filter.Selection) {
        // New options go to index 0, so the newest appears first, and only that row is animated
        // in.
        items.add(0, option)
        notifyItemInserted(0)
    }

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(options: List<Filter.Selection>) {
        items.clear()
        items.addAll(options)
        // An empty options list reports true here before the full refresh.
        listener.notifyIsEmptyList(items.isEmpty())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.apply {
            bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectionViewHolder(binding)
    }


    interface AdapterListener {
        fun removeOption(option: Filter.Selection)
        fun notifyIsEmptyList(isEmpty: Boolean)
    }

    inner class SelectionViewHolder(
        private val binding: FilterItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Removal is left to the listener, so the row stays until the listener changes items and
         * notifies the adapter.
         */
        private fun removeSelected(it: View, option: Filter.Selection) {
            listener.removeOption(option)
        }

        fun bind(
            item: Filter.Selection
        ) {
            // The filterType string chooses the format, and unknown types fall back to the plain
            // option name.
            binding.tvName.text = when (item.filterType) {
                "price" -> {
                    formatRange(item)
                }
                "vivino_score" -> {
                    formatRange(item)
                }
                else -> {
                    item.optionName
                }
            }
            binding.btnSelectedFilter.setOnSingleClickListener { removeSelected(it, item) }
        }

        private fun formatRange(item: Filter.Selection): String {
            // Selected bounds are used only when rangeSelected is true and the value is non-null.
            // Otherwise the filter's full range bound is shown.
            var minVal = item.rangeSelectedMin?.takeIf { item.rangeSelected } ?: item.rangeMin
            var maxVal = item.rangeSelectedMax?.takeIf { item.rangeSelected } ?: item.rangeMax
            val rangeMax = item.rangeMax

            return if ("price" == item.filterType) {
                // A minimum sitting at the top of the range is shown one step lower. For example,
                // with rangeMax 100000 and rangeStep 10000, a min of 100000 is shown as 90000.
                if (minVal == rangeMax) minVal -= item.rangeStep
                val minText = getWon(minVal)

                // At the top of the range, the maximum is shown one step lower with an open-ended
                // suffix. For example, 100000 with step 10000 becomes 90000 plus the suffix.
                val maxText = if (maxVal == rangeMax) "${getWon(maxVal - item.rangeStep)} 이상" else getWon(maxVal)

                "$minText  ~  $maxText"
            } else {
                // The score range lowers a top-of-range minimum by one step, the same way the
                // price range does.
                if (minVal == rangeMax) minVal -= item.rangeStep
                val minText = getVivinoScore(minVal)

                if (maxVal == rangeMax) maxVal = rangeMax

                val maxText = getVivinoScore(maxVal)

                "$minText  ~  $maxText"
            }
        }
    }
}
