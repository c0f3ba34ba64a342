/*
 * Lists filters as a menu column where one entry is highlighted and entries with selections show a
 * dot. Highlight state lives on the FilterNew objects themselves as isSelected: setMenuPosition
 * rewrites it across the list and redraws, and a row click calls it before reporting the filter id
 * to MenuClickListener. getSelectedMenuNames reads the same list to collect names of filters that
 * have selections.
 */
package shaker.bar.com.presentation.feature.filter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MenuItemBinding2 as ItemFilterMenuBinding
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class FilterNewMenuAdapter(
    private val listener: MenuClickListener
) : RecyclerView.Adapter<FilterNewMenuAdapter.ViewHolder>() {

    private var menus: MutableList<FilterNew> = mutableListOf()

    override fun getItemCount(): Int {
        return menus.size
    }

    /**
     * Keeps list order and returns an empty list when no filter has selections.
     */
    fun getSelectedMenuNames(): List<String> {
        val selectedList = mutableListOf<String>()
        menus.forEach { item ->
            selectedList.addAll(if (item.selections.isNotEmpty()) listOf(item.name) else emptyList())
        }
        return selectedList
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<FilterNew>) {
        menus.clear()
        menus.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMenuPosition(position: Int) {
        // Exactly one menu ends selected when position is in range; an out-of-range value such as
        // RecyclerView.NO_POSITION (-1) clears every highlight. The flag is written onto the
        // objects passed to setItems, so the caller's instances change too.
        menus.forEachIndexed { index, menu ->
            menu.isSelected = index == position
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(menus[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFilterMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface MenuClickListener {
        fun onItemClick(filterId: Int)
    }

    inner class ViewHolder(private val binding: ItemFilterMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterNew) {
            with(binding) {
                tvMenuName.text = item.name
                tvMenuName.isSelected = item.isSelected
                viewDot.isVisible = item.selections.isNotEmpty()

                root.setOnSingleClickListener {
                    // The highlight is updated here first, so the row redraws as selected before
                    // the listener reacts.
                    setMenuPosition(bindingAdapterPosition)
                    listener.onItemClick(item.id)
                }
            }
        }
    }
}
