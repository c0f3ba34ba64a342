/*
 * Renders each filter either as a group of option chips or as a two-thumb range slider, and
 * reports the user's changes to a SelectionListener as Filter.Selection values. getItemViewType
 * maps the filter type to a row kind, and onCreateViewHolder builds the matching holder. Each
 * holder writes the user's choice into the shared Filter objects in items before calling the
 * listener. setItems merges incoming filters by id, so updates redraw existing rows in place.
 */
package app.filter.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OptionFilterBinding
import app.ui.binding.PriceFilterBinding
import app.util.getDp
import app.util.getVivinoScore
import app.util.getWon
import app.util.setOnSingleClickListener
import com.google.android.material.slider.RangeSlider
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.Filter

class FilterOptionAdapter(private val listener: SelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    private val items = arrayListOf<Filter>()

    /**
     * Builds the selection for one chip, with the range fields set to zero and false and the name,
     * value and isSelected taken from options[position]. Chip clicks flip isSelected before
     * calling this, so an add carries true and a remove carries false.
     */
    fun makeOptionSelection(position: Int, filter: Filter): Filter.Selection {
        return Filter.Selection(
            filter.id,
            filter.filterType,
            filter.name,
            filter.parameterName,
            0f,
            0f,
            0f,
            0f,
            0f,
            false,
            filter.options[position].name,
            filter.options[position].value,
            filter.options[position].isSelected,
        )
    }

    /**
     * Copies the range bounds, step and chosen span. The option fields are not passed, so
     * Selection's own defaults fill them.
     */
    fun makeRangeSelection(filter: Filter): Filter.Selection {
        return Filter.Selection(
            filter.id,
            filter.filterType,
            filter.name,
            filter.parameterName,
            filter.range.min,
            filter.range.max,
            filter.range.step,
            filter.range.selectedMin,
            filter.range.selectedMax,
            filter.range.isSelected,
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * "select" rows get option chips (2), and "price" and the other range type get the slider (1).
     * Any other type gives -1, which onCreateViewHolder also builds as an option row.
     */
    override fun getItemViewType(position: Int): Int {
        when (items[position].filterType) {
            "select" -> return 2
            "vivino_score" -> return 1
            "price" -> return 1
            else -> return -1
        }
    }

    /**
     * Only tells the listener the filter id and leaves the stored item as it is.
     */
    private fun clearOptionsAt(position: Int) {
        if (items.size > position) {
            val item = items[position]
            listener.removeOptions(item.id)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RangeViewHolder -> holder.bind(items[position])
            is OptionViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 inflates the slider layout and every other type inflates the option layout, and
        // the casts below rely on the same test.
        val binding = when (viewType) {
            1 -> PriceFilterBinding.inflate(inflater, parent, false)
            else -> OptionFilterBinding.inflate(inflater, parent, false)
        }
        return if (viewType == 1) RangeViewHolder(binding as PriceFilterBinding) else OptionViewHolder(
            binding as OptionFilterBinding)
    }

    /**
     * An item with a known id replaces the old one in place, and an unknown id is appended at the
     * end, while items missing from the input are kept. With stored ids 1, 2 and input 2, 3, row 1
     * is redrawn and id 3 becomes row 2.
     */
    fun setItems(items: List<Filter>) {
        for (item in items) {
            val index = this.items.indexOfFirst { it.id == item.id }
            if (index != -1) {
                this.items[index] = item
                notifyItemChanged(index)
            } else {
                this.items.add(item)
                notifyItemInserted(this.items.size - 1)
            }
        }
    }

    inner class OptionViewHolder(private val binding: OptionFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Filter) {
            binding.tvName.text = item.name
            // The last row hides its divider.
            binding.divider.visibility =
                if (bindingAdapterPosition != items.lastIndex) View.VISIBLE else View.GONE
            binding.btnReset.visibility =
                if (item.options.count { it.isSelected } > 0) View.VISIBLE else View.GONE
            binding.btnReset.setOnSingleClickListener { clearOptionsAt(bindingAdapterPosition) }
            // Chips are rebuilt on every bind, so a recycled holder shows only this item's
            // options.
            binding.groupOption.removeAllViews()
            item.options.forEachIndexed { index, option ->
                val selected = item.options[index].isSelected
                binding.groupOption.addView(
                    LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.option_chip, null, false).apply {
                            layoutParams =
                                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    getDp(36))
                            findViewById<TextView>(R.id.text).apply {
                                text = option.name
                                isSelected = selected
                            }
                            setOnSingleClickListener {
                                // Writes the toggled state into the shared Filter first, because
                                // makeOptionSelection copies that flag.
                                item.options[index].isSelected = !selected
                                if (selected) {
                                    listener.removeOption(makeOptionSelection(index, item))
                                } else {
                                    listener.addOption(makeOptionSelection(index, item))
                                }
                            }
                        })
            }
        }
    }

    interface SelectionListener {
        fun addOption(selection: Filter.Selection)
        fun removeOption(selection: Filter.Selection)
        fun removeOptions(id: Int)
    }

    inner class RangeViewHolder(private val binding: PriceFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder and look up items[bindingAdapterPosition] on each
         * event, so they act on whichever filter the holder is bound to now.
         */
        init {
            binding.rsPrice.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) = Unit

                // Only the end of a drag reaches the listener, while in-between values are handled
                // by the change listener below.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    val item = items[bindingAdapterPosition]
                    val fullRange = item.range.min == item.range.selectedMin && item.range.max == item.range.selectedMax
                    item.range.selectedMin = slider.values[0]
                    item.range.selectedMax = slider.values[1]
                    item.range.isSelected = true
                    if (fullRange) {
                        listener.removeOption(makeRangeSelection(item))
                    } else {
                        listener.addOption(makeRangeSelection(item))
                    }
                    binding.btnReset.visibility = View.VISIBLE
                }
            })
            // User drags update the model and the label as they happen, and the fromUser check
            // skips values set in bind.
            binding.rsPrice.addOnChangeListener { slider, _, fromUser ->
                if (fromUser) {
                    val item = items[bindingAdapterPosition]
                    item.range.isSelected = true
                    item.range.selectedMin = slider.values[0]
                    item.range.selectedMax = slider.values[1]
                    binding.tvPrice.text = formatPrice(item)
                }
            }
        }

        /**
         * An unselected range shows the full min..max span. For price with max 100000 and step
         * 10000, a top thumb at 100000 shows the won text for 90000 plus " 이상", and a bottom thumb
         * at 100000 also shows 90000. The other type shows range.max unchanged at the top.
         */
        private fun formatPrice(item: Filter): String {
            val range = item.range
            val min = (if (range.isSelected) range.selectedMin else null) ?: range.min
            val max = (if (range.isSelected) range.selectedMax else null) ?: range.max
            return if ("price" == item.filterType) {
                getWon(if (min == range.max) min - range.step else min) + "  ~  " +
                        (if (max == range.max) getWon(max - range.step) + " 이상" else getWon(
                            max))
            } else {
                getVivinoScore(if (min == range.max) min - range.step else min) + "  ~  " +
                        (if (max == range.max) getVivinoScore(range.max) else getVivinoScore(max))
            }
        }

        fun bind(item: Filter) {
            binding.tvName.text = item.name
            binding.tvPrice.text = formatPrice(item)
            binding.divider.visibility =
                if (bindingAdapterPosition != items.lastIndex) View.VISIBLE else View.GONE
            binding.btnReset.visibility =
                if (item.range.isSelected) View.VISIBLE else View.GONE
            binding.btnReset.setOnSingleClickListener {
                clearOptionsAt(bindingAdapterPosition)
            }
            // A range that is not selected places the two thumbs at min and max.
            binding.rsPrice.apply {
                val selectedMin = (if (item.range.isSelected) item.range.selectedMin else null)?: item.range.min
                val selectedMax = (if (item.range.isSelected) item.range.selectedMax else null)?: item.range.max
                stepSize = item.range.step
                valueFrom = item.range.min
                valueTo = item.range.max
                values = listOf(selectedMin, selectedMax)
            }
        }
    }
}
