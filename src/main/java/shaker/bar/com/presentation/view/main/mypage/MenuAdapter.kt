/*
 * Shows a list of menu rows in a RecyclerView, each with a title, an optional tag badge and a
 * click handler. onCreateViewHolder inflates the row layout through data binding, and
 * onBindViewHolder hands the row at that position to the holder, which sets the title, the tag and
 * the click listener. A click reports only the row's id. updateTag edits a row object in place and
 * rebinds that one position; the adapter never adds or removes rows.
 */
package shaker.bar.com.presentation.view.main.mypage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRowMenuBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.R
import shaker.bar.com.domain.model.menu.RowMenu

class MenuAdapter(
    private val items: List<RowMenu>,
    private val viewHolderListener: OnItemClickListener
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * Receives the id of the clicked row, not its adapter position.
     */
    interface OnItemClickListener {
        fun onItemClick(id: Int)
    }
    inner class MenuViewHolder(
        private val binding: ItemRowMenuBinding,
        private val viewHolderListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun bindTag(item: RowMenu)  = with (binding) {
            // One fixed title gets a drawable background and white text; every other row takes its
            // badge colors from the item's color strings.
            if (item.title == "데일리샷 페이 관리") {
                cardTag.setBackgroundResource(R.drawable.bg_tag_pay)
                // Visibility is set on every bind so a recycled view does not keep a tag shown for
                // an earlier row.
                cardTag.visibility = if (item.isVisibleTag) View.VISIBLE else View.GONE
                tvTag.text = item.tagName
                tvTag.setTextColor(Color.WHITE)
            } else {
                // Color.parseColor throws IllegalArgumentException if tagBackgroundColor or
                // tagTextColor is not a color string it understands, such as "#RRGGBB".
                cardTag.setCardBackgroundColor(Color.parseColor(item.tagBackgroundColor))
                cardTag.visibility = if (item.isVisibleTag) View.VISIBLE else View.GONE
                tvTag.text = item.tagName
                tvTag.setTextColor(Color.parseColor(item.tagTextColor))
            }
        }

        private fun bindTitle(item: RowMenu) {
            binding.tvRowTitle.text = item.title
        }

        private fun handleClick(item: RowMenu, view: View)  {
            viewHolderListener.onItemClick(item.id)
        }

        private fun setClickListener(item: RowMenu) {
            binding.root.setOnSingleClickListener {
                handleClick(item, it)
            }
        }

        fun bind(item: RowMenu) {
            bindTitle(item)
            bindTag(item)
            setClickListener(item)
        }
    }

    /**
     * Only the first row with a matching id changes, and an unknown id does nothing. An empty
     * tagName keeps the current tag text, so only visibility changes. Example: with id 7 at index
     * 2, items[2] is updated and only position 2 is rebound.
     */
    fun updateTag(id: Int, isVisible: Boolean, tagName: String = "") {
        val firstIndex = items.indexOfFirst { it.id == id }
        if (firstIndex != -1) {
            items[firstIndex].isVisibleTag = isVisible
            if (tagName.isNotEmpty()) {
                items[firstIndex].tagName = tagName
            }
            notifyItemChanged(firstIndex)
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowMenuBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_row_menu,
            parent,
            false
        )!!
        return MenuViewHolder(binding, viewHolderListener)
    }

    companion object
}
