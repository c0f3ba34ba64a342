/*
 * Shows the filter categories as a selectable menu list, with a dot on each category that already
 * has a chosen range or option. setItems replaces the whole list. A tap makes the tapped row the
 * only highlighted one and then passes that filter's id to MenuClickListener. getSelectedMenuNames
 * reports which categories carry choices.
 */
package app.filter.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MenuItemBinding2 as MenuItemBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.filter.Filter

class FilterMenuAdapter(private val listener: MenuClickListener) :
    RecyclerView.Adapter<FilterMenuAdapter.MenuViewHolder>() {

    private val items = arrayListOf<Filter>()

    /**
     * Each filter adds at most one name, in list order, when its range is selected or any of its
     * options is; filters with neither add nothing.
     */
    fun getSelectedMenuNames(): List<String> =
        items.flatMap {
            when {
                it.range.isSelected -> listOf(it.name)
                it.options.any { option -> option.isSelected } -> listOf(it.name)
                else -> emptyList()
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Filter>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMenuPosition(position: Int) {
        items.forEachIndexed { index, menu ->
            menu.isSelected = index == position
        }
        notifyDataSetChanged()
    }

    inner class MenuViewHolder(private val binding: MenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Filter) {
            binding.viewDot.visibility =
                if (item.hasSelectedOption()) View.VISIBLE else View.GONE
            binding.tvMenuName.text = item.name
            binding.tvMenuName.isSelected = item.isSelected
            binding.root.setOnSingleClickListener { handleClick(item) }
        }

        private fun handleClick(item: Filter) {
            // bindingAdapterPosition is read at click time, so the highlighted row is the one this
            // holder shows now rather than the one it was first bound to.
            setMenuPosition(bindingAdapterPosition)
            listener.onItemClick(item.id)
        }

        private fun Filter.hasSelectedOption(): Boolean = range.isSelected || options.any { it.isSelected }

    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MenuItemBinding.inflate(inflater, parent, false)
        return MenuViewHolder(binding)
    }

    interface MenuClickListener {
        fun onItemClick(id: Int)
    }
}
