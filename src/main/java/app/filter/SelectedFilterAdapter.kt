/*
 * Shows every active selection across all filters as one flat list of removable chips, newest
 * first. setItem rebuilds the list from each filter's selections, plus the sold-out selection when
 * it is checked. It also records the price filter's range for label formatting and redraws
 * everything. Tapping a chip hands that Selection to SelectedItemListener.removeSelectedItem.
 */
package app.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterItemBinding
import app.util.setOnSingleClickListener
import app.util.vivinoScore
import app.util.won
import shaker.bar.com.domain.model.filter.FilterNew

class SelectedFilterAdapter(
    private val listener: SelectedItemListener
) : RecyclerView.Adapter<SelectedFilterAdapter.SelectedFilterViewHolder>() {

    /**
     * Copied from the price filter in setItem and read by formatSelection. All three are zero when
     * no price filter is present.
     */
    private var minPrice: Float = 0f
    private var maxPrice: Float = 0f
    private var priceStep: Float = 0f

    private val items: MutableList<FilterNew.Selection> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<FilterNew>, soldoutFilter: FilterNew.Selection) {
        this.items.clear()
        // Flattening keeps selections in filter order until the sort.
        this.items.addAll(items.flatMap { it.selections })
        // The sold-out selection is listed only while it is checked.
        if (soldoutFilter.isChecked) {
            this.items.add(soldoutFilter)
        }
        // Sorting is skipped for zero or one entries, where the order cannot change.
        if (this.items.size > 1) {
            this.items.sortWith(TimeComparator())
        }
        // 가격 정보 업데이트
        items.firstOrNull { it.filterType == "price" }?.let { priceFilter ->
            minPrice = priceFilter.range.min
            maxPrice = priceFilter.range.max
            priceStep = priceFilter.range.step
        } ?: run {
            minPrice = 0f
            maxPrice = 0f
            priceStep = 0f
        }
        // The whole list is replaced, so no per-item change notifications are computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectedFilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FilterItemBinding.inflate(inflater, parent, false)
        return SelectedFilterViewHolder(binding)
    }

    inner class SelectedFilterViewHolder(private val binding: FilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Range types get a formatted label; all other types show the selection name.
         */
        fun bind(item: FilterNew.Selection) {
            binding.tvName.text = when (item.type) {
                "price", "vivino_score" -> formatSelection(item)
                else -> item.name
            }

            binding.btnSelectedFilter.setOnSingleClickListener { listener.removeSelectedItem(item) }
        }

        /**
         * Both branches compare against maxPrice and priceStep from setItem. Example: with a price
         * max of 100000 and step 10000, a selection of 20000..100000 shows 20000 ~ 90000 " 이상",
         * formatted with won.
         */
        private fun formatSelection(selection: FilterNew.Selection): String {
            return if (selection.type == "price") {
                val min = if (selection.min == maxPrice) selection.min - priceStep else selection.min
                "${min.won}  ~  ${if (selection.max == maxPrice) (selection.max - priceStep).won + " 이상" else selection.max.won}"
            } else {
                val min = if (selection.min == maxPrice) selection.min - priceStep else selection.min
                "${min.vivinoScore}  ~  ${if (selection.max == maxPrice) maxPrice.vivinoScore else selection.max.vivinoScore}"
            }
        }
    }

    // Newest selections first
    class TimeComparator : Comparator<FilterNew.Selection> {
        /**
         * The arguments are swapped, so the larger time sorts first.
         */
        override fun compare(o1: FilterNew.Selection, o2: FilterNew.Selection): Int {
            return compareValues(o2.time, o1.time)
        }
    }

    /**
     * Called with the exact Selection instance from the list; this adapter does not remove the
     * item itself.
     */
    interface SelectedItemListener {
        fun removeSelectedItem(selection: FilterNew.Selection)
    }
}
