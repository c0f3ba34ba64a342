/*
 * Shows one product item at the regular size: bind puts the Item into the data binding and sends
 * taps on the row to the listener with that same Item.
 */
package app.product.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentBinding
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.product.Item

/**
 * 일반 사이즈의 X 이미지의 아이템 뷰
 */
class ItemViewHolder(private val binding: ContentBinding, private val viewHolderListener: OnItemClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    interface OnItemClickListener {
        fun onItemClick(item: Item)
    }

    fun bind(item: Item) {
        binding.item = item
        binding.root.setOnSingleClickListener {
            viewHolderListener.onItemClick(item)
        }
        // Applies the new item to the views right away instead of on the next frame, so a recycled
        // row doesn't briefly show its old data.
        binding.executePendingBindings()
    }
}
