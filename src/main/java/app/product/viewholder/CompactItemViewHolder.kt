/*
 * Shows one product item in a list row: bind puts the Item into the data binding and reports taps
 * on the whole row to the listener with that Item.
 */
package app.product.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBinding2
import app.util.setOnSingleClickListener
import shaker.bar.com.domain.model.product.Item

/**
 * 작은 높이 hxh의 이미지의 아이템 뷰
 */
class CompactItemViewHolder(private val binding: ProductItemBinding2, private val viewHolderListener: OnItemClickListener)
    : RecyclerView.ViewHolder(binding.root) {

    interface OnItemClickListener {
        fun onItemClick(item: Item)
    }

    fun bind(item: Item) {
        binding.item = item
        // The click handler is re-attached on each bind, so a recycled row reports the item it
        // shows now, not an earlier one.
        binding.root.setOnSingleClickListener {
            viewHolderListener.onItemClick(item)
        }
    }

}
