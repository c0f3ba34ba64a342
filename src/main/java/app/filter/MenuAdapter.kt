/*
 * Lists filters as menu entries with at most one highlighted row, kept in each FilterNew's
 * isSelected flag. The adapter therefore changes the objects it was given. A tap highlights the
 * row through setMenuPosition and then sends the filter's id to the listener. A dot marks entries
 * that have selections.
 */
package app.filter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MenuItemBinding2
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.filter.FilterNew

class MenuAdapter(
    private val listener: OnMenuItemClickListener
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private val items = arrayListOf<FilterNew>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<FilterNew>) {
        items.run {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMenuPosition(pos: Int) {
        // For example, pos 2 in four items sets only index 2 to true; a pos outside the list, such
        // as -1, clears every highlight.
        items.forEachIndexed { index, item ->
            item.isSelected = index == pos
        }
        // Both the old and the new highlighted rows change, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            MenuItemBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MenuViewHolder(private val binding: MenuItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        private fun handleClick(item: FilterNew, view: View) {
            // The live bindingAdapterPosition is read because the position captured at bind time
            // can go stale; the highlight is updated before the listener is told.
            setMenuPosition(bindingAdapterPosition)
            listener.onItemClick(item.id)
        }

        fun bind(item: FilterNew) {
            binding.tvMenuName.apply {
                text = item.name
                isSelected = item.isSelected
                // The dot depends only on selections, not on whether this entry is highlighted.
                binding.viewDot.isVisible = item.selections.isNotEmpty()
            }

            // The listener is set again on every bind so that a recycled view acts on its current
            // item.
            binding.root.setOnSingleClickListener {
                handleClick(item, it)
            }
        }
    }

    interface OnMenuItemClickListener {
        fun onItemClick(id: Int)
    }
}
