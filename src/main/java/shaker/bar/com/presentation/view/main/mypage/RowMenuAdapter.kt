/*
 * Shows a fixed list of row menu items in a RecyclerView. Each row shows a title, plus a tag card
 * that is shown or hidden by the item's flag, and a tap reports the item's id to the listener.
 * setVisibleTag changes that flag on the item itself and redraws only that row.
 */
package shaker.bar.com.presentation.view.main.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRowMenuBinding
import shaker.bar.com.domain.model.menu.RowMenu as RowMenuItem
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

/**
 * The list is used as passed in: rows are read by position when bound, and by id in setVisibleTag.
 */
class RowMenuAdapter(
    private val items: List<RowMenuItem>,
    private val viewHolderListener: ItemClickListener
) : RecyclerView.Adapter<RowMenuAdapter.RowMenuViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(id: Int)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowMenuViewHolder {
        val binding = DataBindingUtil.inflate<ItemRowMenuBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_row_menu,
            parent,
            false
        )
        return RowMenuViewHolder(binding, viewHolderListener)
    }

    override fun onBindViewHolder(holder: RowMenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * 특정 아이템(id)의 visibleTag 값을 변경하고, 해당 아이템만 UI를 갱신합니다.
     * @param id 변경할 아이템의 고유 id
     * @param isVisible 표시 여부 (true면 visible)
     */
    fun setVisibleTag(id: Int, isVisible: Boolean) {
        val index = items.indexOfFirst { it.id == id }
        // If no item has this id, nothing changes. If several items share it, only the first one
        // is updated.
        if (index == -1) return

        items[index].isVisibleTag = isVisible    // 데이터 변경
        notifyItemChanged(index)               // 해당 위치만 새로고침
    }

    inner class RowMenuViewHolder(
        private val binding: ItemRowMenuBinding,
        private val viewHolderListener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RowMenuItem) {
            binding.tvRowTitle.text = item.title
            // GONE rather than INVISIBLE, so a hidden tag takes no layout space.
            binding.cardTag.visibility = if (item.isVisibleTag) View.VISIBLE else View.GONE
            binding.tvTag.text = item.tagName
            binding.root.setOnSingleClickListener {
                viewHolderListener.onItemClick(item.id)
            }
        }
    }
}
