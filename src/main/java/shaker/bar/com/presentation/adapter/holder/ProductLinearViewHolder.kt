/*
 * Binds a product to a plain list row and forwards a tap on the row to the listener with that
 * row's item.
 */
package shaker.bar.com.presentation.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBinding2 as ProductLinearItemBinding
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class ProductLinearViewHolder(
    private val binding: ProductLinearItemBinding,
    private val viewHolderListener: ItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Item) = with(binding) {
        this.item = item
        // The click closure captures this item, so replacing it on each bind keeps recycled rows
        // reporting the right product.
        this.root.setOnSingleClickListener {
            viewHolderListener.onItemClick(item)
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: Item)
    }
}
