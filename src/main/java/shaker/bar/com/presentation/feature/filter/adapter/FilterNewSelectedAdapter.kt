/*
 * Shows the filter selections currently in effect as chips, most recent first, and each chip has a
 * button that passes its selection to the listener. setItem flattens the selections of every
 * filter group, adds the sold-out option only when it is checked, sorts the list by time, and
 * caches the price group's range so bind can label price chips. The adapter never removes a chip
 * itself; the list changes only when setItem runs again.
 */
package shaker.bar.com.presentation.feature.filter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterItemBinding as ItemFilterNewSelectedBinding
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.filter.FilterNew.Selection as FilterSelection
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import app.util.getWon

class FilterNewSelectedAdapter(
    private val adapterListener: SelectedItemListener
) : RecyclerView.Adapter<FilterNewSelectedAdapter.ViewHolder>() {

    /**
     * Rebuilt on every setItem call; the positions given to onBindViewHolder index into it.
     */
    private val selectedItems = mutableListOf<FilterSelection>()

    /**
     * Range of the "price" group, or 0 when there is none; formatPriceRange compares chip bounds
     * against maxPrice.
     */
    private var minPrice: Float = 0f
    private var maxPrice: Float = 0f
    private var priceStep: Float = 0f

    override fun getItemCount() = selectedItems.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<FilterNew>, soldoutFilter: FilterSelection) {
        selectedItems.clear()
        val selectedList = mutableListOf<FilterSelection>()
        items.forEach { item ->
            selectedList.addAll(item.selections)
        }
        selectedItems.addAll(selectedList)

        if (soldoutFilter.isChecked) {
            selectedItems.add(soldoutFilter)
        }

        if (selectedItems.size > 1) {
            selectedItems.sortWith(TimeComparator())
        }

        // The reset branch stops bounds from an earlier call carrying over into labels once the
        // price group is absent.
        items.find { it.filterType == "price" }?.run {
            minPrice = this.range?.min ?: 0f
            maxPrice = this.range?.max ?: 0f
            priceStep = this.range?.step ?: 0f
        } ?: run {
            minPrice = 0f
            maxPrice = 0f
            priceStep = 0f
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(selectedItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterNewSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemFilterNewSelectedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterSelection) {
            binding.tvName.text =
                if (item.type == "price")
                    formatPriceRange(item)
                else
                    item.name

            binding.btnSelectedFilter.setOnSingleClickListener {
                adapterListener.removeSelectedItem(item)
            }
        }

        /**
         * A bound equal to maxPrice is shown one step lower, and the upper one also gets the 이상
         * suffix: with maxPrice 50000 and step 10000, a 50000–50000 chip reads getWon(40000) ~
         * getWon(40000) 이상.
         */
        private fun formatPriceRange(filter: FilterSelection) =
            StringBuilder().apply {
                append(
                    getWon(
                        when (filter.min) {
                            maxPrice -> filter.min - priceStep
                            else -> filter.min
                        }
                    )
                )
                append("  ~  ")
                append(
                    if(filter.max == maxPrice)
                        "${getWon(filter.max - priceStep)} 이상"
                    else
                        getWon(filter.max)
                )
            }.toString()
    }

    interface SelectedItemListener {
        fun removeSelectedItem(item: FilterSelection)
    }

    class TimeComparator : Comparator<FilterSelection> {
        override fun compare(o1: FilterSelection, o2: FilterSelection): Int {
            // Swapping the arguments sorts larger time values first.
            return compareValues(o2.time, o1.time)
        }
    }
}
