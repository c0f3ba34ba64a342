/*
 * Binds one product to a grid cell and passes a tap on the whole cell to the listener.
 */
package shaker.bar.com.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentBinding as ProductGridItemBinding
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ProductGridViewHolder(
    private val binding: ProductGridItemBinding,
    private val viewHolderListener: ItemClickListener,
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Item) = with(binding) {
        this.item = item
        root.setOnSingleClickListener {
            viewHolderListener.onItemClick(item)
        }
        // Applies the new item to the views now instead of on the next frame, so the views show
        // this item before the holder is displayed.
        executePendingBindings()
    }

    interface ItemClickListener {
        fun onItemClick(item: Item)
    }
}
