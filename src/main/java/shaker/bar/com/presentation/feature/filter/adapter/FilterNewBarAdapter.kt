/*
 * Renders each filter as a bar button whose selected state, text style and label depend on whether
 * that filter currently has any selections. setItem replaces the whole list, and a click reports
 * the filter's name, not its id, through BarClickListener. Selection counts are read from each
 * FilterNew at bind time, so a fresh setItem call is what updates the labels.
 */
package shaker.bar.com.presentation.feature.filter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterButtonBinding as ItemFilterBarBinding
import shaker.bar.com.R
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class FilterNewBarAdapter(
    private val listener: BarClickListener
) : RecyclerView.Adapter<FilterNewBarAdapter.ViewHolder>() {

    private var items: MutableList<FilterNew> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(items: List<FilterNew>) {
        this.items.clear()
        // A "select" filter with an empty options list is never shown; filters of other types pass
        // even with no options.
        this.items.addAll(items.filterNot { it.filterType == "select" && it.options.isEmpty() })
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFilterBarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface BarClickListener {
        fun onClickItem(menuName: String)
    }

    inner class ViewHolder(private val binding: ItemFilterBarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterNew) {
            // One flag drives the text, arrow and button selected states so all three stay in
            // step.
            val isSelected = item.selections.isNotEmpty()

            with(binding.tvFilterName) {
                text = formatLabel(item)
                this.isSelected = isSelected
                // The style is set on every bind in both directions because recycled views keep
                // whatever style they last had.
                TextViewCompat.setTextAppearance(
                    this,
                    if (isSelected) R.style.body2_600 else R.style.body2_400
                )
            }

            binding.ivFilterArrow.isSelected = isSelected
            binding.btnFilter.run {
                this.isSelected = isSelected
                setOnSingleClickListener { listener.onClickItem(item.name) }
            }

        }

        /**
         * Non-price filters with selections get their count appended, e.g. a filter named Type
         * with 3 selections reads "Type 3"; price filters always show the bare name.
         */
        private fun formatLabel(item: FilterNew): String {
            val base = item.name
            val count = item.selections.size

            return if (item.filterType != "price" && count > 0) {
                "$base $count"
            } else {
                base
            }
        }
    }
}
