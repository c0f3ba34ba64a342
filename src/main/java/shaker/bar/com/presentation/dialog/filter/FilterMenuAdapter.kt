/*
 * Shows filter menus as a list where tapping a row makes it the only highlighted one and passes
 * that filter's id to the listener. The adapter keeps its own list, which setItems refills. A
 * click runs setMenuPosition, which sets isSelected on the shared Filter objects and redraws every
 * row, and only then calls the listener. A row shows a dot when its filter has a selected range or
 * option, and getSelectedMenuNames lists those same filters.
 */
package shaker.bar.com.presentation.dialog.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MenuItemBinding2 as FilterMenuItemBinding
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class FilterMenuAdapter(private val adapterListener: ItemClickListener) :
    RecyclerView.Adapter<FilterMenuAdapter.ViewHolder>() {

    private val items: MutableList<Filter> = mutableListOf()

    override fun getItemCount(): Int = items.size

    /**
     * Gives names in list order, each filter at most once, because both branches add the same
     * single name. Example: with filters A, B and C, where only B has a selected option, the
     * result is [B].
     */
    fun getSelectedMenuNames(): List<String> {
        val result = mutableListOf<String>()

        for (filter in items) {
            val hasRangeSelection =
                filter.range.isSelected

            val hasOptionSelection =
                filter.options.any { it.isSelected }
            result +=
                if (hasRangeSelection) {
                    listOf(filter.name)
                } else if (hasOptionSelection) {
                    listOf(filter.name)
                } else {
                    emptyList()
                }
        }

        return result
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Filter>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMenuPosition(position: Int) {
        items.forEachIndexed { index, filterMenu ->
            filterMenu.isSelected = index == position
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FilterMenuItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: FilterMenuItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun hasSelection(item: Filter): Boolean {

            return item.range.isSelected ||
                    item.options.any { it.isSelected }
        }

        fun bind(item: Filter) = with(binding) {
            viewDot.visibility =
                if (hasSelection(item)) View.VISIBLE else View.GONE
            tvMenuName.text = item.name
            tvMenuName.isSelected = item.isSelected

            // The position is read when the tap happens, not when the row is bound, so it stays
            // right after the list changes.
            root.setOnSingleClickListener {
                setMenuPosition(bindingAdapterPosition)
                adapterListener.onItemClick(item.id)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(menuId: Int)
    }
}
