/*
 * Shows the currently chosen filter options as removable chips in a RecyclerView, backed by a
 * private list that setItem replaces wholesale and addItem grows at the front. Each chip's button
 * hands its Filter.Selection back through SelectedOptionListener.removeOption, but the adapter
 * does not drop it from its own list, so removal shows only once the owner pushes a new list via
 * setItem. Price selections get a formatted range label instead of the option name.
 */
package shaker.bar.com.presentation.dialog.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterItemBinding as ItemSelectedFilterBinding
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.TextUtils2 as PriceFormatter

class FilterSelectedAdapter(
    private val listener: SelectedOptionListener
) : RecyclerView.Adapter<FilterSelectedAdapter.ViewHolder>() {

    private val selections: MutableList<Filter.Selection> = mutableListOf()

    /**
     * New options go to index 0, so the latest shows first; only setItem reports emptiness to the
     * listener.
     */
    fun addItem(option: Filter.Selection) {
        selections.add(0, option)
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int {
        return selections.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(options: List<Filter.Selection>) {
        with(selections) {
            clear()
            addAll(options)
        }
        // Emptiness is reported on every call, before the views refresh, even when the list was
        // already empty.
        listener.notifyIsEmptyList(selections.isEmpty())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(selections[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectedFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface SelectedOptionListener {
        fun removeOption(selection: Filter.Selection)
        fun notifyIsEmptyList(isEmpty: Boolean)
    }

    inner class ViewHolder(private val binding: ItemSelectedFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Filter.Selection) {

            binding.tvName.text = if (item.filterType == "price") formatSelection(item) else item.optionName

            binding.btnSelectedFilter.setOnSingleClickListener {
                listener.removeOption(item)
            }
        }

        private fun formatSelection(filter: Filter.Selection): String {
            // When rangeSelected is false the full range bounds are shown instead of the chosen
            // ones.
            val minPrice = (filter.rangeSelectedMin!!.takeIf { filter.rangeSelected } ?: filter.rangeMin)
            val maxPrice = (filter.rangeSelectedMax!!.takeIf { filter.rangeSelected } ?: filter.rangeMax)

            // A minimum sitting at the top bound is shown one step lower, e.g. rangeMax 100000
            // with rangeStep 10000 displays 90000.
            val minString =
                if (minPrice == filter.rangeMax) {
                    PriceFormatter.getWon((minPrice - filter.rangeStep).toInt())
                } else PriceFormatter.getWon(minPrice.toInt())

            val maxString =
                if (maxPrice == filter.rangeMax) {
                    "${PriceFormatter.getWon((maxPrice - filter.rangeStep).toInt())} 이상"
                } else PriceFormatter.getWon(maxPrice.toInt())

            return "$minString  ~  $maxString"
        }
    }
}
