/*
 * Backs a RecyclerView list of filters, showing price and vivino_score filters as a range-slider
 * row and select filters as a group of toggle chips. setItems merges incoming filters into the
 * shared items list by id, and both view holders read and mutate the FilterNew at their
 * bindingAdapterPosition in that list. Every user change (slider drag, slider release, chip tap,
 * reset) edits that filter's selections in place and then hands the whole filter to
 * FilterItemListener.setFilterItem.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding.OptionFilterBinding
import app.ui.binding.PriceFilterBinding
import app.util.dp
import app.util.setOnSingleClickListener
import app.util.vivinoScore
import app.util.won
import com.google.android.material.slider.RangeSlider
import shaker.bar.com.domain.model.filter.FilterNew

/**
 * category is only used to label the filter named "카테고리"; any value other than "전체" is appended to
 * that name in parentheses.
 */
class FilterAdapter2 constructor(
    private val listener: FilterItemListener,
    private val category: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Shared by both holders: setItems replaces or appends entries, and the holders mutate each
     * entry's selections list in place.
     */
    private val items: MutableList<FilterNew> = mutableListOf()

    /**
     * Clears the filter's selections and reports it to the listener; positions at or past the end
     * are ignored. The adapter is not notified here, so the row redraws only when new data arrives
     * through setItems.
     */
    private fun resetFilterAt(position: Int) {
        if (items.size > position) {
            val filterNew = items[position]
            filterNew.selections.clear()
            listener.setFilterItem(filterNew)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onCreateViewHolder checks only for 1, so 2 and the -1 fallback for unknown types both
     * produce an OptionViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].filterType) {
            "price", "vivino_score" -> 1
            "select" -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SliderViewHolder) {
            holder.bind(items[position])
        } else if (holder is OptionViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> SliderViewHolder(PriceFilterBinding.inflate(inflater, parent, false))
            else -> OptionViewHolder(OptionFilterBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Merges by id instead of replacing the list. A known id overwrites its slot and notifies a
     * change there; an unknown id is appended and announced as an insert at the new last index.
     * Filters absent from the argument are kept, and a repeated id within one call writes the same
     * slot twice.
     */
    fun setItems(items: List<FilterNew>) {
        items.forEach {
            val index = this.items.indexOfFirst { fn -> fn.id == it.id }

            if (index != -1) {
                this.items[index] = it
                notifyItemChanged(index)
            } else {
                this.items.add(it)
                notifyItemInserted(this.items.size - 1)
            }
        }
    }

    /**
     * Receives the edited FilterNew after every selection change made through this adapter.
     */
    interface FilterItemListener {
        fun setFilterItem(filterItem: FilterNew)
    }

    inner class SliderViewHolder(private val binding: PriceFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // On release, decides whether the final range counts as a selection. Its bounds come
            // from the Selection written by the change listener during the drag, falling back to
            // the full range.
            binding.rsPrice.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {}
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    val previousSelection = items[bindingAdapterPosition]
                    val min =
                        previousSelection.selections.firstOrNull()?.min ?: previousSelection.range.min
                    val max =
                        previousSelection.selections.firstOrNull()?.max ?: previousSelection.range.max

                    // A slider left at its full range means no selection
                    if (previousSelection.range.min == min && previousSelection.range.max == max) {
                        previousSelection.selections.clear()
                    } else {
                        previousSelection.selections.clear()
                        // Replaces any earlier entry, so a slider filter holds at most one
                        // Selection. The reset button is revealed here; the full-range branch
                        // leaves its visibility unchanged.
                        previousSelection.selections.add(
                            FilterNew.Selection(
                                previousSelection.id,
                                previousSelection.filterType,
                                slider.values[0],
                                slider.values[1]
                            )
                        )
                        binding.btnReset.visibility = VISIBLE
                    }

                    listener.setFilterItem(previousSelection)
                }
            })
            // fromUser skips programmatic changes such as bind setting values, so binding a row
            // does not report a selection. During a drag, each step rewrites the label and
            // notifies the listener.
            binding.rsPrice.addOnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    val filterNew = items[bindingAdapterPosition]
                    filterNew.selections.clear()
                    filterNew.selections.add(
                        FilterNew.Selection(
                            filterNew.id,
                            filterNew.filterType,
                            slider.values[0],
                            slider.values[1]
                        )
                    )
                    binding.tvPrice.text = formatPriceRange(filterNew)
                    listener.setFilterItem(filterNew)
                }
            }
        }

        /**
         * Each end falls back to the full range when nothing is selected. A min sitting at
         * range.max is shown one step lower. For price, a max at range.max is shown one step lower
         * with " 이상" appended; for vivino_score it is shown as range.max. Example: range 0..100000
         * with step 10000 and no selection gives 0 ~ 90000 " 이상", formatted with won.
         */
        private fun formatPriceRange(item: FilterNew): String {
            val range = item.range
            val min = item.selections.firstOrNull()?.min ?: item.range.min
            val max = item.selections.firstOrNull()?.max ?: item.range.max

            return if (item.filterType == "price") {
                val min = if (min == range.max) min - range.step else min
                "${min.won}  ~  ${if (max == range.max) (max - range.step).won + " 이상" else max.won}"
            } else {
                val min = if (min == range.max) min - range.step else min
                "${min.vivinoScore}  ~  ${if (max == range.max) range.max.vivinoScore else max.vivinoScore}"
            }
        }

        /**
         * Step and bounds are set before values, so the values apply to this item's range rather
         * than a recycled row's range.
         */
        fun bind(item: FilterNew) {
            // Uses the single stored Selection if there is one, otherwise the full range, giving
            // the slider its two thumb values.
            fun rangeValues(): MutableList<Float> {
                val min = item.selections.firstOrNull()?.min ?: item.range.min
                val max = item.selections.firstOrNull()?.max ?: item.range.max
                return mutableListOf(min, max)
            }
            binding.tvName.text = item.name
            binding.tvPrice.text = formatPriceRange(item)
            // The last row hides its divider.
            binding.divider.isVisible = bindingAdapterPosition != items.lastIndex
            binding.btnReset.visibility = if (item.selections.isEmpty()) GONE else VISIBLE
            // The position is read when the button is tapped, not at bind time, so the click
            // targets the row's current position.
            binding.btnReset.setOnSingleClickListener { resetFilterAt(bindingAdapterPosition) }
            binding.rsPrice.stepSize = item.range.step
            binding.rsPrice.valueFrom = item.range.min
            binding.rsPrice.valueTo = item.range.max
            binding.rsPrice.values = rangeValues()
        }
    }

    inner class OptionViewHolder(private val binding: OptionFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun matchesOption(option: FilterNew.Option, selection: FilterNew.Selection): Boolean {
            return selection.name == option.name && selection.value == option.value
        }

        fun bind(item: FilterNew) {
            // For example, category "Red" labels the filter "카테고리(Red)". With category "전체", or
            // for any other filter, the plain name is used.
            val name = when {
                item.name == "카테고리" && category != "전체" -> "${item.name}($category)"
                else -> item.name
            }
            binding.tvName.text = name
            binding.divider.isVisible = bindingAdapterPosition != items.lastIndex

            binding.btnReset.isVisible = item.selections.isNotEmpty()
            binding.btnReset.setOnSingleClickListener { resetFilterAt(bindingAdapterPosition) }

            // Chips are rebuilt on every bind because the holder may be recycled from a different
            // filter.
            binding.groupOption.removeAllViews()

            item.options.forEach { option ->
                val selected = item.selections.any { s -> s.value == option.value }
                val view = LayoutInflater.from(binding.root.context)
                    .inflate(R.layout.item_filter_final, null, false)
                // Chip height is fixed at 36.dp; width wraps the option name.
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36.dp)
                val textView = view.findViewById<TextView>(R.id.tvBtn)
                textView.text = option.name
                textView.isSelected = selected
                view.setOnSingleClickListener {
                    if (selected) {
                        // Removal requires both name and value to match, through matchesOption.
                        item.selections.removeAll { s -> matchesOption(option, s) }
                    } else {
                        item.selections.add(
                            FilterNew.Selection().apply {
                                id = item.id
                                type = item.filterType
                                this.name = option.name
                                value = option.value
                            }
                        )
                    }

                    // The chip's selected state is not changed here; it reflects the tap only
                    // after the row is bound again.
                    listener.setFilterItem(item)
                }
                binding.groupOption.addView(view)
            }
        }
    }
}
