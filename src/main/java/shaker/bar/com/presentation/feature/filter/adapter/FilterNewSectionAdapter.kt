/*
 * Shows filter sections in a RecyclerView, one row per FilterNew, as either a price range slider
 * or a group of toggle buttons, picked from each item's filterType. Both holder kinds edit the
 * item's selections list in place and then pass that same item to AdapterListener.setFilterItem.
 * setItems merges incoming items into the adapter's list by id. The reset button on either row
 * clears selections through resetSelections. categoryName only changes the title of one select
 * section.
 */
package shaker.bar.com.presentation.feature.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.slider.RangeSlider

import app.util.TextUtils2 as PriceFormatter
import app.util.getWon

import app.ui.binding.PriceFilterBinding as FilterPriceBinding
import app.ui.binding.OptionFilterBinding as FilterSelectBinding

import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class FilterNewSectionAdapter(
    private val adapterListener: AdapterListener,
    private val categoryName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Holders read this list by bindingAdapterPosition when an event fires, so a listener acts on
     * whatever item sits at its row at that moment.
     */
    private val items = mutableListOf<FilterNew>()

    /**
     * Only the two known filterType strings map to row kinds. Any other value yields -1, which
     * onCreateViewHolder handles like SELECT because it only tests for PRICE.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].filterType) {
        "price" -> PRICE
        "select" -> SELECT
        else -> -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PriceViewHolder -> holder.bind(items[position])
            is SelectViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The binding and the holder are chosen by the same PRICE test, so each cast below matches
        // the type that was inflated.
        val binding = if (viewType == PRICE) FilterPriceBinding.inflate(inflater, parent, false)
        else FilterSelectBinding.inflate(inflater, parent, false)

        return if (viewType == PRICE) PriceViewHolder(binding as FilterPriceBinding)
        else SelectViewHolder(binding as FilterSelectBinding)
    }

    fun setItems(items: List<FilterNew>) {
        // Replace items with a matching id in place, append the rest
        for (it in items) {
            // Current items missing from the input are kept. For example, current ids [1, 2] and
            // input ids [2, 3] give [1, 2', 3], with a change at 1 and an insertion at 2. An id
            // repeated in the input replaces its earlier copy.
            val index = this.items.indexOfFirst { a -> a.id == it.id }
            if (index != -1) {
                this.items[index] = it
                notifyItemChanged(index)
            } else {
                this.items.add(it)
                notifyItemInserted(this.items.size - 1)
            }
        }
    }

    internal fun resetSelections(position: Int) {
        // Positions at or past the end of the list are ignored.
        if (items.size > position) {
            val item = items[position]
            // Clears the list on the shared object itself before the listener sees it.
            item.selections.clear()
            adapterListener.setFilterItem(item)
        }
    }

    inner class PriceViewHolder(private val binding: FilterPriceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners are attached once per holder in init, not on every bind, so each looks up
            // the current item when it fires.
            binding.rsPrice.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {
                }

                // By release time the change listener has already updated selections. If both
                // thumbs sit on the range ends, the selection is dropped. For example, range
                // 0..100000 released at 0 and 100000 clears it. Otherwise the selection is
                // rewritten from the slider and the reset button is shown.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    val item = items[bindingAdapterPosition]
                    val min =
                        item.selections.firstOrNull()?.min
                            ?: item.range.min
                    val max =
                        item.selections.firstOrNull()?.max ?: item.range.max
                    if (item.range.min == min && item.range.max == max) {
                        item.selections.clear()


                    } else {

                        item.selections.clear()
                        item.selections.add(
                            FilterNew.Selection(
                                id = item.id,
                                type = item.filterType,
                                min = slider.values[0],
                                max = slider.values[1]
                            )
                        )
                        binding.btnReset.isVisible = true

                    }

                    adapterListener.setFilterItem(item)
                }

            })

            // Only user drags edit selections. The values set in bind fire this listener with
            // fromUser false, so rebinding leaves the item untouched.
            binding.rsPrice.addOnChangeListener { slider, _, fromUser ->

                if (fromUser) {
                    val item = items[bindingAdapterPosition]
                    item.selections.clear()
                    item.selections.add(
                        FilterNew.Selection(
                            id = item.id,
                            type = item.filterType,
                            min = slider.values[0],
                            max = slider.values[1]
                        )
                    )
                    binding.tvPrice.text = formatPrice(item)
                    adapterListener.setFilterItem(item)

                }
            }
        }

        // A value at the upper bound is shown one step lower; the upper end then gets the "or more" suffix
        private fun formatPrice(item: FilterNew): String {
            val range = item.range
           val min =  item.selections.firstOrNull()?.min ?: item.range.min
           val max =  item.selections.firstOrNull()?.max ?: item.range.max
            // Example: range 0..100000 with step 10000 and a selection of 100000..100000 gives
            // getWon(90000) for both ends, with the suffix on the upper end.
            val minText = if (min == range.max) getWon(min - range.step) else getWon(min)
            val maxText =
                if (max == range.max) "${getWon(max - range.step)} 이상" else getWon(max)

            return "$minText  ~  $maxText"
        }

        /**
         * With no selection the thumbs fall back to the full range, so an unfiltered item shows
         * both thumbs at the ends.
         */
        private fun getSliderValues(item: FilterNew): List<Float> {
            val min =
                item.selections.firstOrNull()?.min ?: item.range.min
            val max =
                item.selections.firstOrNull()?.max ?: item.range.max
            return listOf(min.toFloat(), max.toFloat())
        }

        fun bind(item: FilterNew) {
            binding.tvName.text = item.name
            binding.tvPrice.text = formatPrice(item)
            // The last row hides its divider.
            binding.divider.isVisible = bindingAdapterPosition != items.lastIndex
             binding.btnReset.isVisible = item.selections.isNotEmpty()

            // Reassigned on each bind. The click resolves the row's position when it happens.
            binding.btnReset.setOnSingleClickListener {
                resetSelections(bindingAdapterPosition)
            }

            // Step and bounds are set before values, so the new values are applied against this
            // item's range rather than the range left on a recycled row.
            binding.rsPrice.also {
                it.stepSize = item.range.step.toFloat()
                it.valueFrom = item.range.min.toFloat()
                it.valueTo = item.range.max.toFloat()
                it.values = getSliderValues(item)
            }
        }

    }

    inner class SelectViewHolder(private val binding: FilterSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterNew) {
            // The category suffix is added only for the item with this exact name, and only when
            // categoryName differs from the other fixed value.
            binding.tvName.text = if (item.name == "카테고리" && categoryName != "전체")
                item.name + "(${categoryName})"
            else item.name
            binding.divider.isVisible = bindingAdapterPosition != items.lastIndex
            binding.btnReset.isVisible = item.selections.isNotEmpty()

            binding.btnReset.setOnSingleClickListener {
                resetSelections(bindingAdapterPosition)

            }
            // Buttons are rebuilt on each bind, since a recycled holder may still carry another
            // item's options.
            binding.groupOption.also { group ->
                group.removeAllViews()
                item.options.forEach { option ->
                    val selected =
                        item.selections.find { it.name == option.name && it.value == option.value }

                    // An option counts as selected when a selection matches both its name and its
                    // value.
                    LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.item_filter_section_select_button, null, false)
                        .apply {
                            this.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                PriceFormatter.getDp(36)
                            )
                            findViewById<TextView>(R.id.tv_name).also { name ->
                                name.text = option.name
                                name.isSelected = selected != null
                            }
                            // Toggle this option in the item's selections
                            setOnSingleClickListener {
                                // The branch uses the selected state found when the button was
                                // built. Removal matches on both name and value, so every
                                // duplicate entry is removed together.
                                if (selected != null) {
                                    item.selections.removeAll {
                                        it.name == option.name && it.value == option.value
                                    }
                                } else {
                                    val selection = FilterNew.Selection()
                                    selection.id = item.id
                                    selection.type = item.filterType
                                    selection.name = option.name
                                    selection.value = option.value
                                    item.selections.add(selection)
                                }
                                // The listener gets the mutated item after each toggle.
                                adapterListener.setFilterItem(item)


                            }
                            group.addView(this)
                        }

                }


            }

        }
    }

    /**
     * Receives the item whose selections changed, after each slider update, option toggle or
     * reset.
     */
    interface AdapterListener {
        fun setFilterItem(item: FilterNew)
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and tested in onCreateViewHolder.
         */
        const val PRICE = 1
        const val SELECT = 2
    }
}
